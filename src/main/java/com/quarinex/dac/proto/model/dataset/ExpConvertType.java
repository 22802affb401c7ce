/*
 * Describes converting a nested operand expression to a target DataType, carrying whether to cast
 * when possible, an action for values that do not match, and an optional default value. Four of
 * its five fields are required: isInitialized and writeTo both demand desiredType,
 * castWhenPossible, actionForNonMatchingValue and operand, while defaultValue may be null and is
 * then omitted from output. The class is its own protostuff schema, with the static default
 * instance serving getSchema and cachedSchema, and Java Externalizable support reuses that schema
 * through delimited graph encoding.
 */
package com.quarinex.dac.proto.model.dataset;

import com.quarinex.dac.explore.model.ExpressionBase;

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
import java.util.HashMap;
import java.util.Objects;

public final class ExpConvertType extends ExpressionBase implements Externalizable, Message<ExpConvertType>, Schema<ExpConvertType>
{

    public static Schema<ExpConvertType> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static ExpConvertType getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    static final ExpConvertType DEFAULT_INSTANCE = new ExpConvertType();

    
    private DataType desiredType;
    /**
     * Boxed so that an unset flag is distinguishable from false; null fails isInitialized and
     * makes writeTo throw.
     */
    private Boolean castWhenPossible;
    private ActionForNonMatchingValue actionForNonMatchingValue;
    /**
     * Only optional field and the only one the constructor does not take; when null, writeTo skips
     * field 4.
     */
    private String defaultValue;
    private Expression operand;

    public ExpConvertType()
    {
        
    }

    public ExpConvertType(
        DataType desiredType,
        Boolean castWhenPossible,
        ActionForNonMatchingValue actionForNonMatchingValue,
        Expression operand
    )
    {
        this.desiredType = desiredType;
        this.castWhenPossible = castWhenPossible;
        this.actionForNonMatchingValue = actionForNonMatchingValue;
        this.operand = operand;
    }

    public DataType getDesiredType()
    {
        return desiredType;
    }

    public ExpConvertType setDesiredType(DataType desiredType)
    {
        this.desiredType = desiredType;
        return this;
    }

    public Boolean getCastWhenPossible()
    {
        return castWhenPossible;
    }

    /**
     * Accepts null, which leaves the message uninitialized until a value is set again.
     */
    public ExpConvertType setCastWhenPossible(Boolean castWhenPossible)
    {
        this.castWhenPossible = castWhenPossible;
        return this;
    }

    public ActionForNonMatchingValue getActionForNonMatchingValue()
    {
        return actionForNonMatchingValue;
    }

    public ExpConvertType setActionForNonMatchingValue(ActionForNonMatchingValue actionForNonMatchingValue)
    {
        this.actionForNonMatchingValue = actionForNonMatchingValue;
        return this;
    }

    public String getDefaultValue()
    {
        return defaultValue;
    }

    public ExpConvertType setDefaultValue(String defaultValue)
    {
        this.defaultValue = defaultValue;
        return this;
    }

    public Expression getOperand()
    {
        return operand;
    }

