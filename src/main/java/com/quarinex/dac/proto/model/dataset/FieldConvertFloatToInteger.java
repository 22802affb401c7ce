/*
 * Holds the rounding choice for a float-to-integer field transformation and acts as its own
 * protostuff schema, so one class is both the message and the code that reads and writes it. Java
 * serialization goes through readExternal and writeExternal, which pass this object to GraphIOUtil
 * as both message and schema; GraphIOUtil then calls mergeFrom and writeTo. The single wire field,
 * number 1, carries the number of the rounding enum. writeTo rejects a message whose rounding is
 * null, while mergeFrom accepts input that lacks the field.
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

public final class FieldConvertFloatToInteger extends FieldTransformationBase implements Externalizable, Message<FieldConvertFloatToInteger>, Schema<FieldConvertFloatToInteger> {

  public static Schema<FieldConvertFloatToInteger> getSchema() {
    return DEFAULT_INSTANCE;
  }

  public static FieldConvertFloatToInteger getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Shared instance returned by getSchema, getDefaultInstance and cachedSchema. The schema methods
   * work only on the message passed to them, so one instance can serve every message of this
   * class.
   */
  static final FieldConvertFloatToInteger DEFAULT_INSTANCE = new FieldConvertFloatToInteger();

  private IntegerConversionType rounding;

  public FieldConvertFloatToInteger() {
  }

  /**
   * Sets the one field that writeTo requires, so an instance built this way with a non-null value
   * can be written at once.
   */
  public FieldConvertFloatToInteger(
    IntegerConversionType rounding
  ) {
    this.rounding = rounding;
  }

  public IntegerConversionType getRounding() {
    return rounding;
  }

  public FieldConvertFloatToInteger setRounding(IntegerConversionType rounding) {
    this.rounding = rounding;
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

    FieldConvertFloatToInteger that = (FieldConvertFloatToInteger) obj;
    // Only rounding is compared, and hashCode hashes the same single field, so equal objects
    // always share a hash; no state held by the base class takes part.
    return Objects.equals(this.rounding, that.rounding);
  }

  @Override
  public int hashCode() {
    return Objects.hash(rounding);
  }

  @Override
  public String toString() {
    return "FieldConvertFloatToInteger{" +
        "rounding=" + rounding +
        '}';
  }

  // java serialization

  @Override
  public void readExternal(ObjectInput in) throws IOException {
    // Merges into this instance rather than replacing it, so any field missing from the stream
    // keeps its current value.
    GraphIOUtil.mergeDelimitedFrom(in, this, this);
  }

  @Override
  public void writeExternal(ObjectOutput out) throws IOException {
    GraphIOUtil.writeDelimitedTo(out, this, this);
  }

  // message method

  public Schema<FieldConvertFloatToInteger> cachedSchema() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public FieldConvertFloatToInteger newMessage() {
    return new FieldConvertFloatToInteger();
  }

  public Class<FieldConvertFloatToInteger> typeClass() {
    return FieldConvertFloatToInteger.class;
  }

  public String messageName() {
    return FieldConvertFloatToInteger.class.getSimpleName();
  }

  public String messageFullName() {
    return FieldConvertFloatToInteger.class.getName();
  }

  public boolean isInitialized(FieldConvertFloatToInteger message) {
    // Mirrors the check in writeTo: a message counts as complete exactly when rounding is set.
    return message.rounding != null;
  }

  public void mergeFrom(Input input, FieldConvertFloatToInteger message) throws IOException {
    // Reads tags until readFieldNumber returns 0, which marks the end of the message. Field 1
    // overwrites rounding with the enum looked up from its wire number, and any other number goes
    // to handleUnknownField instead of ending the loop.
    for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
      switch (number) {
        case 0:
          return;
        case 1:
          message.rounding = IntegerConversionType.valueOf(input.readEnum());
          break;
        default:
          input.handleUnknownField(number, this);
      }
    }
  }


  public void writeTo(Output output, FieldConvertFloatToInteger message) throws IOException {
    // A null rounding throws UninitializedMessageException before anything is written. The false
    // argument marks field 1 as not repeated.
    if (message.rounding == null) {
      throw new UninitializedMessageException(message);
    }
    output.writeEnum(1, message.rounding.number, false);
  }

  public String getFieldName(int number) {
    switch (number) {
      case 1:
        return "rounding";
      default:
        return null;
    }
  }

  /**
   * A name missing from the table maps to 0, the same value that mergeFrom treats as end of
   * message, so 0 never names a real field.
   */
  public int getFieldNumber(String name) {
    final Integer number = __fieldMap.get(name);
    return number == null ? 0 : number.intValue();
  }

  /**
   * Name-to-number table behind getFieldNumber. It must agree with getFieldName and with the case
   * labels in mergeFrom and writeTo, for example "rounding" with 1.
   */
  private static final HashMap<String, Integer> __fieldMap = new HashMap<String, Integer>();
  static {
    __fieldMap.put("rounding", 1);
  }
}
