/*
 * Carries one required NumberToDateFormat value for a field transformation and is its own
 * protostuff schema through a shared default instance, extending FieldTransformationBase. writeTo
 * encodes the value's number as enum field 1 and throws when it is null. mergeFrom reads that
 * number back and converts it with NumberToDateFormat.valueOf. The same schema backs Java
 * serialization through readExternal and writeExternal, and equality, hashing and toString look
 * only at the format.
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

public final class FieldConvertDateToNumber extends FieldTransformationBase implements Externalizable, Message<FieldConvertDateToNumber>, Schema<FieldConvertDateToNumber>
{

    public static Schema<FieldConvertDateToNumber> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static FieldConvertDateToNumber getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * One stateless instance serves as the schema for every message, and because its own format is
     * null, writing it would throw.
     */
    static final FieldConvertDateToNumber DEFAULT_INSTANCE = new FieldConvertDateToNumber();

    
    private NumberToDateFormat format;

    public FieldConvertDateToNumber()
    {
        
    }

    public FieldConvertDateToNumber(
        NumberToDateFormat format
    )
    {
        this.format = format;
    }

    // getters and setters

    // format

    public NumberToDateFormat getFormat()
    {
        return format;
    }

    public FieldConvertDateToNumber setFormat(NumberToDateFormat format)
    {
        this.format = format;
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

        FieldConvertDateToNumber that = (FieldConvertDateToNumber) obj;
        return Objects.equals(this.format, that.format);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(
            this.format
        );
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder("FieldConvertDateToNumber{");
        builder.append("format=").append(format);
        builder.append('}');
        return builder.toString();
    }

    // java serialization

    @Override
    public void readExternal(ObjectInput in) throws IOException
    {
        // Decodes a length-delimited message from the stream straight into this object,
        // overwriting whatever format it already holds when field 1 is present.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<FieldConvertDateToNumber> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    // schema methods

    @Override
    public FieldConvertDateToNumber newMessage()
    {
        return new FieldConvertDateToNumber();
    }

    public Class<FieldConvertDateToNumber> typeClass()
    {
        return FieldConvertDateToNumber.class;
    }

    public String messageName()
    {
        return FieldConvertDateToNumber.class.getSimpleName();
    }

    public String messageFullName()
    {
        return FieldConvertDateToNumber.class.getName();
    }

    public boolean isInitialized(FieldConvertDateToNumber message)
    {
        // Matches the null check in writeTo: a message passes only when format is set.
        return message.format != null;
    }

    public void mergeFrom(Input input, FieldConvertDateToNumber message) throws IOException
    {
        // Each pass reads one field number: 0 marks the end and returns, and a repeated field 1
        // simply overwrites the earlier value.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    // Enum values travel as numbers, so NumberToDateFormat.valueOf has to map back
                    // every number that writeTo can produce from the number field.
                    message.format = NumberToDateFormat.valueOf(input.readEnum());
                    break;
                default:
                    // The input skips unknown field numbers rather than failing the read.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, FieldConvertDateToNumber message) throws IOException
    {
        if(message.format == null)
            throw new UninitializedMessageException(message);
        // The false argument marks field 1 as not repeated.
        output.writeEnum(1, message.format.number, false);
    }

    public String getFieldName(int number)
    {
        // Field 1 is the only number with a name, and any other number gives null.
        switch(number)
        {
            case 1: return "format";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Missing names give 0, for example "Format" with a capital letter, since the map lookup
        // is exact.
        return number == null ? 0 : number.intValue();
    }

    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("format", 1);
    }
    
}
