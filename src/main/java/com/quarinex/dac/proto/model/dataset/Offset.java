/*
 * Wraps one required 32-bit integer and acts as its own protostuff schema through the shared
 * DEFAULT_INSTANCE. Values arrive either through the constructor and setter or through mergeFrom,
 * which reads tag 1. writeTo emits that tag and throws when value is null, so isInitialized and
 * writeTo agree on what counts as complete. readExternal and writeExternal wrap the same pair in a
 * length-delimited stream for Java serialization.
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

public final class Offset implements Externalizable, Message<Offset>, Schema<Offset>
{

    public static Schema<Offset> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static Offset getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    static final Offset DEFAULT_INSTANCE = new Offset();

    
    /**
     * Boxed so that null can mean unset. writeTo rejects null rather than writing a default of 0.
     */
    private Integer value;

    public Offset()
    {
        
    }

    public Offset(
        Integer value
    )
    {
        this.value = value;
    }

    // getters and setters

    // value

    public Integer getValue()
    {
        return value;
    }

    /**
     * Accepts any Integer, including null and negative values; no range is enforced here.
     */
    public Offset setValue(Integer value)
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

        Offset that = (Offset) obj;
        // Objects.equals handles null on both sides. Two unset offsets are equal, and an unset
        // offset differs from new Offset(0).
        return Objects.equals(this.value, that.value);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(
            this.value
        );
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder("Offset{");
        // For example, new Offset(20) prints Offset{value=20}, and an unset one prints
        // Offset{value=null}.
        builder.append("value=").append(value);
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
        // Writes a length prefix and then the fields through writeTo, so an unset value throws
        // here as well.
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<Offset> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    // schema methods

    @Override
    public Offset newMessage()
    {
        return new Offset();
    }

    public Class<Offset> typeClass()
    {
        return Offset.class;
    }

    public String messageName()
    {
        return Offset.class.getSimpleName();
    }

    public String messageFullName()
    {
        return Offset.class.getName();
    }

    /**
     * Must stay in step with writeTo: an instance reported as initialized here is one that writeTo
     * will not reject.
     */
    public boolean isInitialized(Offset message)
    {
        return message.value != null;
    }

    public void mergeFrom(Input input, Offset message) throws IOException
    {
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    // readInt32 returns an int that is autoboxed. A later tag 1 in the same stream
                    // replaces an earlier one.
                    message.value = input.readInt32();
                    break;
                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, Offset message) throws IOException
    {
        if(message.value == null)
            throw new UninitializedMessageException(message);
        // Unboxing happens after the null check above, so it cannot raise a NullPointerException
        // here.
        output.writeInt32(1, message.value, false);
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "value";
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
        __fieldMap.put("value", 1);
    }
    
}
