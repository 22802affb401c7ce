/*
 * Describes a value-replacement field transformation: a list of values to replace, a replaceNull
 * flag, and an optional replacement type, value and data type. The class acts as its own
 * protostuff schema through the shared DEFAULT_INSTANCE, and readExternal and writeExternal route
 * Java serialization through the same mergeFrom and writeTo. replaceNull is the single required
 * field; isInitialized checks it and writeTo enforces it. The list travels as repeated field 1,
 * one string per element, and is rebuilt one element at a time on read.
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public final class FieldReplaceValue extends FieldTransformationBase implements Externalizable, Message<FieldReplaceValue>, Schema<FieldReplaceValue>
{

  public static Schema<FieldReplaceValue> getSchema()
  {
    return DEFAULT_INSTANCE;
  }

  public static FieldReplaceValue getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }

  static final FieldReplaceValue DEFAULT_INSTANCE = new FieldReplaceValue();

  /**
   * Null until values are set or read; mergeFrom creates it when the first element arrives.
   */
  private List<String> replacedValues;
  private Boolean replaceNull;
  private ReplaceType replaceType;
  private String replacementValue;
  private DataType replacementType;

  public FieldReplaceValue()
  {
    
  }

  /**
   * Sets only the required replaceNull; the list and the optional fields start null.
   */
  public FieldReplaceValue(
      Boolean replaceNull
  )
  {
    this.replaceNull = replaceNull;
  }

  // getters and setters

  // replacedValues

  public List<String> getReplacedValuesList()
  {
    // Returns the stored list itself, so changes made through it change this message.
    return replacedValues;
  }


  public FieldReplaceValue setReplacedValuesList(List<String> replacedValues)
  {
    this.replacedValues = replacedValues;
    return this;
  }

  // replaceNull

  public Boolean getReplaceNull()
  {
    return replaceNull;
  }


  public FieldReplaceValue setReplaceNull(Boolean replaceNull)
  {
    this.replaceNull = replaceNull;
    return this;
  }

  // replaceType

  public ReplaceType getReplaceType()
  {
    return replaceType;
  }


  public FieldReplaceValue setReplaceType(ReplaceType replaceType)
  {
    this.replaceType = replaceType;
    return this;
  }

  // replacementValue

  public String getReplacementValue()
  {
    return replacementValue;
  }


  public FieldReplaceValue setReplacementValue(String replacementValue)
  {
    this.replacementValue = replacementValue;
    return this;
  }

  // replacementType

  public DataType getReplacementType()
  {
    return replacementType;
  }


  public FieldReplaceValue setReplacementType(DataType replacementType)
  {
    this.replacementType = replacementType;
    return this;
  }

  //hashCode/equals/toString

  @Override public boolean equals(Object o)
  {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FieldReplaceValue that = (FieldReplaceValue) o;
    // List equality depends on order, so ["a","b"] and ["b","a"] make unequal messages.
    return Objects.equals(replacedValues, that.replacedValues) &&
        Objects.equals(replaceNull, that.replaceNull) &&
        Objects.equals(replaceType, that.replaceType) &&
        Objects.equals(replacementValue, that.replacementValue) &&
        Objects.equals(replacementType, that.replacementType);
  }

  @Override public int hashCode()
  {
    return Objects.hash(replacedValues, replaceNull, replaceType, replacementValue, replacementType);
  }

  @Override public String toString()
  {
    return "FieldReplaceValue{" +
        "replacedValues=" + replacedValues +
        ", replaceNull=" + replaceNull +
        ", replaceType=" + replaceType +
        ", replacementValue=" + replacementValue +
        ", replacementType=" + replacementType +
        '}';
  }

  // java serialization

  @Override public void readExternal(ObjectInput in) throws IOException
  {
    GraphIOUtil.mergeDelimitedFrom(in, this, this);
  }

  @Override public void writeExternal(ObjectOutput out) throws IOException
  {
    GraphIOUtil.writeDelimitedTo(out, this, this);
  }

  // message method

  public Schema<FieldReplaceValue> cachedSchema()
  {
    return DEFAULT_INSTANCE;
  }

  // schema methods

  public FieldReplaceValue newMessage()
  {
    return new FieldReplaceValue();
  }

  public Class<FieldReplaceValue> typeClass()
  {
    return FieldReplaceValue.class;
  }

  public String messageName()
  {
    return FieldReplaceValue.class.getSimpleName();
  }

  public String messageFullName()
  {
    return FieldReplaceValue.class.getName();
  }

  public boolean isInitialized(FieldReplaceValue message)
  {
    // Only replaceNull is required, so a message with no replaced values is still initialized.
    return
        message.replaceNull != null;
  }

  public void mergeFrom(Input input, FieldReplaceValue message) throws IOException
  {
    // Loops over field numbers until readFieldNumber returns 0 at the end of the message.
    for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
    {
      switch(number)
      {
        case 0:
          return;
        case 1:
          // Each field-1 entry appends one string, so merging "b" into a message already holding
          // ["a"] gives ["a","b"] rather than replacing the list.
          if(message.replacedValues == null)
            message.replacedValues = new ArrayList<>();
          message.replacedValues.add(input.readString());
          break;
        case 2:
          message.replaceNull = input.readBool();
          break;
        case 3:
          message.replaceType = ReplaceType.valueOf(input.readEnum());
          break;
        case 4:
          message.replacementValue = input.readString();
          break;
        case 5:
          // The enum arrives as its number and is mapped back with valueOf, the reverse of writing
          // .number.
          message.replacementType = DataType.valueOf(input.readEnum());
          break;
        default:
          input.handleUnknownField(number, this);
      }
    }
  }


  public void writeTo(Output output, FieldReplaceValue message) throws IOException
  {
    // A null list writes nothing for field 1, the same as an empty list, so an empty list comes
    // back as null after a round trip.
    if(message.replacedValues != null)
    {
      for(String replacedValues : message.replacedValues)
      {
        // Null elements are skipped, so ["a", null, "b"] reads back as ["a","b"]; the true flag
        // marks field 1 as repeated.
        if(replacedValues != null)
          output.writeString(1, replacedValues, true);
      }
    }


    // Checked after the list, so a missing replaceNull throws once any field-1 strings are already
    // on the output.
    if(message.replaceNull == null)
      throw new UninitializedMessageException(message);
    output.writeBool(2, message.replaceNull, false);

    if(message.replaceType != null)
      output.writeEnum(3, message.replaceType.number, false);

    if(message.replacementValue != null)
      output.writeString(4, message.replacementValue, false);

    if(message.replacementType != null)
      output.writeEnum(5, message.replacementType.number, false);
  }

  public String getFieldName(int number)
  {
    switch(number)
    {
      case 1: return "replacedValues";
      case 2: return "replaceNull";
      case 3: return "replaceType";
      case 4: return "replacementValue";
      case 5: return "replacementType";
      default: return null;
    }
  }

  public int getFieldNumber(String name)
  {
    final Integer number = __fieldMap.get(name);
    // Unknown names map to 0, which is never a field number here because mergeFrom reads it as end
    // of message.
    return number == null ? 0 : number.intValue();
  }

  private static final HashMap<String, Integer> __fieldMap = new HashMap<>();
  static
  {
    __fieldMap.put("replacedValues", 1);
    __fieldMap.put("replaceNull", 2);
    __fieldMap.put("replaceType", 3);
    __fieldMap.put("replacementValue", 4);
    __fieldMap.put("replacementType", 5);
  }

}
