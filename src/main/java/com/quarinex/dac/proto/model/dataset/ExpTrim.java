/*
 * Pairs a trim type with the expression it trims, and is its own protostuff message and schema.
 * Here field 1 is the nested operand expression and field 2 the trim type enum, sent by its
 * number, the reverse of the other expression classes. Both fields are required by isInitialized
 * and writeTo. A single shared instance serves as the schema, and readExternal and writeExternal
 * reuse the same methods for Java serialization.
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
import java.util.Objects;

public final class ExpTrim
      extends ExpressionBase
      implements Externalizable, Message<ExpTrim>, Schema<ExpTrim>
{

  public static Schema<ExpTrim> getSchema()
  {
      return DEFAULT_INSTANCE;
  }

  public static ExpTrim getDefaultInstance()
  {
      return DEFAULT_INSTANCE;
  }

  /**
   * Shared schema instance; mergeFrom and writeTo act only on the message they receive, not on
   * this instance's own fields.
   */
  static final ExpTrim DEFAULT_INSTANCE = new ExpTrim();

  
  private Expression operand;
  private TrimType trimType;

  /**
   * Externalizable requires a public no-argument constructor to create the object before
   * readExternal populates it.
   */
  public ExpTrim()
  {
      
  }

  public ExpTrim(
      Expression operand,
      TrimType trimType
  )
  {
      this.operand = operand;
      this.trimType = trimType;
  }

  // getters and setters

  // operand

  public Expression getOperand()
  {
      return operand;
  }

  
  public ExpTrim setOperand(Expression operand)
  {
      this.operand = operand;
      return this;
  }

  // trimType

  public TrimType getTrimType()
  {
      return trimType;
  }

  
  public ExpTrim setTrimType(TrimType trimType)
  {
      this.trimType = trimType;
      return this;
  }

  @Override
  public boolean equals(Object obj)
  {
    if (this == obj) {
        return true;
    }
    if (obj == null || this.getClass() != obj.getClass()) {
        return false;
    }

    final ExpTrim that = (ExpTrim) obj;
    return Objects.equals(this.operand, that.operand)
        && Objects.equals(this.trimType, that.trimType);
  }

  @Override
  public int hashCode()
  {
    return Objects.hash(operand, trimType);
  }

  @Override
  public String toString()
  {
    return "ExpTrim{"
        + "operand=" + operand + ", "
        + "trimType=" + trimType
        + '}';
  }

  // java serialization

  @Override
  public void readExternal(ObjectInput in) throws IOException
  {
      // Reads one length-delimited message into this object, so values already present are merged
      // with those from the stream rather than cleared first.
      GraphIOUtil.mergeDelimitedFrom(in, this, this);
  }

  @Override
  public void writeExternal(ObjectOutput out) throws IOException
  {
      GraphIOUtil.writeDelimitedTo(out, this, this);
  }

  // message method

  public Schema<ExpTrim> cachedSchema()
  {
      return DEFAULT_INSTANCE;
  }

  // schema methods

  public ExpTrim newMessage()
  {
      return new ExpTrim();
  }

  public Class<ExpTrim> typeClass()
  {
      return ExpTrim.class;
  }

  public String messageName()
  {
      return ExpTrim.class.getSimpleName();
  }

  public String messageFullName()
  {
      return ExpTrim.class.getName();
  }

  /**
   * Checks the same two fields that writeTo rejects when null, so a true result means writeTo will
   * not throw UninitializedMessageException.
   */
  public boolean isInitialized(ExpTrim message)
  {
      return message.operand != null
          && message.trimType != null;
  }

  public void mergeFrom(Input input, ExpTrim message) throws IOException
  {
      // Loops until the input yields 0, its marker for the end of the message.
      for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
      {
          switch(number)
          {
              case 0:
                  return;
              case 1:
                  // Field 1 is the nested operand; mergeObject merges it into an existing operand
                  // or creates one when it is null.
                  message.operand = input.mergeObject(message.operand, Expression.getSchema());
                  break;

              case 2:
                  // Field 2 carries the enum's number, which TrimType.valueOf turns back into a
                  // constant; a later occurrence replaces an earlier one.
                  message.trimType = TrimType.valueOf(input.readEnum());
                  break;

              default:
                  // Field numbers other than 1 and 2 are handed back to the input, and reading
                  // carries on with the next field.
                  input.handleUnknownField(number, this);
          }   
      }
  }


  public void writeTo(Output output, ExpTrim message) throws IOException
  {
      // Operand first, matching field number 1; if the trim type is null, the exception comes
      // after the operand has already been written.
      if(message.operand == null)
          throw new UninitializedMessageException(message);
      output.writeObject(1, message.operand, Expression.getSchema(), false);


      if(message.trimType == null)
          throw new UninitializedMessageException(message);
      // Writes the constant's number field, the value mergeFrom passes to TrimType.valueOf when
      // reading.
      output.writeEnum(2, message.trimType.number, false);
  }

  public String getFieldName(int number)
  {
      switch(number)
      {
          case 1: return "operand";
          case 2: return "trimType";
          default: return null;
      }
  }

  public int getFieldNumber(String name)
  {
      final Integer number = __fieldMap.get(name);
      // Names missing from the map give 0, for example "trimType" gives 2 and "side" gives 0.
      return number == null ? 0 : number.intValue();
  }

  private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
  static
  {
      __fieldMap.put("operand", 1);
      __fieldMap.put("trimType", 2);
  }
  

}
