/*
 * Describes a text-to-date field transformation: a required format string, an optional target data
 * type and an optional action for values that do not match. The class also acts as its own
 * protostuff schema; readExternal and writeExternal pass this object to GraphIOUtil as message and
 * schema, which then calls mergeFrom and writeTo. Field 1 is written as a string, while fields 2
 * and 3 are written as enum numbers. writeTo requires only format, and mergeFrom sets whichever
 * fields the stream contains.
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

public final class FieldConvertTextToDate extends FieldTransformationBase implements Externalizable, Message<FieldConvertTextToDate>, Schema<FieldConvertTextToDate> {

  public static Schema<FieldConvertTextToDate> getSchema() {
    return DEFAULT_INSTANCE;
  }

  public static FieldConvertTextToDate getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Shared instance returned by getDefaultInstance and used as the schema by getSchema and
   * cachedSchema; its schema methods act only on the message they receive.
   */
  static final FieldConvertTextToDate DEFAULT_INSTANCE = new FieldConvertTextToDate();

  private String format;
  private DataType desiredType;
  private ActionForNonMatchingValue actionForNonMatchingValue;

  public FieldConvertTextToDate() {
  }

  public FieldConvertTextToDate(
    String format
  ) {
    // Sets only the required format; desiredType and actionForNonMatchingValue stay null and are
    // left out when the message is written.
    this.format = format;
  }

  public String getFormat() {
    return format;
  }

  public FieldConvertTextToDate setFormat(String format) {
    this.format = format;
    return this;
  }

  public DataType getDesiredType() {
    return desiredType;
  }

  public FieldConvertTextToDate setDesiredType(DataType desiredType) {
    this.desiredType = desiredType;
    return this;
  }

  public ActionForNonMatchingValue getActionForNonMatchingValue() {
    return actionForNonMatchingValue;
  }

  public FieldConvertTextToDate setActionForNonMatchingValue(ActionForNonMatchingValue actionForNonMatchingValue) {
    this.actionForNonMatchingValue = actionForNonMatchingValue;
    return this;
  }


  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || this.getClass() != obj.getClass()) {
      return false;
    }

    FieldConvertTextToDate that = (FieldConvertTextToDate) obj;
    // Compares format, desiredType and actionForNonMatchingValue null-safely; hashCode uses the
    // same three fields, keeping the two consistent.
    return Objects.equals(this.format, that.format)
        && Objects.equals(this.desiredType, that.desiredType)
        && Objects.equals(this.actionForNonMatchingValue, that.actionForNonMatchingValue);
  }

  @Override
  public int hashCode() {
    return Objects.hash(format, desiredType, actionForNonMatchingValue);
  }

  @Override
  public String toString() {
    return "FieldConvertTextToDate{" +
        "format=" + format +
        ", desiredType=" + desiredType +
        ", actionForNonMatchingValue=" + actionForNonMatchingValue +
        '}';
  }

  // java serialization

  public void readExternal(ObjectInput in) throws IOException {
    // Reads a delimited message from the Java stream and merges its fields into this instance.
    GraphIOUtil.mergeDelimitedFrom(in, this, this);
  }

  public void writeExternal(ObjectOutput out) throws IOException {
    GraphIOUtil.writeDelimitedTo(out, this, this);
  }

  // message method

  public Schema<FieldConvertTextToDate> cachedSchema() {
    return DEFAULT_INSTANCE;
  }

  public FieldConvertTextToDate newMessage() {
    return new FieldConvertTextToDate();
  }

  public Class<FieldConvertTextToDate> typeClass() {
    return FieldConvertTextToDate.class;
  }

  public String messageName() {
    return FieldConvertTextToDate.class.getSimpleName();
  }

  public String messageFullName() {
    return FieldConvertTextToDate.class.getName();
  }

  public boolean isInitialized(FieldConvertTextToDate message) {
    // Complete exactly when format is non-null, the only field writeTo requires.
    return message.format != null;
  }

  public void mergeFrom(Input input, FieldConvertTextToDate message) throws IOException {
    // Consumes tags until readFieldNumber returns 0. Tag 1 reads a string, and tags 2 and 3 read
    // enum numbers and convert them with each enum's valueOf; any other tag goes to
    // handleUnknownField.
    for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
      switch (number) {
        case 0:
          return;
        case 1:
          message.format = input.readString();
          break;
        case 2:
          message.desiredType = DataType.valueOf(input.readEnum());
          break;
        case 3:
          message.actionForNonMatchingValue = ActionForNonMatchingValue.valueOf(input.readEnum());
          break;
        default:
          input.handleUnknownField(number, this);
      }
    }
  }


  public void writeTo(Output output, FieldConvertTextToDate message) throws IOException {
    // A null format raises UninitializedMessageException before anything reaches the output.
    if (message.format == null) {
      throw new UninitializedMessageException(message);
    }
    output.writeString(1, message.format, false);

    // desiredType and actionForNonMatchingValue are optional. Each is written only when set, so a
    // reader sees them as null when they were left out.
    if (message.desiredType != null) {
      output.writeEnum(2, message.desiredType.number, false);
    }

    if (message.actionForNonMatchingValue != null) {
      output.writeEnum(3, message.actionForNonMatchingValue.number, false);
    }
  }

  /**
   * Maps 1, 2 and 3 to their field names and any other number to null.
   */
  public String getFieldName(int number) {
    switch (number) {
      case 1:
        return "format";
      case 2:
        return "desiredType";
      case 3:
        return "actionForNonMatchingValue";
      default:
        return null;
    }
  }

  /**
   * A name outside the table returns 0, the value that mergeFrom reads as end of message.
   */
  public int getFieldNumber(String name) {
    final Integer number = __fieldMap.get(name);
    return number == null ? 0 : number.intValue();
  }

  /**
   * Keep in step with mergeFrom, writeTo and getFieldName: format is 1, desiredType is 2,
   * actionForNonMatchingValue is 3.
   */
  private static final HashMap<String, Integer> __fieldMap = new HashMap<String, Integer>();
  static {
    __fieldMap.put("format", 1);
    __fieldMap.put("desiredType", 2);
    __fieldMap.put("actionForNonMatchingValue", 3);
  }
}
