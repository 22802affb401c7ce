/*
 * Holds a pattern-replacement field transformation (a nested ReplacePatternRule, a ReplaceType and
 * an optional replacement string) and acts as its own protostuff schema. getSchema and
 * cachedSchema both return the shared DEFAULT_INSTANCE, and its schema methods work only on the
 * message passed to them, so that one instance can serve any read or write. readExternal and
 * writeExternal pass this object to GraphIOUtil as both message and schema, so Java serialization
 * goes through the same mergeFrom and writeTo as protostuff. Field numbers 1 to 3 must stay the
 * same in mergeFrom, writeTo, getFieldName and __fieldMap.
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
import java.util.HashMap;
import java.util.Objects;

public final class FieldReplacePattern extends FieldTransformationBase implements Externalizable, Message<FieldReplacePattern>, Schema<FieldReplacePattern>
{

  public static Schema<FieldReplacePattern> getSchema()
  {
    return DEFAULT_INSTANCE;
  }

  public static FieldReplacePattern getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }

  /**
   * Created when the class initializes and handed out by both static getters, so it also serves as
   * the schema object for the whole type.
   */
  static final FieldReplacePattern DEFAULT_INSTANCE = new FieldReplacePattern();

  private ReplacePatternRule rule;
  private ReplaceType replaceType;
  private String replacementValue;

  public FieldReplacePattern()
  {
    
  }

  /**
   * Sets the two fields that isInitialized and writeTo require; replacementValue stays null and is
   * left off the wire until it is set.
   */
  public FieldReplacePattern(
      ReplacePatternRule rule,
      ReplaceType replaceType
  )
  {
    this.rule = rule;
    this.replaceType = replaceType;
  }

  // getters and setters

  // rule

  public ReplacePatternRule getRule()
  {
    return rule;
  }


  public FieldReplacePattern setRule(ReplacePatternRule rule)
  {
    this.rule = rule;
    return this;
  }

  // replaceType

  public ReplaceType getReplaceType()
  {
    return replaceType;
  }


  public FieldReplacePattern setReplaceType(ReplaceType replaceType)
  {
    this.replaceType = replaceType;
    return this;
  }

  // replacementValue

  public String getReplacementValue()
  {
    return replacementValue;
  }


  public FieldReplacePattern setReplacementValue(String replacementValue)
  {
    this.replacementValue = replacementValue;
    return this;
  }

  //hashCode/equals/toString

  @Override public boolean equals(Object o)
  {
    if (this == o) {
      return true;
    }
    // Comparing getClass rather than using instanceof means only exact FieldReplacePattern
    // instances can be equal.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FieldReplacePattern that = (FieldReplacePattern) o;
    return Objects.equals(rule, that.rule) &&
        Objects.equals(replaceType, that.replaceType) &&
        Objects.equals(replacementValue, that.replacementValue);
  }

  @Override public int hashCode()
  {
    return Objects.hash(rule, replaceType, replacementValue);
  }

  @Override public String toString()
  {
    return "FieldReplacePattern{" +
        "rule=" + rule +
        ", replaceType=" + replaceType +
        ", replacementValue=" + replacementValue +
        '}';
  }

  // java serialization

  @Override public void readExternal(ObjectInput in) throws IOException
  {
    // Reads one length-delimited message from the stream and merges it into this object through
    // mergeFrom, so fields absent from the stream keep their current values.
    GraphIOUtil.mergeDelimitedFrom(in, this, this);
  }

  @Override public void writeExternal(ObjectOutput out) throws IOException
  {
    GraphIOUtil.writeDelimitedTo(out, this, this);
  }

  // message method

  public Schema<FieldReplacePattern> cachedSchema()
  {
    return DEFAULT_INSTANCE;
  }

  // schema methods

  public FieldReplacePattern newMessage()
  {
    return new FieldReplacePattern();
  }

  public Class<FieldReplacePattern> typeClass()
  {
    return FieldReplacePattern.class;
  }

  public String messageName()
  {
    return FieldReplacePattern.class.getSimpleName();
  }

  public String messageFullName()
  {
    return FieldReplacePattern.class.getName();
  }

  /**
   * Only rule and replaceType are required, which matches the checks in writeTo; replacementValue
   * may be null.
   */
  public boolean isInitialized(FieldReplacePattern message)
  {
    return
        message.rule != null
        && message.replaceType != null;
  }

  public void mergeFrom(Input input, FieldReplacePattern message) throws IOException
  {
    // readFieldNumber returns 0 once the message ends, and case 0 is the loop's only exit.
    for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
    {
      switch(number)
      {
        case 0:
          return;
        case 1:

          // mergeObject merges into the rule already held, if there is one, instead of replacing
          // it outright.
          message.rule = input.mergeObject(message.rule, ReplacePatternRule.getSchema());
          break;

        case 2:
          message.replaceType = ReplaceType.valueOf(input.readEnum());
          break;
        case 3:
          message.replacementValue = input.readString();
          break;
        default:
          // Unknown field numbers go to the input's handler, so data carrying extra fields can
          // still be read.
          input.handleUnknownField(number, this);
      }
    }
  }


  public void writeTo(Output output, FieldReplacePattern message) throws IOException
  {
    // Required fields are checked as writing reaches them: a null rule throws before anything is
    // written, but a null replaceType throws after field 1 is already on the output.
    if(message.rule == null)
      throw new UninitializedMessageException(message);
    output.writeObject(1, message.rule, ReplacePatternRule.getSchema(), false);


    if(message.replaceType == null)
      throw new UninitializedMessageException(message);
    output.writeEnum(2, message.replaceType.number, false);

    if(message.replacementValue != null)
      output.writeString(3, message.replacementValue, false);
  }

  public String getFieldName(int number)
  {
    switch(number)
    {
      case 1: return "rule";
      case 2: return "replaceType";
      case 3: return "replacementValue";
      default: return null;
    }
  }

  public int getFieldNumber(String name)
  {
    final Integer number = __fieldMap.get(name);
    // Unknown names map to 0, the value mergeFrom treats as end of message, so 0 never names a
    // real field.
    return number == null ? 0 : number.intValue();
  }

  private static final HashMap<String, Integer> __fieldMap = new HashMap<>();
  static
  {
    __fieldMap.put("rule", 1);
    __fieldMap.put("replaceType", 2);
    __fieldMap.put("replacementValue", 3);
  }

}
