/*
 * Holds one required ConvertCase value for a field transformation and is its own protostuff schema
 * through a shared default instance, while inheriting from FieldTransformationBase. writeTo sends
 * the value's number as enum field 1 and throws if nothing is set. mergeFrom turns the number read
 * back into a constant through ConvertCase.valueOf. Java serialization goes through the same
 * schema, and equals, hashCode and toString depend only on that value.
 */
package com.quarinex.dac.proto.model.dataset;

import com.quarinex.dac.explore.model.FieldTransformationBase;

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

public final class FieldConvertCase extends FieldTransformationBase implements Externalizable, Message<FieldConvertCase>, Schema<FieldConvertCase>
{

    public static Schema<FieldConvertCase> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static FieldConvertCase getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Shared by getSchema, getDefaultInstance and cachedSchema, and its convertCase stays null, so
     * it serves only as a schema and not as a writable message.
     */
    static final FieldConvertCase DEFAULT_INSTANCE = new FieldConvertCase();

    
    private ConvertCase convertCase;

    public FieldConvertCase()
    {
        
    }

    public FieldConvertCase(
        ConvertCase convertCase
    )
    {
        this.convertCase = convertCase;
    }

    // getters and setters

    // convertCase

    public ConvertCase getConvertCase()
    {
        return convertCase;
    }

    public FieldConvertCase setConvertCase(ConvertCase convertCase)
    {
        this.convertCase = convertCase;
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

        FieldConvertCase that = (FieldConvertCase) obj;
        return Objects.equals(this.convertCase, that.convertCase);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(
            this.convertCase
        );
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder("FieldConvertCase{");
        builder.append("convertCase=").append(convertCase);
        builder.append('}');
        return builder.toString();
    }

    // java serialization

    @Override
    public void readExternal(ObjectInput in) throws IOException
    {
        // Reads a length-delimited message from the stream into this object, with this object also
        // acting as the schema that decodes it.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<FieldConvertCase> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    // schema methods

    @Override
    public FieldConvertCase newMessage()
    {
        return new FieldConvertCase();
    }

    public Class<FieldConvertCase> typeClass()
    {
        return FieldConvertCase.class;
    }

    public String messageName()
    {
        return FieldConvertCase.class.getSimpleName();
    }

    public String messageFullName()
    {
        return FieldConvertCase.class.getName();
    }

    public boolean isInitialized(FieldConvertCase message)
    {
        // The single field is required, so an instance from the no-argument constructor fails here
        // until setConvertCase is called.
        return message.convertCase != null;
    }

    public void mergeFrom(Input input, FieldConvertCase message) throws IOException
    {
        // Loops until readFieldNumber reports 0 at the end of the message. If field 1 appears more
        // than once, the last value read wins.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    // The wire holds the enum's number, which ConvertCase.valueOf maps back, the
                    // reverse of the number written in writeTo.
                    message.convertCase = ConvertCase.valueOf(input.readEnum());
                    break;
                default:
                    // Fields this schema does not know are handed to the input to skip, so extra
                    // data does not stop the read.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, FieldConvertCase message) throws IOException
    {
        if(message.convertCase == null)
            throw new UninitializedMessageException(message);
        // Emits the constant's number field, so changing those numbers in ConvertCase changes the
        // bytes.
        output.writeEnum(1, message.convertCase.number, false);
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "convertCase";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Only "convertCase" maps to 1, and every other name gives 0.
        return number == null ? 0 : number.intValue();
    }

    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("convertCase", 1);
    }
    
}
