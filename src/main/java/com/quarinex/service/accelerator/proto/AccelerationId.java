/*
 * Wraps a single required string id and serializes it through protostuff, acting as both the
 * message and its own schema. getSchema, getDefaultInstance and cachedSchema all return the shared
 * DEFAULT_INSTANCE, whose schema methods read and write only the message passed in. Java
 * serialization reuses mergeFrom and writeTo, so a null id makes both protostuff writes and
 * writeExternal fail.
 */
package com.quarinex.service.accelerator.proto;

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
 * Written for this library: the id of an acceleration of the larger program's accelerator service, with only the members this model uses.
 */
public final class AccelerationId implements Externalizable, Message<AccelerationId>, Schema<AccelerationId>
{

    public static Schema<AccelerationId> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static AccelerationId getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    static final AccelerationId DEFAULT_INSTANCE = new AccelerationId();

    
    private String id;

    public AccelerationId()
    {
        
    }

    /**
     * Sets id directly; passing null gives an instance that isInitialized rejects and writeTo
     * refuses.
     */
    public AccelerationId(
        String id
    )
    {
        this.id = id;
    }

    // getters and setters

    // id

    public String getId()
    {
        return id;
    }

    /**
     * Returns this for chaining, e.g. new AccelerationId().setId("x").
     */
    public AccelerationId setId(String id)
    {
        this.id = id;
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

        AccelerationId that = (AccelerationId) obj;
        // Equality rests on id alone, with two null ids counted equal; hashCode hashes the same
        // field.
        return Objects.equals(this.id, that.id);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(
            this.id
        );
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder("AccelerationId{");
        builder.append("id=").append(id);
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
        // Writes a length-prefixed form of this instance; throws UninitializedMessageException
        // through writeTo when id is null.
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<AccelerationId> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    // schema methods

    @Override
    public AccelerationId newMessage()
    {
        return new AccelerationId();
    }

    public Class<AccelerationId> typeClass()
    {
        return AccelerationId.class;
    }

    public String messageName()
    {
        return AccelerationId.class.getSimpleName();
    }

    public String messageFullName()
    {
        return AccelerationId.class.getName();
    }

    public boolean isInitialized(AccelerationId message)
    {
        // id is the one required field, so an instance counts as initialized exactly when id is
        // set.
        return message.id != null;
    }

    public void mergeFrom(Input input, AccelerationId message) throws IOException
    {
        // Stops when readFieldNumber returns 0 at message end; this loop does not itself check
        // that field 1 arrived, so id may still be null afterwards.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    message.id = input.readString();
                    break;
                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, AccelerationId message) throws IOException
    {
        // Refuses to write a message without its required id, so nothing partial reaches the
        // output.
        if(message.id == null)
            throw new UninitializedMessageException(message);
        output.writeString(1, message.id, false);
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "id";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Unknown names give 0, which no field uses.
        return number == null ? 0 : number.intValue();
    }

    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("id", 1);
    }
    
}
