/*
 * Holds a measure type with an optional operand expression, and serves as its own protostuff
 * message and schema. The measure type is a required enum, sent as field 1 by its number. The
 * operand is a nested message in field 2 that writeTo leaves out when it is null. The shared
 * default instance is returned wherever a schema is asked for, and Java serialization goes through
 * the same read and write methods.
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

public final class ExpMeasure
      extends ExpressionBase
      implements Externalizable, Message<ExpMeasure>, Schema<ExpMeasure>
{

  public static Schema<ExpMeasure> getSchema()
  {
      return DEFAULT_INSTANCE;
  }

  public static ExpMeasure getDefaultInstance()
  {
      return DEFAULT_INSTANCE;
  }

  /**
   * One shared instance, returned by getSchema, getDefaultInstance and cachedSchema; the schema
   * methods never touch its own fields.
   */
  static final ExpMeasure DEFAULT_INSTANCE = new ExpMeasure();

  
  private MeasureType measureType;
  private Expression operand;

  /**
   * Public no-argument constructor, needed by Externalizable to create the object before
   * readExternal and by newMessage.
   */
  public ExpMeasure()
  {
      
  }

  /**
   * Sets only the measure type, leaving the operand null, which writeTo and isInitialized both
   * accept.
   */
  public ExpMeasure(
      MeasureType measureType
  )
  {
      this.measureType = measureType;
  }

  // getters and setters

  // measureType

  public MeasureType getMeasureType()
  {
      return measureType;
  }

  
  public ExpMeasure setMeasureType(MeasureType measureType)
  {
      this.measureType = measureType;
      return this;
  }

  // operand

  public Expression getOperand()
  {
      return operand;
  }

  
  public ExpMeasure setOperand(Expression operand)
  {
      this.operand = operand;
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

    final ExpMeasure that = (ExpMeasure) obj;
    return Objects.equals(this.measureType, that.measureType)
        && Objects.equals(this.operand, that.operand);
  }

  @Override
  public int hashCode()
  {
    return Objects.hash(measureType, operand);
  }

  @Override
  public String toString()
  {
    return "ExpMeasure{"
        + "measureType=" + measureType + ", "
        + "operand=" + operand
        + '}';
  }

  // java serialization

  @Override
  public void readExternal(ObjectInput in) throws IOException
  {
      // Merges one length-delimited message from the stream into this object, so any values
      // already set may be replaced or combined.
      GraphIOUtil.mergeDelimitedFrom(in, this, this);
  }

  @Override
  public void writeExternal(ObjectOutput out) throws IOException
  {
      GraphIOUtil.writeDelimitedTo(out, this, this);
  }

  // message method

  public Schema<ExpMeasure> cachedSchema()
  {
      return DEFAULT_INSTANCE;
  }

  // schema methods

  public ExpMeasure newMessage()
  {
      return new ExpMeasure();
  }

  public Class<ExpMeasure> typeClass()
  {
      return ExpMeasure.class;
  }

  public String messageName()
  {
      return ExpMeasure.class.getSimpleName();
  }

  public String messageFullName()
  {
      return ExpMeasure.class.getName();
  }

  public boolean isInitialized(ExpMeasure message)
  {
      // Only the measure type is required; the operand may be null, matching writeTo, which throws
      // only for a missing measure type.
      return message.measureType != null;
  }

  public void mergeFrom(Input input, ExpMeasure message) throws IOException
  {
      // The input returns field number 0 at the end of the message, which is the only case that
      // leaves the loop.
      for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
      {
          switch(number)
          {
              case 0:
                  return;
              case 1:
                  // The wire carries the enum's number, which MeasureType.valueOf turns back into
                  // a constant; unlike the nested operand, a repeated field 1 replaces the earlier
                  // value.
                  message.measureType = MeasureType.valueOf(input.readEnum());
                  break;

              case 2:
                  // Merges into an operand that is already present, or builds a new one when it is
                  // null.
                  message.operand = input.mergeObject(message.operand, Expression.getSchema());
                  break;

              default:
                  input.handleUnknownField(number, this);
          }   
      }
  }


  public void writeTo(Output output, ExpMeasure message) throws IOException
  {
      if(message.measureType == null)
          throw new UninitializedMessageException(message);
      // Writes the constant's number field, the same value that mergeFrom passes to
      // MeasureType.valueOf when reading it back.
      output.writeEnum(1, message.measureType.number, false);

      // A null operand is simply left off the wire, so reading the message back leaves the operand
      // null again.
      if(message.operand != null)
          output.writeObject(2, message.operand, Expression.getSchema(), false);
  }

  public String getFieldName(int number)
  {
      switch(number)
      {
          case 1: return "measureType";
          case 2: return "operand";
          default: return null;
      }
  }

  public int getFieldNumber(String name)
  {
      final Integer number = __fieldMap.get(name);
      // Unknown names give 0, for example "measureType" gives 1 and "count" gives 0.
      return number == null ? 0 : number.intValue();
  }

  private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
  static
  {
      __fieldMap.put("measureType", 1);
      __fieldMap.put("operand", 2);
  }
  

}
