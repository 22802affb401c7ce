/*
 * Describes a measure as a measure type plus an optional column, and serializes it with
 * protostuff. The class is its own schema through the shared default instance. Only the type is
 * required: isInitialized checks it alone, the constructor takes only the type, and writeTo writes
 * the column only when it is set. Reading maps the enum number back through MeasureType.valueOf.
 */
package com.quarinex.dac.proto.model.dataset;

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
import java.util.Objects;

/**
 * measure
 */
public final class Measure implements Externalizable, Message<Measure>, Schema<Measure>
{

    public static Schema<Measure> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static Measure getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Handed out as the schema by getSchema, getDefaultInstance and cachedSchema. The schema
     * methods work only on their message argument.
     */
    static final Measure DEFAULT_INSTANCE = new Measure();

    private String column;
    private MeasureType type;

    public Measure()
    {
        
    }

    /**
     * Takes only the required type. The column stays null, which is allowed and is simply left out
     * when writing.
     */
    public Measure(
        MeasureType type
    )
    {
        this.type = type;
    }

    // getters and setters

    // column

    public String getColumn()
    {
        return column;
    }

    public Measure setColumn(String column)
    {
        this.column = column;
        return this;
    }

    // type

    public MeasureType getType()
    {
        return type;
    }

    public Measure setType(MeasureType type)
    {
        this.type = type;
        return this;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges the stream into this object, so a column absent from the input keeps its current
        // value.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<Measure> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    // schema methods

    public Measure newMessage()
    {
        return new Measure();
    }

    public Class<Measure> typeClass()
    {
        return Measure.class;
    }

    public String messageName()
    {
        return Measure.class.getSimpleName();
    }

    public String messageFullName()
    {
        return Measure.class.getName();
    }

    public boolean isInitialized(Measure message)
    {
        // A Measure with a type but no column counts as initialized; one built as new
        // Measure(MeasureType.Count_Star) is an example.
        return
            message.type != null;
    }


    public void mergeFrom(Input input, Measure message) throws IOException
    {
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    message.column = input.readString();
                    break;
                case 2:
                    // A number MeasureType does not know, such as 10, becomes a null type. The
                    // message then fails isInitialized, and writeTo throws.
                    message.type = MeasureType.valueOf(input.readEnum());
                    break;
                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, Measure message) throws IOException
    {
        // The column is written first and only if it is set, so a missing type can throw after
        // field 1 is already in the output.
        if(message.column != null)
            output.writeString(1, message.column, false);


        if(message.type == null)
            throw new UninitializedMessageException(message);
        output.writeEnum(2, message.type.number, false);
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "column";
            case 2: return "type";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Returns 0 for names other than column and type, since 0 is not a field number.
        return number == null ? 0 : number.intValue();
    }

    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("column", 1);
        __fieldMap.put("type", 2);
    }
    
    
    @Override
    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (obj == null || obj.getClass() != getClass()) {
        return false;
      }
      Measure that = (Measure) obj;
      // A measure with a null column and one with a column differ even when their types match.
      return
          Objects.equals(this.column, that.column) 
        && Objects.equals(this.type, that.type);
    }

    @Override
    public int hashCode() {
      return Objects.hash(column, type);
    }
    
    @Override
    public String toString() {
      return "Measure{column=" + column + ", type=" + type + '}';
    }
}
