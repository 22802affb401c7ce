/*
 * Pairs a required name with a required Expression and acts as its own protostuff schema through
 * one shared default instance. writeTo emits the name as field 1 and the expression as nested
 * field 2, leaves the nested bytes to Expression's schema, and throws if either field is null.
 * mergeFrom reads the two fields back in whatever order they arrive. readExternal and
 * writeExternal reuse the same schema for Java serialization, and equality and hashing cover both
 * fields.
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

public final class Column implements Externalizable, Message<Column>, Schema<Column>
{

    public static Schema<Column> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static Column getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Shared schema object whose own fields stay null, so passing it to writeTo would throw.
     */
    static final Column DEFAULT_INSTANCE = new Column();

    
    private String name;
    private Expression value;

    public Column()
    {
        
    }

    public Column(
        String name,
        Expression value
    )
    {
        this.name = name;
        this.value = value;
    }

    // getters and setters

    // name

    public String getName()
    {
        return name;
    }

    public Column setName(String name)
    {
        this.name = name;
        return this;
    }

    // value

    public Expression getValue()
    {
        return value;
    }

    public Column setValue(Expression value)
    {
        this.value = value;
        return this;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        Column that = (Column) obj;
        // The value comparison is delegated to Expression.equals, so two columns match only as far
        // as that method says.
        return Objects.equals(this.name, that.name)
            && Objects.equals(this.value, that.value);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(
            this.name,
            this.value
        );
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder("Column{");
        builder.append("name=").append(name);
        builder.append(", value=").append(value);
        builder.append('}');
        return builder.toString();
    }

    // java serialization

    @Override
    public void readExternal(ObjectInput in) throws IOException
    {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<Column> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    // schema methods

    @Override
    public Column newMessage()
    {
        return new Column();
    }

    public Class<Column> typeClass()
    {
        return Column.class;
    }

    public String messageName()
    {
        return Column.class.getSimpleName();
    }

    public String messageFullName()
    {
        return Column.class.getName();
    }

    public boolean isInitialized(Column message)
    {
        // Both fields are required, so a column built by the no-argument constructor fails here
        // until both setters have been called.
        return message.name != null
            && message.value != null;
    }

    public void mergeFrom(Input input, Column message) throws IOException
    {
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
                    // mergeObject receives the current value, so when field 2 appears again its
                    // contents merge into the existing Expression instead of replacing it.
                    message.value = input.mergeObject(message.value, Expression.getSchema());
                    break;
                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, Column message) throws IOException
    {
        // The name is checked and written before the value, so a column missing only its value
        // fails after field 1 has already gone to the output.
        if(message.name == null)
            throw new UninitializedMessageException(message);
        output.writeString(1, message.name, false);

        if(message.value == null)
            throw new UninitializedMessageException(message);
        output.writeObject(2, message.value, Expression.getSchema(), false);
    }

    public String getFieldName(int number)
    {
        // Inverse of getFieldNumber: 1 and 2 map to the two field names, and any other number maps
        // to null.
        switch(number)
        {
            case 1: return "name";
            case 2: return "value";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Example: "value" gives 2, while "Value" gives 0 because the map lookup is exact.
        return number == null ? 0 : number.intValue();
    }

    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("name", 1);
        __fieldMap.put("value", 2);
    }
    
}
