/*
 * Holds one required integer, the rounding decimal places, for a field transformation, and acts as
 * its own protostuff schema through a shared default instance while extending
 * FieldTransformationBase. writeTo encodes the integer as int32 field 1 and throws when it is
 * null. mergeFrom reads fields until the end marker. Java serialization goes through the same
 * schema, and equals, hashCode and toString depend only on this value.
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

public final class FieldConvertFloatToDecimal extends FieldTransformationBase implements Externalizable, Message<FieldConvertFloatToDecimal>, Schema<FieldConvertFloatToDecimal>
{

    public static Schema<FieldConvertFloatToDecimal> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static FieldConvertFloatToDecimal getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returned by getSchema, getDefaultInstance and cachedSchema, and its own value is null, so it
     * only serves as the schema.
     */
    static final FieldConvertFloatToDecimal DEFAULT_INSTANCE = new FieldConvertFloatToDecimal();

    
    /**
     * Boxed so that null can mean unset. Any int, including 0 or a negative number, counts as set,
     * because nothing here checks the range.
     */
    private Integer roundingDecimalPlaces;

    public FieldConvertFloatToDecimal()
    {
        
    }

    public FieldConvertFloatToDecimal(
        Integer roundingDecimalPlaces
    )
    {
        this.roundingDecimalPlaces = roundingDecimalPlaces;
    }

    // getters and setters

    // roundingDecimalPlaces

    public Integer getRoundingDecimalPlaces()
    {
        return roundingDecimalPlaces;
    }

    public FieldConvertFloatToDecimal setRoundingDecimalPlaces(Integer roundingDecimalPlaces)
    {
        this.roundingDecimalPlaces = roundingDecimalPlaces;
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

        FieldConvertFloatToDecimal that = (FieldConvertFloatToDecimal) obj;
        // Compares boxed values with equals, so two instances that both hold 2 match even when
        // they hold different Integer objects.
        return Objects.equals(this.roundingDecimalPlaces, that.roundingDecimalPlaces);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(
            this.roundingDecimalPlaces
        );
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder("FieldConvertFloatToDecimal{");
        builder.append("roundingDecimalPlaces=").append(roundingDecimalPlaces);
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
        // Writes the length-delimited protostuff form into the Java stream, so the null check in
        // writeTo applies here too and an unset value fails the write.
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<FieldConvertFloatToDecimal> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    // schema methods

    @Override
    public FieldConvertFloatToDecimal newMessage()
    {
        return new FieldConvertFloatToDecimal();
    }

    public Class<FieldConvertFloatToDecimal> typeClass()
    {
        return FieldConvertFloatToDecimal.class;
    }

    public String messageName()
    {
        return FieldConvertFloatToDecimal.class.getSimpleName();
    }

    public String messageFullName()
    {
        return FieldConvertFloatToDecimal.class.getName();
    }

    public boolean isInitialized(FieldConvertFloatToDecimal message)
    {
        // Example: new FieldConvertFloatToDecimal(2) passes, while the no-argument constructor
        // leaves the value null and fails.
        return message.roundingDecimalPlaces != null;
    }

    public void mergeFrom(Input input, FieldConvertFloatToDecimal message) throws IOException
    {
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    // Read as int32 to match writeInt32 in writeTo, and a second field 1 replaces
                    // the first.
                    message.roundingDecimalPlaces = input.readInt32();
                    break;
                default:
                    // The input skips unknown numbers, so extra fields do not break reading.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, FieldConvertFloatToDecimal message) throws IOException
    {
        if(message.roundingDecimalPlaces == null)
            throw new UninitializedMessageException(message);
        // Unboxes the value already checked above, and the false flag marks it as not repeated.
        output.writeInt32(1, message.roundingDecimalPlaces, false);
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "roundingDecimalPlaces";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // "roundingDecimalPlaces" gives 1, and any other name gives 0.
        return number == null ? 0 : number.intValue();
    }

    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("roundingDecimalPlaces", 1);
    }
    
}
