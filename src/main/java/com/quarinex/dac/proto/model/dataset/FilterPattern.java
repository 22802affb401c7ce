/*
 * Wraps a single ReplacePatternRule as a filter and acts as its own protostuff schema through a
 * shared default instance. The rule is field 1, stored as a nested message encoded with
 * ReplacePatternRule's schema. It is required, so writeTo throws without it and isInitialized
 * checks only it. Java serialization goes through GraphIOUtil into the same mergeFrom and writeTo.
 */
package com.quarinex.dac.proto.model.dataset;

import com.quarinex.dac.explore.model.FilterBase;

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

public final class FilterPattern extends FilterBase
    implements Externalizable, Message<FilterPattern>, Schema<FilterPattern>
{

  public static Schema<FilterPattern> getSchema()
  {
    return DEFAULT_INSTANCE;
  }

  public static FilterPattern getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }

  /**
   * Shared instance returned by getSchema and cachedSchema; its schema methods work on the message
   * argument only.
   */
  static final FilterPattern DEFAULT_INSTANCE = new FilterPattern();

  
  private ReplacePatternRule rule;

  public FilterPattern()
  {
    
  }

  public FilterPattern(
    ReplacePatternRule rule
  )
  {
    this.rule = rule;
  }

  

  // getters and setters

  // rule

  public ReplacePatternRule getRule()
  {
    return rule;
  }

  
  public FilterPattern setRule(ReplacePatternRule rule)
  {
    this.rule = rule;
    return this;
  }

  // java serialization

  public void readExternal(ObjectInput in) throws IOException
  {
    // Merges a delimited stream into this object; an existing rule is merged into, not replaced.
    GraphIOUtil.mergeDelimitedFrom(in, this, this);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    FilterPattern that = (FilterPattern) obj;
    // Equality rests entirely on ReplacePatternRule.equals.
    return Objects.equals(this.rule, that.rule);
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.rule);
  }

  @Override
  public String toString() {
    return "FilterPattern{" +
      "rule=" + rule +
      '}';
  }

  public void writeExternal(ObjectOutput out) throws IOException
  {
    GraphIOUtil.writeDelimitedTo(out, this, this);
  }

  // message method

  public Schema<FilterPattern> cachedSchema()
  {
    return DEFAULT_INSTANCE;
  }

  // schema methods

  public FilterPattern newMessage()
  {
    return new FilterPattern();
  }

  public Class<FilterPattern> typeClass()
  {
    return FilterPattern.class;
  }

  public String messageName()
  {
    return FilterPattern.class.getSimpleName();
  }

  public String messageFullName()
  {
    return FilterPattern.class.getName();
  }

  public boolean isInitialized(FilterPattern message)
  {
    return
      message.rule != null;
  }

  public void mergeFrom(Input input, FilterPattern message) throws IOException
  {
    // Loops until readFieldNumber returns 0; a repeated field 1 is merged into the rule read
    // earlier, because mergeObject receives the current value.
    for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
    {
      switch(number)
      {
        case 0:
          return;
        case 1:
          message.rule = input.mergeObject(message.rule, ReplacePatternRule.getSchema());
          break;

        default:
          input.handleUnknownField(number, this);
      }
    }
  }


  public void writeTo(Output output, FilterPattern message) throws IOException
  {
    // A null rule aborts with UninitializedMessageException before anything is written.
    if(message.rule == null)
      throw new UninitializedMessageException(message);
    // Written as a nested message using ReplacePatternRule's schema; false means the field is not
    // repeated.
    output.writeObject(1, message.rule, ReplacePatternRule.getSchema(), false);

  }

  public String getFieldName(int number)
  {
    switch(number)
    {
      case 1: return "rule";
      default: return null;
    }
  }

  public int getFieldNumber(String name)
  {
    final Integer number = __fieldMap.get(name);
    // 0 stands for an unknown name, e.g. "rule" gives 1 and "rules" gives 0.
    return number == null ? 0 : number.intValue();
  }

  /**
   * Must stay in step with getFieldName and the field number used in mergeFrom and writeTo.
   */
  private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
  static
  {
    __fieldMap.put("rule", 1);
  }
  
}
