/*
 * Describes a number-to-date field transformation: a required format enum plus two optional data
 * types. The class is its own protostuff schema, and Java serialization routes through GraphIOUtil
 * into mergeFrom and writeTo with this object as both message and schema. On the wire, format is
 * field 1, desiredType is field 2 and convertType is field 3, each sent as its enum number. Only
 * format is checked before writing; the two types are written only when non-null. getFieldName and
 * the static name table map between these names and numbers.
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

public final class FieldConvertNumberToDate extends FieldTransformationBase implements Externalizable, Message<FieldConvertNumberToDate>, Schema<FieldConvertNumberToDate> {

  public static Schema<FieldConvertNumberToDate> getSchema() {
    return DEFAULT_INSTANCE;
  }

  public static FieldConvertNumberToDate getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Shared default instance that also serves as the schema for every message of this class through
   * getSchema and cachedSchema.
   */
  static final FieldConvertNumberToDate DEFAULT_INSTANCE = new FieldConvertNumberToDate();

  private NumberToDateFormat format;
  private DataType desiredType;
  private DataType convertType;

  public FieldConvertNumberToDate() {
  }

  /**
   * Sets only format, the one field writeTo insists on. desiredType and convertType stay null
   * until their setters are called.
   */
  public FieldConvertNumberToDate(
    NumberToDateFormat format
  ) {
    this.format = format;
  }

  public NumberToDateFormat getFormat() {
    return format;
  }

  public FieldConvertNumberToDate setFormat(NumberToDateFormat format) {
    this.format = format;
    return this;
  }

  public DataType getDesiredType() {
    return desiredType;
  }

  public FieldConvertNumberToDate setDesiredType(DataType desiredType) {
    this.desiredType = desiredType;
    return this;
  }

  public DataType getConvertType() {
    return convertType;
  }

  public FieldConvertNumberToDate setConvertType(DataType convertType) {
    this.convertType = convertType;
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

    FieldConvertNumberToDate that = (FieldConvertNumberToDate) obj;
    // All three fields take part, each compared null-safely, and hashCode hashes the same three in
    // the same order.
    return Objects.equals(this.format, that.format)
        && Objects.equals(this.desiredType, that.desiredType)
        && Objects.equals(this.convertType, that.convertType);
  }

  @Override
  public int hashCode() {
    return Objects.hash(format, desiredType, convertType);
  }

  @Override
  public String toString() {
    return "FieldConvertNumberToDate{" +
        "format=" + format +
        ", desiredType=" + desiredType +
        ", convertType=" + convertType +
        '}';
  }

  // java serialization

  @Override
  public void readExternal(ObjectInput in) throws IOException {
    // Merges a length-delimited message from the stream into this instance, so fields absent from
    // the stream keep their current values.
    GraphIOUtil.mergeDelimitedFrom(in, this, this);
  }

  @Override
  public void writeExternal(ObjectOutput out) throws IOException {
    GraphIOUtil.writeDelimitedTo(out, this, this);
  }

  // message method

  public Schema<FieldConvertNumberToDate> cachedSchema() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public FieldConvertNumberToDate newMessage() {
    return new FieldConvertNumberToDate();
  }

  public Class<FieldConvertNumberToDate> typeClass() {
    return FieldConvertNumberToDate.class;
  }

  public String messageName() {
    return FieldConvertNumberToDate.class.getSimpleName();
  }

  public String messageFullName() {
    return FieldConvertNumberToDate.class.getName();
  }

  public boolean isInitialized(FieldConvertNumberToDate message) {
    // Only format is tested; desiredType and convertType may be null in a complete message.
    return message.format != null;
  }

  public void mergeFrom(Input input, FieldConvertNumberToDate message) throws IOException {
    // Reads tags until 0 marks the end of the message. Tags 1, 2 and 3 set format, desiredType and
    // convertType from their enum numbers, and any other tag goes to handleUnknownField.
    for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
      switch (number) {
        case 0:
          return;
        case 1:
          message.format = NumberToDateFormat.valueOf(input.readEnum());
          break;
        case 2:
          message.desiredType = DataType.valueOf(input.readEnum());
          break;
        case 3:
          message.convertType = DataType.valueOf(input.readEnum());
          break;
        default:
          input.handleUnknownField(number, this);
      }
    }
  }


  public void writeTo(Output output, FieldConvertNumberToDate message) throws IOException {
    // A null format throws UninitializedMessageException before any output is written.
    if (message.format == null) {
      throw new UninitializedMessageException(message);
    }
    output.writeEnum(1, message.format.number, false);

    // Optional fields are simply omitted when null. For example, a message holding only format
    // writes just field 1, and reading it back leaves desiredType and convertType null.
    if (message.desiredType != null) {
      output.writeEnum(2, message.desiredType.number, false);
    }
    if (message.convertType != null) {
      output.writeEnum(3, message.convertType.number, false);
    }
  }

  /**
   * Inverse of getFieldNumber for the three defined fields; any other number, including 0, yields
   * null.
   */
  public String getFieldName(int number) {
    switch (number) {
      case 1:
        return "format";
      case 2:
        return "desiredType";
      case 3:
        return "convertType";
      default:
        return null;
    }
  }

  /**
   * Unknown names give 0, which is never a field number because mergeFrom uses it as the end
   * marker.
   */
  public int getFieldNumber(String name) {
    final Integer number = __fieldMap.get(name);
    return number == null ? 0 : number.intValue();
  }

  /**
   * Must match the wire numbers used in mergeFrom and writeTo: format is 1, desiredType is 2,
   * convertType is 3.
   */
  private static final HashMap<String, Integer> __fieldMap = new HashMap<String, Integer>();
  static {
    __fieldMap.put("format", 1);
    __fieldMap.put("desiredType", 2);
    __fieldMap.put("convertType", 3);
  }
}
