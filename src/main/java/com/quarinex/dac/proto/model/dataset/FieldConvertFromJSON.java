/*
 * Represents a field transformation that carries no settings of its own, and the class acts as
 * both the message and its own protostuff schema. Java serialization goes through readExternal and
 * writeExternal, which hand this instance to GraphIOUtil in both roles. The schema methods below
 * therefore define the wire form: writeTo emits nothing, and mergeFrom only skips whatever fields
 * arrive until the end marker.
 */
package com.quarinex.dac.proto.model.dataset;

import com.quarinex.dac.explore.model.FieldTransformationBase;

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

public final class FieldConvertFromJSON extends FieldTransformationBase implements Externalizable, Message<FieldConvertFromJSON>, Schema<FieldConvertFromJSON>
{

    public static Schema<FieldConvertFromJSON> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static FieldConvertFromJSON getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Shared instance handed out by getSchema, getDefaultInstance and cachedSchema; since it holds
     * no state it can serve as the schema for every instance.
     */
    static final FieldConvertFromJSON DEFAULT_INSTANCE = new FieldConvertFromJSON();

    
    /**
     * The public no-argument constructor is required by Externalizable, which builds the object
     * this way before calling readExternal.
     */
    public FieldConvertFromJSON()
    {
        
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

        // With no fields, any two instances of this exact class compare equal.
        return true;
    }

    @Override
    public int hashCode()
    {
        // Objects.hash with no arguments hashes an empty array and always yields 1, which matches
        // equals treating all instances alike.
        return Objects.hash();
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder("FieldConvertFromJSON{");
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

    public Schema<FieldConvertFromJSON> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    // schema methods

    @Override
    public FieldConvertFromJSON newMessage()
    {
        return new FieldConvertFromJSON();
    }

    public Class<FieldConvertFromJSON> typeClass()
    {
        return FieldConvertFromJSON.class;
    }

    public String messageName()
    {
        return FieldConvertFromJSON.class.getSimpleName();
    }

    public String messageFullName()
    {
        return FieldConvertFromJSON.class.getName();
    }

    public boolean isInitialized(FieldConvertFromJSON message)
    {
        return true;
    }

    public void mergeFrom(Input input, FieldConvertFromJSON message) throws IOException
    {
        // readFieldNumber yields 0 at the end of the message; every other number is unknown here
        // and goes to handleUnknownField.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, FieldConvertFromJSON message) throws IOException
    {
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // The map is never filled, so every name, including null, maps to 0.
        return number == null ? 0 : number.intValue();
    }

    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
    }
    
}
