/*
 * Describes a field transformation that converts values to a target data type using a pattern
 * string, together with the action to take for values that do not match. The class is both the
 * message and its own protostuff schema: readExternal and writeExternal pass this instance to
 * GraphIOUtil in both roles. mergeFrom and writeTo map the three properties to field numbers 1, 2
 * and 3, and getFieldName, getFieldNumber and __fieldMap mirror that numbering. All three
 * properties are required on write, while reading accepts whatever subset the stream holds.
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

public final class FieldConvertToTypeWithPatternIfPossible extends FieldTransformationBase implements Externalizable, Message<FieldConvertToTypeWithPatternIfPossible>, Schema<FieldConvertToTypeWithPatternIfPossible>
{

    public static Schema<FieldConvertToTypeWithPatternIfPossible> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static FieldConvertToTypeWithPatternIfPossible getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Schema singleton returned by getSchema and cachedSchema; it is also the instance
     * getDefaultInstance returns, with all three properties null.
     */
    static final FieldConvertToTypeWithPatternIfPossible DEFAULT_INSTANCE = new FieldConvertToTypeWithPatternIfPossible();

    
    private DataType desiredType;
    private String pattern;
    private ActionForNonMatchingValue actionForNonMatchingValue;

    /**
     * Needed by Externalizable and newMessage; leaves every property null, so the result fails
     * isInitialized until all three are set.
     */
    public FieldConvertToTypeWithPatternIfPossible()
    {
        
    }

    public FieldConvertToTypeWithPatternIfPossible(
        DataType desiredType,
        String pattern,
        ActionForNonMatchingValue actionForNonMatchingValue
    )
    {
        this.desiredType = desiredType;
        this.pattern = pattern;
        this.actionForNonMatchingValue = actionForNonMatchingValue;
    }

    // getters and setters

    // desiredType

    public DataType getDesiredType()
    {
        return desiredType;
    }

    /**
     * Setters return this so calls can be chained, for example new
     * FieldConvertToTypeWithPatternIfPossible().setDesiredType(t).setPattern(p).
     */
    public FieldConvertToTypeWithPatternIfPossible setDesiredType(DataType desiredType)
    {
        this.desiredType = desiredType;
        return this;
    }

    // pattern

    public String getPattern()
    {
        return pattern;
    }

    public FieldConvertToTypeWithPatternIfPossible setPattern(String pattern)
    {
        this.pattern = pattern;
        return this;
    }

    // actionForNonMatchingValue

    public ActionForNonMatchingValue getActionForNonMatchingValue()
    {
        return actionForNonMatchingValue;
    }

    public FieldConvertToTypeWithPatternIfPossible setActionForNonMatchingValue(ActionForNonMatchingValue actionForNonMatchingValue)
    {
        this.actionForNonMatchingValue = actionForNonMatchingValue;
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

        FieldConvertToTypeWithPatternIfPossible that = (FieldConvertToTypeWithPatternIfPossible) obj;
        // Compares all three properties with Objects.equals, so two instances whose properties are
        // all null are equal.
        return Objects.equals(this.desiredType, that.desiredType)
            && Objects.equals(this.pattern, that.pattern)
            && Objects.equals(this.actionForNonMatchingValue, that.actionForNonMatchingValue);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(
            this.desiredType,
            this.pattern,
            this.actionForNonMatchingValue
        );
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder("FieldConvertToTypeWithPatternIfPossible{");
        builder.append("desiredType=").append(desiredType);
        builder.append(", pattern=").append(pattern);
        builder.append(", actionForNonMatchingValue=").append(actionForNonMatchingValue);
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

    public Schema<FieldConvertToTypeWithPatternIfPossible> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    // schema methods

    @Override
    public FieldConvertToTypeWithPatternIfPossible newMessage()
    {
        return new FieldConvertToTypeWithPatternIfPossible();
    }

    public Class<FieldConvertToTypeWithPatternIfPossible> typeClass()
    {
        return FieldConvertToTypeWithPatternIfPossible.class;
    }

    public String messageName()
    {
        return FieldConvertToTypeWithPatternIfPossible.class.getSimpleName();
    }

    public String messageFullName()
    {
        return FieldConvertToTypeWithPatternIfPossible.class.getName();
    }

    public boolean isInitialized(FieldConvertToTypeWithPatternIfPossible message)
    {
        // Mirrors the checks in writeTo: true only when all three properties are non-null.
        return message.desiredType != null
            && message.pattern != null
            && message.actionForNonMatchingValue != null;
    }

    public void mergeFrom(Input input, FieldConvertToTypeWithPatternIfPossible message) throws IOException
    {
        // Loops until readFieldNumber returns 0, which marks the end of the message; a field
        // number seen twice overwrites the earlier value.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    // The enum is stored on the wire as its number and turned back into a constant
                    // with DataType.valueOf.
                    message.desiredType = DataType.valueOf(input.readEnum());
                    break;
                case 2:
                    message.pattern = input.readString();
                    break;
                case 3:
                    message.actionForNonMatchingValue = ActionForNonMatchingValue.valueOf(input.readEnum());
                    break;
                default:
                    // Unknown field numbers are passed to handleUnknownField instead of failing
                    // here, so data with extra fields still reads.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, FieldConvertToTypeWithPatternIfPossible message) throws IOException
    {
        // Each required property is checked just before it is written. If a later one is null, the
        // earlier fields have already been sent to output when UninitializedMessageException is
        // thrown.
        if(message.desiredType == null)
            throw new UninitializedMessageException(message);
        // The false argument marks the field as not repeated.
        output.writeEnum(1, message.desiredType.number, false);

        if(message.pattern == null)
            throw new UninitializedMessageException(message);
        output.writeString(2, message.pattern, false);

        if(message.actionForNonMatchingValue == null)
            throw new UninitializedMessageException(message);
        output.writeEnum(3, message.actionForNonMatchingValue.number, false);
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "desiredType";
            case 2: return "pattern";
            case 3: return "actionForNonMatchingValue";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Returns 0 for a name not in __fieldMap, the same value mergeFrom treats as end of
        // message; for example getFieldNumber("pattern") gives 2 and getFieldNumber("other") gives
        // 0.
        return number == null ? 0 : number.intValue();
    }

    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("desiredType", 1);
        __fieldMap.put("pattern", 2);
        __fieldMap.put("actionForNonMatchingValue", 3);
    }
    
}
