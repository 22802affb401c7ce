/*
 * Holds the delimiter string for a list-to-text field transformation and serves as its own
 * protostuff schema. readExternal and writeExternal hand the Java stream to GraphIOUtil with this
 * object in both roles, which leads to mergeFrom and writeTo. The delimiter travels as string
 * field 1 and is required on write; a stream without it reads back with delimiter left null.
 * getFieldName, getFieldNumber and the static table translate between that field's name and its
 * number.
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

public final class FieldConvertListToText extends FieldTransformationBase implements Externalizable, Message<FieldConvertListToText>, Schema<FieldConvertListToText> {

  public static Schema<FieldConvertListToText> getSchema() {
    return DEFAULT_INSTANCE;
  }

  public static FieldConvertListToText getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Single shared instance used as the schema by getSchema and cachedSchema and returned as the
   * default message. Its schema methods only touch the message argument.
   */
  static final FieldConvertListToText DEFAULT_INSTANCE = new FieldConvertListToText();

  /**
   * Required by writeTo. Any non-null string, including an empty one, passes the check.
   */
  private String delimiter;

  public FieldConvertListToText() {
  }

  public FieldConvertListToText(
    String delimiter
  ) {
    this.delimiter = delimiter;
  }

  public String getDelimiter() {
    return delimiter;
  }

  public FieldConvertListToText setDelimiter(String delimiter) {
    this.delimiter = delimiter;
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

    FieldConvertListToText that = (FieldConvertListToText) obj;
    // Equality and hashCode depend on the delimiter alone, compared with Objects.equals so two
    // null delimiters count as equal.
    return Objects.equals(this.delimiter, that.delimiter);
  }

  @Override
  public int hashCode() {
    return Objects.hash(delimiter);
  }

  @Override
  public String toString() {
    return "FieldConvertListToText{" +
        "delimiter=" + delimiter +
        '}';
  }

  // java serialization

  @Override
  public void readExternal(ObjectInput in) throws IOException {
    // GraphIOUtil reads a length-delimited message from the stream and merges it into this object
    // through mergeFrom.
    GraphIOUtil.mergeDelimitedFrom(in, this, this);
  }

  @Override
  public void writeExternal(ObjectOutput out) throws IOException {
    GraphIOUtil.writeDelimitedTo(out, this, this);
  }

  // message method

  public Schema<FieldConvertListToText> cachedSchema() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public FieldConvertListToText newMessage() {
    return new FieldConvertListToText();
  }

  public Class<FieldConvertListToText> typeClass() {
    return FieldConvertListToText.class;
  }

  public String messageName() {
    return FieldConvertListToText.class.getSimpleName();
  }

  public String messageFullName() {
    return FieldConvertListToText.class.getName();
  }

  public boolean isInitialized(FieldConvertListToText message) {
    // A message is complete exactly when delimiter is non-null, the same condition writeTo
    // enforces.
    return message.delimiter != null;
  }

  public void mergeFrom(Input input, FieldConvertListToText message) throws IOException {
    // Loops over tags until readFieldNumber returns 0 at the end of the message. Tag 1 replaces
    // delimiter, so a repeated tag leaves its last value, and any other tag goes to
    // handleUnknownField.
    for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
      switch (number) {
        case 0:
          return;
        case 1:
          message.delimiter = input.readString();
          break;
        default:
          input.handleUnknownField(number, this);
      }
    }
  }


  public void writeTo(Output output, FieldConvertListToText message) throws IOException {
    // Refuses to write an incomplete message: a null delimiter raises
    // UninitializedMessageException and nothing is written.
    if (message.delimiter == null) {
      throw new UninitializedMessageException(message);
    }
    output.writeString(1, message.delimiter, false);
  }

  public String getFieldName(int number) {
    switch (number) {
      case 1:
        return "delimiter";
      default:
        return null;
    }
  }

  /**
   * Returns 0 for names outside the table. Valid field numbers start at 1 because mergeFrom
   * reserves 0 for end of message.
   */
  public int getFieldNumber(String name) {
    final Integer number = __fieldMap.get(name);
    return number == null ? 0 : number.intValue();
  }

  /**
   * Must stay in step with getFieldName and the wire numbers in mergeFrom and writeTo; here
   * "delimiter" maps to 1.
   */
  private static final HashMap<String, Integer> __fieldMap = new HashMap<String, Integer>();
  static {
    __fieldMap.put("delimiter", 1);
  }
}
