/*
 * Describes a row type as an ordered list of named, typed fields and serializes it with
 * protostuff. The outer class and the nested Field class each act as both message and schema. The
 * shared DEFAULT_INSTANCE is what getSchema and cachedSchema return, and its mergeFrom and writeTo
 * work only on the message passed in. A row is written as repeated tag-1 submessages, each encoded
 * through Field's schema, and is read back by appending each decoded Field to the list in stream
 * order. Java serialization goes through the same schema methods using GraphIOUtil's
 * length-delimited form, so both paths share one wire layout.
 */
package com.quarinex.dac.proto.model.acceleration;

import io.protostuff.EnumLite;
import io.protostuff.GraphIOUtil;
import io.protostuff.Input;
import io.protostuff.Message;
import io.protostuff.Output;
import io.protostuff.Schema;
import io.protostuff.UninitializedMessageException;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class RowTypeApiDescriptor implements Externalizable, Message<RowTypeApiDescriptor>, Schema<RowTypeApiDescriptor>
{

    public static Schema<RowTypeApiDescriptor> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static RowTypeApiDescriptor getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * One instance serves as the schema for every caller of getSchema, cachedSchema and
     * getDefaultInstance; setting its field list would change the object all of them receive.
     */
    static final RowTypeApiDescriptor DEFAULT_INSTANCE = new RowTypeApiDescriptor();

    

    /**
     * Null until it is set or until the first tag-1 entry is read; writeTo treats null as no
     * fields, while equals treats a null list and an empty list as different.
     */
    private List<Field> field;

    public RowTypeApiDescriptor()
    {
        
    }

    // getters and setters

    // field

    public List<Field> getFieldList()
    {
        return field;
    }

    public RowTypeApiDescriptor setFieldList(List<Field> field)
    {
        this.field = field;
        return this;
    }

    @Override
    public boolean equals(Object o)
    {
      if (this == o)
        return true;
      if (o == null || getClass() != o.getClass())
        return false;

      RowTypeApiDescriptor that = (RowTypeApiDescriptor) o;
      // List equality is element-wise and order-sensitive, so the same fields in another order
      // make a different descriptor.
      return Objects.equals(field, that.field);
    }

    @Override
    public int hashCode()
    {
      return Objects.hash(field);
    }

    @Override
    public String toString()
    {
      return "RowTypeApiDescriptor{" +
          "field=" + field +
          '}';
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Reads a length-delimited message and merges it into this object; fields already in the
        // list stay, and decoded ones are appended after them.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<RowTypeApiDescriptor> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    // schema methods

    public RowTypeApiDescriptor newMessage()
    {
        return new RowTypeApiDescriptor();
    }

    public Class<RowTypeApiDescriptor> typeClass()
    {
        return RowTypeApiDescriptor.class;
    }

    public String messageName()
    {
        return RowTypeApiDescriptor.class.getSimpleName();
    }

    public String messageFullName()
    {
        return RowTypeApiDescriptor.class.getName();
    }

    /**
     * Always true, because the list is optional; the required-member checks are in
     * Field.isInitialized and Field.writeTo.
     */
    public boolean isInitialized(RowTypeApiDescriptor message)
    {
        return true;
    }

    public void mergeFrom(Input input, RowTypeApiDescriptor message) throws IOException
    {
        // readFieldNumber returns 0 at the end of the message, which ends the loop through case 0;
        // every other tag is dispatched once per occurrence.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    // The list is created lazily, so a message with no tag-1 entries leaves field
                    // null rather than empty; a stream with three tag-1 entries gives a list of
                    // size 3 in the order read.
                    if(message.field == null)
                        message.field = new ArrayList<Field>();
                    // Passing null to mergeObject builds a fresh Field through Field's schema
                    // instead of merging into an existing element.
                    message.field.add(input.mergeObject(null, Field.getSchema()));
                    break;

                default:
                    // Tags other than 1 are handed to the input to skip, so they do not stop
                    // decoding.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, RowTypeApiDescriptor message) throws IOException
    {
        if(message.field != null)
        {
            for(Field field : message.field)
            {
                // Null elements are skipped rather than written, so a list [a, null, b] reads back
                // as [a, b]; the final true marks tag 1 as repeated.
                if(field != null)
                    output.writeObject(1, field, Field.getSchema(), true);
            }
        }
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "field";
            default: return null;
        }
    }

    /**
     * Maps a field name to its tag; an unknown name, including null, gives 0, the same value
     * readFieldNumber uses for end of message.
     */
    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
    }

    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("field", 1);
    }

    /**
     * Field.writeTo writes the public number (1 to 15), not the ordinal, so reordering constants
     * keeps wire values but renumbering one changes how stored data decodes.
     */
    public static enum FieldType implements EnumLite<FieldType>
    {
        TEXT(1),
        BINARY(2),
        BOOLEAN(3),
        FLOAT(4),
        INTEGER(5),
        BIGINT(6),
        MIXED(7),
        DATE(8),
        TIME(9),
        DATETIME(10),
        LIST(11),
        MAP(12),
        GEO(13),
        OTHER(14),
        ANY(15);

        public final int number;

        private FieldType (int number)
        {
            this.number = number;
        }

        public int getNumber()
        {
            return number;
        }

        /**
         * Reverse lookup used by Field.mergeFrom; a number outside 1 to 15 gives null, which
         * leaves the decoded Field's type null, so a later writeTo of that Field throws
         * UninitializedMessageException.
         */
        public static FieldType valueOf(int number)
        {
            switch(number)
            {
                case 1: return TEXT;
                case 2: return BINARY;
                case 3: return BOOLEAN;
                case 4: return FLOAT;
                case 5: return INTEGER;
                case 6: return BIGINT;
                case 7: return MIXED;
                case 8: return DATE;
                case 9: return TIME;
                case 10: return DATETIME;
                case 11: return LIST;
                case 12: return MAP;
                case 13: return GEO;
                case 14: return OTHER;
                case 15: return ANY;
                default: return null;
            }
        }
    }
    /**
     * One column of the row type; all three members are required on write, as isInitialized and
     * writeTo check.
     */
    public static final class Field implements Externalizable, Message<Field>, Schema<Field>
    {

        public static Schema<Field> getSchema()
        {
            return DEFAULT_INSTANCE;
        }

        public static Field getDefaultInstance()
        {
            return DEFAULT_INSTANCE;
        }

        static final Field DEFAULT_INSTANCE = new Field();

        

        private String name;
        private FieldType type;
        private String typeFamily;

        public Field()
        {
            
        }

        /**
         * Sets all three members at once, giving a Field that passes isInitialized when none of
         * the arguments is null.
         */
        public Field(
            String name,
            FieldType type,
            String typeFamily
        )
        {
            this.name = name;
            this.type = type;
            this.typeFamily = typeFamily;
        }

        // getters and setters

        // name

        public String getName()
        {
            return name;
        }

        public Field setName(String name)
        {
            this.name = name;
            return this;
        }

        // type

        public FieldType getType()
        {
            return type;
        }

        public Field setType(FieldType type)
        {
            this.type = type;
            return this;
        }

        // typeFamily

        public String getTypeFamily()
        {
            return typeFamily;
        }

        public Field setTypeFamily(String typeFamily)
        {
            this.typeFamily = typeFamily;
            return this;
        }

        @Override
        public boolean equals(Object o)
        {
          if (this == o)
            return true;
          if (o == null || getClass() != o.getClass())
            return false;

          Field field = (Field) o;
          return Objects.equals(name, field.name) &&
              Objects.equals(type, field.type) &&
              Objects.equals(typeFamily, field.typeFamily);
        }

        @Override
        public int hashCode()
        {
          return Objects.hash(name, type, typeFamily);
        }

        @Override
        public String toString()
        {
          return "Field{" +
              "name=" + name +
              ", type=" + type +
              ", typeFamily=" + typeFamily +
              '}';
        }

        // java serialization

        public void readExternal(ObjectInput in) throws IOException
        {
            GraphIOUtil.mergeDelimitedFrom(in, this, this);
        }

        public void writeExternal(ObjectOutput out) throws IOException
        {
            GraphIOUtil.writeDelimitedTo(out, this, this);
        }

        // message method

        public Schema<Field> cachedSchema()
        {
            return DEFAULT_INSTANCE;
        }

        // schema methods

        public Field newMessage()
        {
            return new Field();
        }

        public Class<Field> typeClass()
        {
            return Field.class;
        }

        public String messageName()
        {
            return Field.class.getSimpleName();
        }

        public String messageFullName()
        {
            return Field.class.getName();
        }

        public boolean isInitialized(Field message)
        {
            // True only when name, type and typeFamily are all set, the same three members writeTo
            // rejects when null.
            return 
                message.name != null && 
                message.type != null && 
                message.typeFamily != null;
        }

        public void mergeFrom(Input input, Field message) throws IOException
        {
            // Each tag overwrites its member, so if a tag repeats in the stream the last value
            // read wins; tag 0 marks the end of the message.
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case 1:
                        message.name = input.readString();
                        break;
                    case 2:
                        message.type = FieldType.valueOf(input.readEnum());
                        break;
                    case 3:
                        message.typeFamily = input.readString();
                        break;
                    default:
                        input.handleUnknownField(number, this);
                }   
            }
        }


        public void writeTo(Output output, Field message) throws IOException
        {
            // Each null check runs just before its own write, in tag order 1, 2, 3, so if type is
            // null the name has already been passed to output when the exception is thrown.
            if(message.name == null)
                throw new UninitializedMessageException(message);
            output.writeString(1, message.name, false);

            if(message.type == null)
                throw new UninitializedMessageException(message);
            output.writeEnum(2, message.type.number, false);

            if(message.typeFamily == null)
                throw new UninitializedMessageException(message);
            output.writeString(3, message.typeFamily, false);
        }

        public String getFieldName(int number)
        {
            switch(number)
            {
                case 1: return "name";
                case 2: return "type";
                case 3: return "typeFamily";
                default: return null;
            }
        }

        public int getFieldNumber(String name)
        {
            final Integer number = __fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }

        private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
        static
        {
            __fieldMap.put("name", 1);
            __fieldMap.put("type", 2);
            __fieldMap.put("typeFamily", 3);
        }

    }

}
