/*
 * Describes a filter step as an operand expression, a filter definition and two optional flags,
 * keepNull and exclude. One object carries these values and also acts as its own protostuff
 * schema. The two-argument constructor sets only operand and filterDef, which are required. The
 * flags start as null until the chained setters set them. writeTo requires both nested messages
 * and writes each flag only when it is set. mergeFrom reads all four back by field number and
 * hands the nested messages to the Expression and FilterDefinition schemas. Java serialization
 * goes through the same pair of methods via GraphIOUtil.
 */
package com.quarinex.dac.proto.model.dataset;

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

/**
 * Filter Transformation
 */
@SuppressWarnings("unused")
public final class Filter implements Externalizable, Message<Filter>, Schema<Filter> {

  public static Schema<Filter> getSchema() {
    return DEFAULT_INSTANCE;
  }

  public static Filter getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Shared schema instance; the schema methods act only on their message argument, so this one
   * object serves every filter.
   */
  static final Filter DEFAULT_INSTANCE = new Filter();

  private Expression operand;
  private FilterDefinition filterDef;
  /**
   * Boxed so that null means unset; writeTo skips a null flag, and mergeFrom leaves it null when
   * the field is absent from the input.
   */
  private Boolean keepNull;
  private Boolean exclude;

  public Filter() {

  }

  public Filter(
      Expression operand,
      FilterDefinition filterDef
  ) {
    this.operand = operand;
    this.filterDef = filterDef;
  }

  // getters and setters

  // operand

  public Expression getOperand() {
    return operand;
  }

  public Filter setOperand(Expression operand) {
    this.operand = operand;
    return this;
  }

  // filterDef

  public FilterDefinition getFilterDef() {
    return filterDef;
  }

  public Filter setFilterDef(FilterDefinition filterDef) {
    this.filterDef = filterDef;
    return this;
  }

  // keepNull

  public Boolean getKeepNull() {
    return keepNull;
  }

  public Filter setKeepNull(Boolean keepNull) {
    this.keepNull = keepNull;
    return this;
  }

  // exclude

  public Boolean getExclude() {
    return exclude;
  }

  public Filter setExclude(Boolean exclude) {
    this.exclude = exclude;
    return this;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }

    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }

    Filter that = (Filter) obj;
    // Compares all four fields, including the optional flags, so a filter with keepNull null and
    // one with keepNull false are not equal.
    return Objects.equals(this.operand, that.operand)
        && Objects.equals(this.filterDef, that.filterDef)
        && Objects.equals(this.keepNull, that.keepNull)
        && Objects.equals(this.exclude, that.exclude);
  }

  @Override
  public int hashCode() {
    return Objects.hash(
        this.operand,
        this.filterDef,
        this.keepNull,
        this.exclude
    );
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder("Filter{");
    builder.append("operand=").append(operand);
    builder.append(", filterDef=").append(filterDef);
    builder.append(", keepNull=").append(keepNull);
    builder.append(", exclude=").append(exclude);
    builder.append('}');
    return builder.toString();
  }

  // java serialization

  @Override
  public void readExternal(ObjectInput in) throws IOException {
    // Reads a length-prefixed message and merges it into this object, using this object as the
    // schema; nested messages already present are merged into rather than replaced.
    GraphIOUtil.mergeDelimitedFrom(in, this, this);
  }

  @Override
  public void writeExternal(ObjectOutput out) throws IOException {
    GraphIOUtil.writeDelimitedTo(out, this, this);
  }

  // message method

  public Schema<Filter> cachedSchema() {
    return DEFAULT_INSTANCE;
  }

  // schema methods

  @Override
  public Filter newMessage() {
    return new Filter();
  }

  public Class<Filter> typeClass() {
    return Filter.class;
  }

  public String messageName() {
    return Filter.class.getSimpleName();
  }

  public String messageFullName() {
    return Filter.class.getName();
  }

  public boolean isInitialized(Filter message) {
    // Only operand and filterDef are required; either flag may be null.
    return message.operand != null
        && message.filterDef != null;
  }

  public void mergeFrom(Input input, Filter message) throws IOException {
    // Loops until readFieldNumber returns 0 at the end of the message; numbers 1 to 4 fill fields,
    // and any other number goes to handleUnknownField.
    for (int number = input.readFieldNumber(this); ; number = input.readFieldNumber(this)) {
      switch (number) {
      case 0:
        return;
      case 1:
        // mergeObject decodes the nested message with Expression's schema, merging into the
        // existing operand if there is one, or into a new message from that schema otherwise.
        message.operand = input.mergeObject(message.operand, Expression.getSchema());
        break;

      case 2:
        message.filterDef = input.mergeObject(message.filterDef, FilterDefinition.getSchema());
        break;

      case 3:
        // The primitive from readBool is autoboxed, so a flag that has been decoded is never null.
        message.keepNull = input.readBool();
        break;

      case 4:
        message.exclude = input.readBool();
        break;

      default:
        input.handleUnknownField(number, this);
      }
    }
  }


  public void writeTo(Output output, Filter message) throws IOException {
    // Checks run in field order, so a filter with an operand but no filterDef throws after field 1
    // has already been written.
    if (message.operand == null) {
      throw new UninitializedMessageException(message);
    }

    output.writeObject(1, message.operand, Expression.getSchema(), false);


    if (message.filterDef == null) {
      throw new UninitializedMessageException(message);
    }

    output.writeObject(2, message.filterDef, FilterDefinition.getSchema(), false);


    // A flag is written only when it is set; on reading, the missing field leaves the flag null,
    // which keeps the round trip exact.
    if (message.keepNull != null) {
      output.writeBool(3, message.keepNull, false);
    }

    if (message.exclude != null) {
      output.writeBool(4, message.exclude, false);
    }
  }

  public String getFieldName(int number) {
    switch (number) {
    case 1:
      return "operand";
    case 2:
      return "filterDef";
    case 3:
      return "keepNull";
    case 4:
      return "exclude";
    default:
      return null;
    }
  }

  public int getFieldNumber(String name) {
    // Unknown names give 0, which names no field in this message.
    final Integer number = __fieldMap.get(name);
    return number == null ? 0 : number.intValue();
  }

  private static final java.util.HashMap<String, Integer> __fieldMap = new java.util.HashMap<String, Integer>();

  static {
    __fieldMap.put("operand", 1);
    __fieldMap.put("filterDef", 2);
    __fieldMap.put("keepNull", 3);
    __fieldMap.put("exclude", 4);
  }

}
