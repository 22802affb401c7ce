/*
 * Describes converting a field to a target type: a required desired type, a required action for
 * values that cannot be converted, and an optional default value string. The class doubles as its
 * own protostuff schema. Java serialization passes this object to GraphIOUtil as both message and
 * schema, which calls mergeFrom to read and writeTo to write. Wire fields 1 and 2 carry enum
 * numbers and field 3 carries a string. writeTo requires the first two fields and omits the third
 * when it is null; mergeFrom imposes no such check.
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

/**
 * Convert column to intended types
 */
public final class FieldConvertToTypeIfPossible extends FieldTransformationBase implements Externalizable, Message<FieldConvertToTypeIfPossible>, Schema<FieldConvertToTypeIfPossible> {

  public static Schema<FieldConvertToTypeIfPossible> getSchema() {
    return DEFAULT_INSTANCE;
  }

  public static FieldConvertToTypeIfPossible getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * One shared instance serves as the schema through getSchema and cachedSchema and as the default
   * message.
   */
  static final FieldConvertToTypeIfPossible DEFAULT_INSTANCE = new FieldConvertToTypeIfPossible();

  private DataType desiredType;
  private ActionForNonMatchingValue actionForNonMatchingValue;
  private String defaultValue;

  public FieldConvertToTypeIfPossible() {
  }

  /**
   * Fills both fields that writeTo requires; defaultValue stays null and is therefore not written.
   */
  public FieldConvertToTypeIfPossible(
    DataType desiredType,
    ActionForNonMatchingValue actionForNonMatchingValue
  ) {
    this.desiredType = desiredType;
    this.actionForNonMatchingValue = actionForNonMatchingValue;
  }

  public DataType getDesiredType() {
    return desiredType;
  }

  public FieldConvertToTypeIfPossible setDesiredType(DataType desiredType) {
    this.desiredType = desiredType;
    return this;
  }

  public ActionForNonMatchingValue getActionForNonMatchingValue() {
    return actionForNonMatchingValue;
  }

  public FieldConvertToTypeIfPossible setActionForNonMatchingValue(ActionForNonMatchingValue actionForNonMatchingValue) {
    this.actionForNonMatchingValue = actionForNonMatchingValue;
    return this;
  }

  public String getDefaultValue() {
    return defaultValue;
  }

  public FieldConvertToTypeIfPossible setDefaultValue(String defaultValue) {
    this.defaultValue = defaultValue;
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

    FieldConvertToTypeIfPossible that = (FieldConvertToTypeIfPossible) obj;
    // Compares all three fields null-safely, and hashCode hashes the same three, so equal objects
    // share a hash.
    return Objects.equals(this.desiredType, that.desiredType)
        && Objects.equals(this.actionForNonMatchingValue, that.actionForNonMatchingValue)
        && Objects.equals(this.defaultValue, that.defaultValue);
  }

  @Override
  public int hashCode() {
    return Objects.hash(desiredType, actionForNonMatchingValue, defaultValue);
  }

  @Override
  public String toString() {
    return "FieldConvertToTypeIfPossible{" +
        "desiredType=" + desiredType +
        ", actionForNonMatchingValue=" + actionForNonMatchingValue +
        ", defaultValue=" + defaultValue +
        '}';
  }

  // java serialization

  public void readExternal(ObjectInput in) throws IOException {
    // Merges a length-delimited message from the stream into this instance; fields the stream
    // lacks keep their current values.
    GraphIOUtil.mergeDelimitedFrom(in, this, this);
  }

  public void writeExternal(ObjectOutput out) throws IOException {
    GraphIOUtil.writeDelimitedTo(out, this, this);
  }

  // message method

  public Schema<FieldConvertToTypeIfPossible> cachedSchema() {
    return DEFAULT_INSTANCE;
  }

  public FieldConvertToTypeIfPossible newMessage() {
    return new FieldConvertToTypeIfPossible();
  }

  public Class<FieldConvertToTypeIfPossible> typeClass() {
    return FieldConvertToTypeIfPossible.class;
  }

  public String messageName() {
    return FieldConvertToTypeIfPossible.class.getSimpleName();
  }

  public String messageFullName() {
    return FieldConvertToTypeIfPossible.class.getName();
  }

  public boolean isInitialized(FieldConvertToTypeIfPossible message) {
    // Both enum fields must be set, matching the two checks in writeTo; defaultValue does not
    // affect completeness.
    return message.desiredType != null && message.actionForNonMatchingValue != null;
  }

  public void mergeFrom(Input input, FieldConvertToTypeIfPossible message) throws IOException {
    // Reads tags until 0 ends the message. Tags 1 and 2 set the enums from their wire numbers, tag
    // 3 sets defaultValue, and any other tag goes to handleUnknownField.
    for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
      switch (number) {
        case 0:
          return;
        case 1:
          message.desiredType = DataType.valueOf(input.readEnum());
          break;
        case 2:
          message.actionForNonMatchingValue = ActionForNonMatchingValue.valueOf(input.readEnum());
          break;
        case 3:
          message.defaultValue = input.readString();
          break;
        default:
          input.handleUnknownField(number, this);
      }
    }
  }


  public void writeTo(Output output, FieldConvertToTypeIfPossible message) throws IOException {
    // Each required field is checked just before it is written. If actionForNonMatchingValue is
    // null, field 1 is already in the output when UninitializedMessageException is thrown.
    if (message.desiredType == null) {
      throw new UninitializedMessageException(message);
    }
    output.writeEnum(1, message.desiredType.number, false);

    if (message.actionForNonMatchingValue == null) {
      throw new UninitializedMessageException(message);
    }
    output.writeEnum(2, message.actionForNonMatchingValue.number, false);

    // defaultValue is optional and is written only when non-null, so reading the message back
    // leaves it null.
    if (message.defaultValue != null) {
      output.writeString(3, message.defaultValue, false);
    }
  }

  /**
   * Gives the name for field numbers 1 to 3 and null for any other number.
   */
  public String getFieldName(int number) {
    switch (number) {
      case 1:
        return "desiredType";
      case 2:
        return "actionForNonMatchingValue";
      case 3:
        return "defaultValue";
      default:
        return null;
    }
  }

  /**
   * Names missing from the table map to 0, which is never a field number because mergeFrom treats
   * it as the end of the message.
   */
  public int getFieldNumber(String name) {
    final Integer number = __fieldMap.get(name);
    return number == null ? 0 : number.intValue();
  }

  /**
   * Must agree with the wire numbers in mergeFrom and writeTo: desiredType is 1,
   * actionForNonMatchingValue is 2, defaultValue is 3.
   */
  private static final HashMap<String, Integer> __fieldMap = new HashMap<String, Integer>();
  static {
    __fieldMap.put("desiredType", 1);
    __fieldMap.put("actionForNonMatchingValue", 2);
    __fieldMap.put("defaultValue", 3);
  }
}