    public ExpConvertType setOperand(Expression operand)
    {
        this.operand = operand;
        return this;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges stream fields into this instance, so fields absent from the stream keep their
        // current values, including a previously set defaultValue.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<ExpConvertType> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    // schema methods

    public ExpConvertType newMessage()
    {
        return new ExpConvertType();
    }

    public Class<ExpConvertType> typeClass()
    {
        return ExpConvertType.class;
    }

    public String messageName()
    {
        return ExpConvertType.class.getSimpleName();
    }

    public String messageFullName()
    {
        return ExpConvertType.class.getName();
    }

    public boolean isInitialized(ExpConvertType message)
    {
        return 
            message.desiredType != null &&
            message.castWhenPossible != null &&
            message.actionForNonMatchingValue != null &&
            message.operand != null;
    }

    public void mergeFrom(Input input, ExpConvertType message) throws IOException
    {
        // Loops until readFieldNumber returns 0 at end of message; each case stores one field, and
        // a repeated scalar field keeps its last value.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    // DataType.valueOf returns null for numbers outside 1 to 14, so an unknown
                    // type number leaves desiredType null and the message then fails
                    // isInitialized; for example number 15 stores null.
                    message.desiredType = DataType.valueOf(input.readEnum());
                    break;
                case 2:
                    // readBool returns a primitive that is autoboxed into the Boolean field.
                    message.castWhenPossible = input.readBool();
                    break;
                case 3:
                    message.actionForNonMatchingValue = ActionForNonMatchingValue.valueOf(input.readEnum());
                    break;
                case 4:
                    message.defaultValue = input.readString();
                    break;
                case 5:
                    // Passes the current operand so repeated field 5 data merges into one
                    // expression; when operand is null, mergeObject builds a fresh one from the
                    // Expression schema.
                    message.operand = input.mergeObject(message.operand, Expression.getSchema());
                    break;
                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, ExpConvertType message) throws IOException
    {
        // Each required field is checked just before it is written, so a null later field throws
        // after earlier fields have already reached the output; for example a null operand fails
        // after fields 1 to 4 are written.
        if(message.desiredType == null)
            throw new UninitializedMessageException(message);
        output.writeEnum(1, message.desiredType.number, false);

        if(message.castWhenPossible == null)
            throw new UninitializedMessageException(message);
        // Unboxes castWhenPossible; the preceding null check keeps this from throwing
        // NullPointerException.
        output.writeBool(2, message.castWhenPossible, false);

        if(message.actionForNonMatchingValue == null)
            throw new UninitializedMessageException(message);
        output.writeEnum(3, message.actionForNonMatchingValue.number, false);

        // Optional field 4 is written only when present, so a decoded message without it keeps
        // defaultValue null.
        if(message.defaultValue != null)
            output.writeString(4, message.defaultValue, false);

        if(message.operand == null)
            throw new UninitializedMessageException(message);
        output.writeObject(5, message.operand, Expression.getSchema(), false);
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "desiredType";
            case 2: return "castWhenPossible";
            case 3: return "actionForNonMatchingValue";
            case 4: return "defaultValue";
            case 5: return "operand";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Unknown names return 0; valid numbers are 1 to 5 as registered below.
        return number == null ? 0 : number.intValue();
    }

    private static final HashMap<String,Integer> __fieldMap = new HashMap<String,Integer>();
    static
    {
        __fieldMap.put("desiredType", 1);
        __fieldMap.put("castWhenPossible", 2);
        __fieldMap.put("actionForNonMatchingValue", 3);
        __fieldMap.put("defaultValue", 4);
        __fieldMap.put("operand", 5);
    }
    @Override
    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (obj == null || obj.getClass() != getClass()) {
        return false;
      }

      ExpConvertType that = (ExpConvertType) obj;
      // Equality includes the optional defaultValue, so two conversions differing only in default
      // value are unequal.
      return Objects.equals(this.desiredType, that.desiredType) &&
          Objects.equals(this.castWhenPossible, that.castWhenPossible) &&
          Objects.equals(this.actionForNonMatchingValue, that.actionForNonMatchingValue) &&
          Objects.equals(this.defaultValue, that.defaultValue) &&
          Objects.equals(this.operand, that.operand);
    }

    @Override
    public int hashCode() {
      return Objects.hash(desiredType, castWhenPossible, actionForNonMatchingValue, defaultValue, operand);
    }

    @Override
    public String toString() {
      return "ExpConvertType{" +
          "desiredType=" + desiredType +
          ", castWhenPossible=" + castWhenPossible +
          ", actionForNonMatchingValue=" + actionForNonMatchingValue +
          ", defaultValue=" + defaultValue +
          ", operand=" + operand +
          '}';
    }
}
