/*
 * Describes a range-replacement field transformation: string lower and upper bounds with optional
 * inclusivity flags, a keepNull flag, and an optional replacement type, value and data type. The
 * class acts as its own protostuff schema through the shared DEFAULT_INSTANCE, which getSchema and
 * cachedSchema return. GraphIOUtil routes Java serialization through the same mergeFrom and
 * writeTo. keepNull is the only required field: isInitialized checks it, writeTo throws without
 * it, and the one-argument constructor sets it. The eight field numbers appear in mergeFrom,
 * writeTo, getFieldName and __fieldMap, and all four must agree.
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

public final class FieldReplaceRange extends FieldTransformationBase implements Externalizable, Message<FieldReplaceRange>, Schema<FieldReplaceRange>
{

  public static Schema<FieldReplaceRange> getSchema()
  {
    return DEFAULT_INSTANCE;
  }

  public static FieldReplaceRange getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }

  static final FieldReplaceRange DEFAULT_INSTANCE = new FieldReplaceRange();

  /**
   * Bounds are held as strings; nothing in this class parses or compares them.
   */
  private String lowerBound;
  private String upperBound;
  /**
   * Boxed Booleans let null mean "never set", and writeTo relies on that to leave optional flags
   * off the wire.
   */
  private Boolean keepNull;
  private ReplaceType replaceType;
  private String replacementValue;
  private DataType replacementType;
  private Boolean lowerBoundInclusive;
  private Boolean upperBoundInclusive;

  public FieldReplaceRange()
  {
    
  }

  /**
   * Sets only the required keepNull; every other field starts null and is not written until set.
   */
  public FieldReplaceRange(
      Boolean keepNull
  )
  {
    this.keepNull = keepNull;
  }

  // getters and setters

  // lowerBound

  public String getLowerBound()
  {
    return lowerBound;
  }


  /**
   * Each setter returns this so calls can be chained, e.g. new
   * FieldReplaceRange(true).setLowerBound("1").setUpperBound("10").
   */
  public FieldReplaceRange setLowerBound(String lowerBound)
  {
    this.lowerBound = lowerBound;
    return this;
  }

  // upperBound

  public String getUpperBound()
  {
    return upperBound;
  }


  public FieldReplaceRange setUpperBound(String upperBound)
  {
    this.upperBound = upperBound;
    return this;
  }

  // keepNull

  public Boolean getKeepNull()
  {
    return keepNull;
  }


  public FieldReplaceRange setKeepNull(Boolean keepNull)
  {
    this.keepNull = keepNull;
    return this;
  }

  // replaceType

  public ReplaceType getReplaceType()
  {
    return replaceType;
  }


  public FieldReplaceRange setReplaceType(ReplaceType replaceType)
  {
    this.replaceType = replaceType;
    return this;
  }

  // replacementValue

  public String getReplacementValue()
  {
    return replacementValue;
  }


  public FieldReplaceRange setReplacementValue(String replacementValue)
  {
    this.replacementValue = replacementValue;
    return this;
  }

  // replacementType

  public DataType getReplacementType()
  {
    return replacementType;
  }


  public FieldReplaceRange setReplacementType(DataType replacementType)
  {
    this.replacementType = replacementType;
    return this;
  }

  // lowerBoundInclusive

  public Boolean getLowerBoundInclusive()
  {
    return lowerBoundInclusive;
  }


  public FieldReplaceRange setLowerBoundInclusive(Boolean lowerBoundInclusive)
  {
    this.lowerBoundInclusive = lowerBoundInclusive;
    return this;
  }

  // upperBoundInclusive

  public Boolean getUpperBoundInclusive()
  {
    return upperBoundInclusive;
  }


  public FieldReplaceRange setUpperBoundInclusive(Boolean upperBoundInclusive)
  {
    this.upperBoundInclusive = upperBoundInclusive;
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
    FieldReplaceRange that = (FieldReplaceRange) o;
    // All eight fields take part, and Objects.equals treats two nulls as equal, so an unset flag
    // differs from an explicit false.
    return Objects.equals(lowerBound, that.lowerBound) &&
        Objects.equals(upperBound, that.upperBound) &&
        Objects.equals(keepNull, that.keepNull) &&
        Objects.equals(replaceType, that.replaceType) &&
        Objects.equals(replacementValue, that.replacementValue) &&
        Objects.equals(replacementType, that.replacementType) &&
        Objects.equals(lowerBoundInclusive, that.lowerBoundInclusive) &&
        Objects.equals(upperBoundInclusive, that.upperBoundInclusive);
  }

  @Override public int hashCode()
  {
    // Hashes the same eight fields equals compares, so equal instances get equal hash codes.
    return Objects.hash(lowerBound, upperBound, keepNull, replaceType, replacementValue, replacementType, lowerBoundInclusive, upperBoundInclusive);
  }

  @Override public String toString()
  {
    return "FieldReplaceRange{" +
        "lowerBound=" + lowerBound +
        ", upperBound=" + upperBound +
        ", keepNull=" + keepNull +
        ", replaceType=" + replaceType +
        ", replacementValue=" + replacementValue +
        ", replacementType=" + replacementType +
        ", lowerBoundInclusive=" + lowerBoundInclusive +
        ", upperBoundInclusive=" + upperBoundInclusive +
        '}';
  }

  // java serialization

  @Override public void readExternal(ObjectInput in) throws IOException
  {
    // Merges a length-delimited message from the stream into this object via mergeFrom; fields not
    // present keep their values.
    GraphIOUtil.mergeDelimitedFrom(in, this, this);
  }

  @Override public void writeExternal(ObjectOutput out) throws IOException
  {
    GraphIOUtil.writeDelimitedTo(out, this, this);
  }

  // message method

  public Schema<FieldReplaceRange> cachedSchema()
  {
    return DEFAULT_INSTANCE;
  }

  // schema methods

  public FieldReplaceRange newMessage()
  {
    return new FieldReplaceRange();
  }

  public Class<FieldReplaceRange> typeClass()
  {
    return FieldReplaceRange.class;
  }

  public String messageName()
  {
    return FieldReplaceRange.class.getSimpleName();
  }

  public String messageFullName()
  {
    return FieldReplaceRange.class.getName();
  }

  /**
   * Only keepNull is checked, so an instance with no bounds at all still counts as initialized.
   */
  public boolean isInitialized(FieldReplaceRange message)
  {
    return
        message.keepNull != null;
  }

  public void mergeFrom(Input input, FieldReplaceRange message) throws IOException
  {
    // Each pass reads one field number; 0 marks the end of the message and returns.
    for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
    {
      switch(number)
      {
        case 0:
          return;
        case 1:
          message.lowerBound = input.readString();
          break;
        case 2:
          message.upperBound = input.readString();
          break;
        case 3:
          // readBool yields a primitive that is autoboxed into the Boolean field.
          message.keepNull = input.readBool();
          break;
        case 4:
          // The wire carries the enum's number, which valueOf maps back, mirroring the .number
          // that writeTo writes.
          message.replaceType = ReplaceType.valueOf(input.readEnum());
          break;
        case 5:
          message.replacementValue = input.readString();
          break;
        case 6:
          message.replacementType = DataType.valueOf(input.readEnum());
          break;
        case 7:
          message.lowerBoundInclusive = input.readBool();
          break;
        case 8:
          message.upperBoundInclusive = input.readBool();
          break;
        default:
          // Field numbers outside 1 to 8 go to the input's handler instead of stopping the read.
          input.handleUnknownField(number, this);
      }
    }
  }


  public void writeTo(Output output, FieldReplaceRange message) throws IOException
  {
    // Optional fields are written only when non-null, so a round trip keeps the difference between
    // unset and set.
    if(message.lowerBound != null)
      output.writeString(1, message.lowerBound, false);

    if(message.upperBound != null)
      output.writeString(2, message.upperBound, false);


    // keepNull is checked only after the bounds, so a missing keepNull throws after fields 1 and 2
    // may already be on the output.
    if(message.keepNull == null)
      throw new UninitializedMessageException(message);
    // Unboxing cannot fail here because of the null check just above.
    output.writeBool(3, message.keepNull, false);

    if(message.replaceType != null)
      output.writeEnum(4, message.replaceType.number, false);

    if(message.replacementValue != null)
      output.writeString(5, message.replacementValue, false);

    if(message.replacementType != null)
      output.writeEnum(6, message.replacementType.number, false);

    // These null checks also keep the Boolean flags from being unboxed while unset.
    if(message.lowerBoundInclusive != null)
      output.writeBool(7, message.lowerBoundInclusive, false);

    if(message.upperBoundInclusive != null)
      output.writeBool(8, message.upperBoundInclusive, false);
  }

  public String getFieldName(int number)
  {
    switch(number)
    {
      case 1: return "lowerBound";
      case 2: return "upperBound";
      case 3: return "keepNull";
      case 4: return "replaceType";
      case 5: return "replacementValue";
      case 6: return "replacementType";
      case 7: return "lowerBoundInclusive";
      case 8: return "upperBoundInclusive";
      default: return null;
    }
  }

  public int getFieldNumber(String name)
  {
    final Integer number = __fieldMap.get(name);
    // Unknown names give 0, the number mergeFrom reads as end of message, so no real field uses
    // it.
    return number == null ? 0 : number.intValue();
  }

  /**
   * Filled once by the static block below and only read afterwards; its keys must match the names
   * getFieldName returns.
   */
  private static final HashMap<String, Integer> __fieldMap = new HashMap<>();
  static
  {
    __fieldMap.put("lowerBound", 1);
    __fieldMap.put("upperBound", 2);
    __fieldMap.put("keepNull", 3);
    __fieldMap.put("replaceType", 4);
    __fieldMap.put("replacementValue", 5);
    __fieldMap.put("replacementType", 6);
    __fieldMap.put("lowerBoundInclusive", 7);
    __fieldMap.put("upperBoundInclusive", 8);
  }

}
