/*
 * Joins a field transformation to the expression it transforms, and serves as its own protostuff
 * message and schema so that one class holds both the values and the wire format. getSchema,
 * getDefaultInstance and cachedSchema all return one shared instance, while mergeFrom and writeTo
 * read and write only the message they are given. Field 1 carries the transformation and field 2
 * the operand, both nested messages encoded through their own schemas. Both are required on write,
 * and Java serialization passes through the same schema methods.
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

public final class ExpFieldTransformation
      extends ExpressionBase
      implements Externalizable, Message<ExpFieldTransformation>, Schema<ExpFieldTransformation>
{

  public static Schema<ExpFieldTransformation> getSchema()
  {
      return DEFAULT_INSTANCE;
  }

  public static ExpFieldTransformation getDefaultInstance()
  {
      return DEFAULT_INSTANCE;
  }

  /**
   * Shared instance used as the schema; mergeFrom and writeTo act on their message argument, not
   * on this instance's own fields.
   */
  static final ExpFieldTransformation DEFAULT_INSTANCE = new ExpFieldTransformation();

  
  private FieldTransformation transformation;
  private Expression operand;

  /**
   * Left empty on purpose: Externalizable requires a public no-argument constructor to create the
   * object before readExternal fills it.
   */
  public ExpFieldTransformation()
  {
      
  }

  public ExpFieldTransformation(
      FieldTransformation transformation,
      Expression operand
  )
  {
      this.transformation = transformation;
      this.operand = operand;
  }

  // getters and setters

  // transformation

  public FieldTransformation getTransformation()
  {
      return transformation;
  }

  
  public ExpFieldTransformation setTransformation(FieldTransformation transformation)
  {
      this.transformation = transformation;
      return this;
  }

  // operand

  public Expression getOperand()
  {
      return operand;
  }

  
  public ExpFieldTransformation setOperand(Expression operand)
  {
      this.operand = operand;
      return this;
  }

  /**
   * Compares the two fields by value, so two separately decoded copies of the same data are equal
   * and give the same hashCode.
   */
  @Override
  public boolean equals(Object obj)
  {
    if (this == obj) {
        return true;
    }
    if (obj == null || this.getClass() != obj.getClass()) {
        return false;
    }

    final ExpFieldTransformation that = (ExpFieldTransformation) obj;
    return Objects.equals(this.transformation, that.transformation)
        && Objects.equals(this.operand, that.operand);
  }

  @Override
  public int hashCode()
  {
    return Objects.hash(transformation, operand);
  }

  @Override
  public String toString()
  {
    return "ExpFieldTransformation{"
        + "transformation=" + transformation + ", "
        + "operand=" + operand
        + '}';
  }

  // java serialization

  @Override
  public void readExternal(ObjectInput in) throws IOException
  {
      // GraphIOUtil reads one length-delimited message into this object, merging with any fields
      // that were set before the call.
      GraphIOUtil.mergeDelimitedFrom(in, this, this);
  }

  @Override
  public void writeExternal(ObjectOutput out) throws IOException
  {
      GraphIOUtil.writeDelimitedTo(out, this, this);
  }

  // message method

  public Schema<ExpFieldTransformation> cachedSchema()
  {
      return DEFAULT_INSTANCE;
  }

  // schema methods

  public ExpFieldTransformation newMessage()
  {
      return new ExpFieldTransformation();
  }

  public Class<ExpFieldTransformation> typeClass()
  {
      return ExpFieldTransformation.class;
  }

  public String messageName()
  {
      return ExpFieldTransformation.class.getSimpleName();
  }

  public String messageFullName()
  {
      return ExpFieldTransformation.class.getName();
  }

  /**
   * Requires the same two fields that writeTo checks, so a message that passes here can be written
   * without UninitializedMessageException.
   */
  public boolean isInitialized(ExpFieldTransformation message)
  {
      return message.transformation != null
          && message.operand != null;
  }

  public void mergeFrom(Input input, ExpFieldTransformation message) throws IOException
  {
      // Keeps reading field numbers until the input returns 0 at the end of the message; each
      // occurrence of a field is handled as it arrives.
      for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
      {
          switch(number)
          {
              case 0:
                  return;
              case 1:
                  // mergeObject merges into the current transformation if one is already set,
                  // rather than replacing it, and creates one when it is null.
                  message.transformation = input.mergeObject(message.transformation, FieldTransformation.getSchema());
                  break;

              case 2:
                  message.operand = input.mergeObject(message.operand, Expression.getSchema());
                  break;

              default:
                  // Any other field number goes to the input to be dealt with there, and the loop
                  // then carries on with the next field.
                  input.handleUnknownField(number, this);
          }   
      }
  }


  public void writeTo(Output output, ExpFieldTransformation message) throws IOException
  {
      // The transformation is checked and written before the operand is checked, so a null operand
      // throws after field 1 has already been written.
      if(message.transformation == null)
          throw new UninitializedMessageException(message);
      output.writeObject(1, message.transformation, FieldTransformation.getSchema(), false);


      if(message.operand == null)
          throw new UninitializedMessageException(message);
      output.writeObject(2, message.operand, Expression.getSchema(), false);
  }

  public String getFieldName(int number)
  {
      switch(number)
      {
          // Gives the reverse of __fieldMap, with null for any number other than 1 or 2.
          case 1: return "transformation";
          case 2: return "operand";
          default: return null;
      }
  }

  public int getFieldNumber(String name)
  {
      // A missing name maps to 0, for example "transformation" gives 1 and "input" gives 0.
      final Integer number = __fieldMap.get(name);
      return number == null ? 0 : number.intValue();
  }

  private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
  static
  {
      __fieldMap.put("transformation", 1);
      __fieldMap.put("operand", 2);
  }
  

}
