/*
 * Describes a field transformation that replaces values according to a boolean expression, with an
 * optional replace type and replacement value. The class is both the message and its own
 * protostuff schema: readExternal and writeExternal pass this instance to GraphIOUtil in both
 * roles. mergeFrom and writeTo carry booleanExpression, replaceType and replacementValue as fields
 * 1, 2 and 3. Only the expression is required; the other two are written only when set and stay
 * null when absent on read.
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

public final class FieldReplaceCustom extends FieldTransformationBase implements Externalizable, Message<FieldReplaceCustom>, Schema<FieldReplaceCustom>
{

    public static Schema<FieldReplaceCustom> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static FieldReplaceCustom getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Schema singleton shared by getSchema and cachedSchema, with every property null.
     */
    static final FieldReplaceCustom DEFAULT_INSTANCE = new FieldReplaceCustom();

    
    private String booleanExpression;
    private ReplaceType replaceType;
    private String replacementValue;

    /**
     * Required by Externalizable and newMessage; leaves all properties null.
     */
    public FieldReplaceCustom()
    {
        
    }

    /**
     * Sets only the required expression; replaceType and replacementValue stay null until their
     * setters are called, and such an instance still writes successfully.
     */
    public FieldReplaceCustom(
        String booleanExpression
    )
    {
        this.booleanExpression = booleanExpression;
    }

    // getters and setters

    // booleanExpression

    public String getBooleanExpression()
    {
        return booleanExpression;
    }

    public FieldReplaceCustom setBooleanExpression(String booleanExpression)
    {
        this.booleanExpression = booleanExpression;
        return this;
    }

    // replaceType

    public ReplaceType getReplaceType()
    {
        return replaceType;
    }

    public FieldReplaceCustom setReplaceType(ReplaceType replaceType)
    {
        this.replaceType = replaceType;
        return this;
    }

    // replacementValue

    public String getReplacementValue()
    {
        return replacementValue;
    }

    public FieldReplaceCustom setReplacementValue(String replacementValue)
    {
        this.replacementValue = replacementValue;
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

        FieldReplaceCustom that = (FieldReplaceCustom) obj;
        // All three properties take part, so two instances with the same expression but different
        // replacement values are not equal.
        return Objects.equals(this.booleanExpression, that.booleanExpression)
            && Objects.equals(this.replaceType, that.replaceType)
            && Objects.equals(this.replacementValue, that.replacementValue);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(
            this.booleanExpression,
            this.replaceType,
            this.replacementValue
        );
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder("FieldReplaceCustom{");
        builder.append("booleanExpression=").append(booleanExpression);
        builder.append(", replaceType=").append(replaceType);
        builder.append(", replacementValue=").append(replacementValue);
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

    public Schema<FieldReplaceCustom> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    // schema methods

    @Override
    public FieldReplaceCustom newMessage()
    {
        return new FieldReplaceCustom();
    }

    public Class<FieldReplaceCustom> typeClass()
    {
        return FieldReplaceCustom.class;
    }

    public String messageName()
    {
        return FieldReplaceCustom.class.getSimpleName();
    }

    public String messageFullName()
    {
        return FieldReplaceCustom.class.getName();
    }

    public boolean isInitialized(FieldReplaceCustom message)
    {
        // Only booleanExpression is required, matching writeTo, which skips the other two when
        // they are null.
        return message.booleanExpression != null;
    }

    public void mergeFrom(Input input, FieldReplaceCustom message) throws IOException
    {
        // Loops until readFieldNumber returns 0; fields not present in the stream keep whatever
        // value the message already had, since nothing is reset first.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    message.booleanExpression = input.readString();
                    break;
                case 2:
                    // The replace type travels as its enum number and is turned back into a
                    // constant by ReplaceType.valueOf.
                    message.replaceType = ReplaceType.valueOf(input.readEnum());
                    break;
                case 3:
                    message.replacementValue = input.readString();
                    break;
                default:
                    // Other field numbers are handed to handleUnknownField rather than stopping
                    // the read.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, FieldReplaceCustom message) throws IOException
    {
        // The expression is checked first, so a missing expression throws
        // UninitializedMessageException before any field is written.
        if(message.booleanExpression == null)
            throw new UninitializedMessageException(message);
        output.writeString(1, message.booleanExpression, false);

        // Optional fields are simply omitted when null; for example, an instance with only
        // booleanExpression set writes just field 1, and reading it back leaves replaceType and
        // replacementValue null.
        if(message.replaceType != null)
            output.writeEnum(2, message.replaceType.number, false);

        if(message.replacementValue != null)
            output.writeString(3, message.replacementValue, false);
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "booleanExpression";
            case 2: return "replaceType";
            case 3: return "replacementValue";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Unknown names such as "other" give 0; "replacementValue" gives 3.
        return number == null ? 0 : number.intValue();
    }

    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("booleanExpression", 1);
        __fieldMap.put("replaceType", 2);
        __fieldMap.put("replacementValue", 3);
    }
    
}
