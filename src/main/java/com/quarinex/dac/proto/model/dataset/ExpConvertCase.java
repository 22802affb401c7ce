/*
 * Represents a case conversion applied to a nested operand expression, with both the ConvertCase
 * choice and the operand required. The class is its own protostuff schema: the static default
 * instance returned by getSchema and cachedSchema reads and writes whatever message it is given.
 * mergeFrom maps field 1 through ConvertCase.valueOf and merges field 2 using the Expression
 * schema, while writeTo emits the same two fields in order after checking each for null.
 * Externalizable support reuses that schema through delimited graph encoding.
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

public final class ExpConvertCase extends ExpressionBase implements Externalizable, Message<ExpConvertCase>, Schema<ExpConvertCase>
{

    public static Schema<ExpConvertCase> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static ExpConvertCase getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    static final ExpConvertCase DEFAULT_INSTANCE = new ExpConvertCase();

    
    private ConvertCase convertCase;
    /**
     * Required nested expression; mergeFrom merges into the existing value rather than always
     * replacing it.
     */
    private Expression operand;

    public ExpConvertCase()
    {
        
    }

    public ExpConvertCase(
        ConvertCase convertCase,
        Expression operand
    )
    {
        this.convertCase = convertCase;
        this.operand = operand;
    }

    public ConvertCase getConvertCase()
    {
        return convertCase;
    }

    public ExpConvertCase setConvertCase(ConvertCase convertCase)
    {
        this.convertCase = convertCase;
        return this;
    }

    public Expression getOperand()
    {
        return operand;
    }

    public ExpConvertCase setOperand(Expression operand)
    {
        this.operand = operand;
        return this;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<ExpConvertCase> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    // schema methods

    public ExpConvertCase newMessage()
    {
        return new ExpConvertCase();
    }

    public Class<ExpConvertCase> typeClass()
    {
        return ExpConvertCase.class;
    }

    public String messageName()
    {
        return ExpConvertCase.class.getSimpleName();
    }

    public String messageFullName()
    {
        return ExpConvertCase.class.getName();
    }

    public boolean isInitialized(ExpConvertCase message)
    {
        return 
            message.convertCase != null &&
            message.operand != null;
    }

    public void mergeFrom(Input input, ExpConvertCase message) throws IOException
    {
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    // An enum number outside 1 to 3 makes valueOf return null, leaving convertCase
                    // null, so isInitialized then reports false and writeTo throws; for example,
                    // reading number 4 stores null.
                    message.convertCase = ConvertCase.valueOf(input.readEnum());
                    break;
                case 2:
                    // mergeObject receives the current operand, so a second occurrence of field 2
                    // merges into the expression built from the first instead of discarding it;
                    // when operand is null a fresh one comes from the Expression schema.
                    message.operand = input.mergeObject(message.operand, Expression.getSchema());
                    break;
                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, ExpConvertCase message) throws IOException
    {
        // Fields are checked and written in number order; if convertCase is null nothing is
        // written, but if only operand is null field 1 has already been emitted when the exception
        // is thrown.
        if(message.convertCase == null)
            throw new UninitializedMessageException(message);
        // Writes the enum's own number rather than its ordinal, so the wire value for LOWER_CASE
        // is 1, not 0.
        output.writeEnum(1, message.convertCase.number, false);

        if(message.operand == null)
            throw new UninitializedMessageException(message);
        output.writeObject(2, message.operand, Expression.getSchema(), false);
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "convertCase";
            case 2: return "operand";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Names not in the map give 0, which is not a field number here.
        return number == null ? 0 : number.intValue();
    }

    private static final HashMap<String,Integer> __fieldMap = new HashMap<String,Integer>();
    static
    {
        __fieldMap.put("convertCase", 1);
        __fieldMap.put("operand", 2);
    }
    @Override
    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (obj == null || obj.getClass() != getClass()) {
        return false;
      }

      ExpConvertCase that = (ExpConvertCase) obj;
      // Compares both fields; operand equality depends on Expression's own equals.
      return Objects.equals(this.convertCase, that.convertCase) &&
          Objects.equals(this.operand, that.operand);
    }

    @Override
    public int hashCode() {
      return Objects.hash(convertCase, operand);
    }

    @Override
    public String toString() {
      return "ExpConvertCase{" +
          "convertCase=" + convertCase +
          ", operand=" + operand +
          '}';
    }
}
