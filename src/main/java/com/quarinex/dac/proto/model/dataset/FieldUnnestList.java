/*
 * Represents a field transformation with no settings, serialized through protostuff with the class
 * acting as its own schema. readExternal and writeExternal hand this instance to GraphIOUtil as
 * both message and schema. writeTo writes no fields and mergeFrom only skips incoming fields until
 * the end marker, so every instance round-trips to an equal one.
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

public final class FieldUnnestList extends FieldTransformationBase implements Externalizable, Message<FieldUnnestList>, Schema<FieldUnnestList>
{

    public static Schema<FieldUnnestList> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static FieldUnnestList getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Stateless singleton returned by getSchema, getDefaultInstance and cachedSchema.
     */
    static final FieldUnnestList DEFAULT_INSTANCE = new FieldUnnestList();

    
    /**
     * Public no-argument constructor needed by Externalizable before readExternal runs.
     */
    public FieldUnnestList()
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

        // No fields exist, so any two instances of this class are equal; hashCode returns the
        // constant 1 from Objects.hash with no arguments.
        return true;
    }

    @Override
    public int hashCode()
    {
        return Objects.hash();
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder("FieldUnnestList{");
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

    public Schema<FieldUnnestList> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    // schema methods

    @Override
    public FieldUnnestList newMessage()
    {
        return new FieldUnnestList();
    }

    public Class<FieldUnnestList> typeClass()
    {
        return FieldUnnestList.class;
    }

    public String messageName()
    {
        return FieldUnnestList.class.getSimpleName();
    }

    public String messageFullName()
    {
        return FieldUnnestList.class.getName();
    }

    public boolean isInitialized(FieldUnnestList message)
    {
        return true;
    }

    public void mergeFrom(Input input, FieldUnnestList message) throws IOException
    {
        // readFieldNumber returns 0 at the end of the message; any other number is handed to
        // handleUnknownField, since this message defines no fields.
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


    public void writeTo(Output output, FieldUnnestList message) throws IOException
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
        // __fieldMap stays empty, so this returns 0 for every name.
        return number == null ? 0 : number.intValue();
    }

    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
    }
    
}
