/*
 * Pairs an extract rule with the expression it applies to, and acts as both its own protostuff
 * message and its own schema. A single shared instance is handed out as the schema, and the schema
 * methods work only on the message passed to them. Field 1 holds the rule and field 2 the operand;
 * both are nested messages written through their own schemas, and both must be set before writing.
 * Java serialization reuses the same schema, so readExternal and writeExternal exchange the same
 * length-delimited form.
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

public final class ExpExtract
      extends ExpressionBase
      implements Externalizable, Message<ExpExtract>, Schema<ExpExtract>
{

  public static Schema<ExpExtract> getSchema()
  {
      return DEFAULT_INSTANCE;
  }

  public static ExpExtract getDefaultInstance()
  {
      return DEFAULT_INSTANCE;
  }

  static final ExpExtract DEFAULT_INSTANCE = new ExpExtract();

  
  private ExtractRule rule;
  private Expression operand;

  /**
   * Externalizable needs this public no-argument constructor, because it builds the object before
   * calling readExternal; newMessage uses it too.
   */
  public ExpExtract()
  {
      
  }

  public ExpExtract(
      ExtractRule rule,
      Expression operand
  )
  {
      this.rule = rule;
      this.operand = operand;
  }

  // getters and setters

  // rule

  public ExtractRule getRule()
  {
      return rule;
  }

  
  public ExpExtract setRule(ExtractRule rule)
  {
      this.rule = rule;
      return this;
  }

  // operand

  public Expression getOperand()
  {
      return operand;
  }

  
  public ExpExtract setOperand(Expression operand)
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

    final ExpExtract that = (ExpExtract) obj;
    return Objects.equals(this.rule, that.rule)
        && Objects.equals(this.operand, that.operand);
  }

  @Override
  public int hashCode()
  {
    return Objects.hash(rule, operand);
  }

  @Override
  public String toString()
  {
    return "ExpExtract{"
        + "rule=" + rule + ", "
        + "operand=" + operand
        + '}';
  }

  // java serialization

  @Override
  public void readExternal(ObjectInput in) throws IOException
  {
      // Reads into this existing object instead of returning a new one, so a field already set
      // before the call is merged with the incoming data.
      GraphIOUtil.mergeDelimitedFrom(in, this, this);
  }

  @Override
  public void writeExternal(ObjectOutput out) throws IOException
  {
      GraphIOUtil.writeDelimitedTo(out, this, this);
  }

  // message method

  public Schema<ExpExtract> cachedSchema()
  {
      return DEFAULT_INSTANCE;
  }

  // schema methods

  public ExpExtract newMessage()
  {
      return new ExpExtract();
  }

  public Class<ExpExtract> typeClass()
  {
      return ExpExtract.class;
  }

  public String messageName()
  {
      return ExpExtract.class.getSimpleName();
  }

  public String messageFullName()
  {
      return ExpExtract.class.getName();
  }

  public boolean isInitialized(ExpExtract message)
  {
      return message.rule != null
          && message.operand != null;
  }

  public void mergeFrom(Input input, ExpExtract message) throws IOException
  {
      // protostuff reports field number 0 once the message is exhausted, so case 0 is the only way
      // out of the loop.
      for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
      {
          switch(number)
          {
              case 0:
                  return;
              case 1:
                  // mergeObject builds a new rule when the current one is null, and otherwise
                  // merges into it, so a field that appears twice combines both occurrences.
                  message.rule = input.mergeObject(message.rule, ExtractRule.getSchema());
                  break;

              case 2:
                  message.operand = input.mergeObject(message.operand, Expression.getSchema());
                  break;

              default:
                  input.handleUnknownField(number, this);
          }   
      }
  }


  public void writeTo(Output output, ExpExtract message) throws IOException
  {
      // The rule is checked before anything is written, but the operand is checked only after
      // field 1 is out, so a missing operand throws with the rule already in the output; false
      // marks the field as not repeated.
      if(message.rule == null)
          throw new UninitializedMessageException(message);
      output.writeObject(1, message.rule, ExtractRule.getSchema(), false);


      if(message.operand == null)
          throw new UninitializedMessageException(message);
      output.writeObject(2, message.operand, Expression.getSchema(), false);
  }

  public String getFieldName(int number)
  {
      switch(number)
      {
          case 1: return "rule";
          case 2: return "operand";
          default: return null;
      }
  }

  public int getFieldNumber(String name)
  {
      // A name that is not in the map gives 0, the number mergeFrom reads as end of message; for
      // example "operand" gives 2 and "value" gives 0.
      final Integer number = __fieldMap.get(name);
      return number == null ? 0 : number.intValue();
  }

  private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
  static
  {
      __fieldMap.put("rule", 1);
      __fieldMap.put("operand", 2);
  }
  

}
