/*
 * Holds an optional name and an optional type, both free-form strings, and is its own protostuff
 * schema via the shared DEFAULT_INSTANCE. mergeFrom reads tag 1 into name and tag 2 into type, and
 * writeTo writes each only when it is non-null. isInitialized is always true, so a partially
 * filled instance round-trips with the missing field still null. Equality, hashing and toString
 * all cover exactly these two fields.
 */
package com.quarinex.dac.proto.model.source;

import io.protostuff.GraphIOUtil;
import io.protostuff.Input;
import io.protostuff.Message;
import io.protostuff.Output;
import io.protostuff.Schema;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Objects;

public final class Source implements Externalizable, Message<Source>, Schema<Source>
{

    public static Schema<Source> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static Source getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    static final Source DEFAULT_INSTANCE = new Source();

    
    private String name;
    /**
     * A plain string rather than an enum, so any value is accepted and nothing here checks it.
     */
    private String type;

    /**
     * There is no field constructor; fill instances with the setters, which return this for
     * chaining.
     */
    public Source()
    {
        
    }

    // getters and setters

    // name

    public String getName()
    {
        return name;
    }

    public Source setName(String name)
    {
        this.name = name;
        return this;
    }

    // type

    public String getType()
    {
        return type;
    }

    public Source setType(String type)
    {
        this.type = type;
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

        Source that = (Source) obj;
        // Both fields take part in equality, with null equal only to null.
        return Objects.equals(this.name, that.name)
            && Objects.equals(this.type, that.type);
    }

    @Override
    public int hashCode()
    {
        // Uses the same fields as equals, which keeps the hash consistent with it.
        return Objects.hash(
            this.name,
            this.type
        );
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder("Source{");
        builder.append("name=").append(name);
        // For example, Source{name=sales, type=null} when only the name is set.
        builder.append(", type=").append(type);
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

    public Schema<Source> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    // schema methods

    @Override
    public Source newMessage()
    {
        return new Source();
    }

    public Class<Source> typeClass()
    {
        return Source.class;
    }

    public String messageName()
    {
        return Source.class.getSimpleName();
    }

    public String messageFullName()
    {
        return Source.class.getName();
    }

    public boolean isInitialized(Source message)
    {
        // Neither field is required, so this always reports true and writeTo never throws for
        // missing data.
        return true;
    }

    public void mergeFrom(Input input, Source message) throws IOException
    {
        // Tags may come in any order and may repeat. The last value for each tag wins, and absent
        // tags leave the target unchanged.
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
                    message.type = input.readString();
                    break;
                default:
                    // Unrecognised tags are passed to the input rather than stored in this
                    // message.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, Source message) throws IOException
    {
        if(message.name != null)
            output.writeString(1, message.name, false);

        // Each field is checked on its own, so a Source with only a type still writes tag 2.
        if(message.type != null)
            output.writeString(2, message.type, false);
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "name";
            case 2: return "type";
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
    }
    
}
