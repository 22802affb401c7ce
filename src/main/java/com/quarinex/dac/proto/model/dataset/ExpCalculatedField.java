/*
 * Wraps one required expression string as a protostuff message that also serves as its own schema,
 * on top of the ExpressionBase supertype. getSchema, getDefaultInstance and cachedSchema all
 * return the one static default instance, whose schema methods operate on the message argument.
 * mergeFrom fills exp from field 1, writeTo emits it and rejects a null exp, and Java
 * Externalizable serialization is delegated to the same schema through delimited graph encoding.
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

public final class ExpCalculatedField extends ExpressionBase implements Externalizable, Message<ExpCalculatedField>, Schema<ExpCalculatedField>
{

    public static Schema<ExpCalculatedField> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static ExpCalculatedField getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Built during class initialization; every schema lookup on this type returns this same
     * object.
     */
    static final ExpCalculatedField DEFAULT_INSTANCE = new ExpCalculatedField();

    
    private String exp;

    public ExpCalculatedField()
    {
        
    }

    public ExpCalculatedField(
        String exp
    )
    {
        this.exp = exp;
    }

    public String getExp()
    {
        return exp;
    }

    public ExpCalculatedField setExp(String exp)
    {
        this.exp = exp;
        return this;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Merging into this instance means an exp present in the stream replaces the current one,
        // and an absent field leaves it unchanged.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<ExpCalculatedField> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    // schema methods

    public ExpCalculatedField newMessage()
    {
        return new ExpCalculatedField();
    }

    public Class<ExpCalculatedField> typeClass()
    {
        return ExpCalculatedField.class;
    }

    public String messageName()
    {
        return ExpCalculatedField.class.getSimpleName();
    }

    public String messageFullName()
    {
        return ExpCalculatedField.class.getName();
    }

    public boolean isInitialized(ExpCalculatedField message)
    {
        return 
            message.exp != null;
    }

    public void mergeFrom(Input input, ExpCalculatedField message) throws IOException
    {
        // Reads field numbers until 0, which marks end of input; a repeated field 1 keeps only the
        // last string read.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    message.exp = input.readString();
                    break;
                default:
                    // Unknown numbers are handed to the input's handleUnknownField and reading
                    // continues with the next field.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, ExpCalculatedField message) throws IOException
    {
        // Checked before any bytes are written, so a missing exp fails without emitting anything.
        if(message.exp == null)
            throw new UninitializedMessageException(message);
        output.writeString(1, message.exp, false);
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "exp";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Returns 0 for any name other than exp, a value no field uses.
        return number == null ? 0 : number.intValue();
    }

    private static final HashMap<String,Integer> __fieldMap = new HashMap<String,Integer>();
    static
    {
        __fieldMap.put("exp", 1);
    }
    @Override
    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (obj == null || obj.getClass() != getClass()) {
        return false;
      }

      ExpCalculatedField that = (ExpCalculatedField) obj;
      // Equality and hashCode depend only on exp, matching the single serialized field.
      return Objects.equals(this.exp, that.exp);
    }

    @Override
    public int hashCode() {
      return Objects.hash(exp);
    }

    @Override
    public String toString() {
      return "ExpCalculatedField{" +
          "exp=" + exp +
          '}';
    }
}
