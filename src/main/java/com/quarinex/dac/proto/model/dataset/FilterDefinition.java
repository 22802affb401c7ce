/*
 * Describes one filter as a required FilterType plus up to eight optional nested filter messages,
 * and acts as its own protostuff schema through a shared default instance. mergeFrom walks field
 * numbers, decoding field 1 as an enum and merging fields 2 to 9 into any nested object already
 * present, using each nested type's schema. writeTo emits type first and then each non-null nested
 * message in field order. Nothing here links the chosen type to which nested fields are set: any
 * combination is stored, compared and written. Java serialization goes to the same paths through
 * GraphIOUtil.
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

public final class FilterDefinition
    implements Externalizable, Message<FilterDefinition>, Schema<FilterDefinition>
{

  public static Schema<FilterDefinition> getSchema()
  {
    return DEFAULT_INSTANCE;
  }

  public static FilterDefinition getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }

  /**
   * The shared instance handed out as the schema; the schema methods work only on the message
   * passed to them.
   */
  static final FilterDefinition DEFAULT_INSTANCE = new FilterDefinition();

  
  /**
   * Required field 1; writeTo throws if it is null, and isInitialized checks only this field.
   */
  private FilterType type;
  /**
   * Fields 2 to 9 below are optional and written only when non-null. Field numbers run one ahead
   * of the FilterType numbers, for example custom is field 5 while FilterType.Custom has number 4.
   */
  private FilterCleanData clean;
  private FilterByType byType;
  private FilterRange range;
  private FilterCustom custom;
  private FilterValue value;
  private FilterPattern pattern;
  private FilterConvertibleData convertible;
  private FilterConvertibleDataWithPattern convertibleWithPattern;

  public FilterDefinition()
  {
    
  }

  /**
   * Sets only the required type; every nested filter starts null.
   */
  public FilterDefinition(
    FilterType type
  )
  {
    this.type = type;
  }

  

  // getters and setters

  // type

  public FilterType getType()
  {
    return type;
  }

  
  public FilterDefinition setType(FilterType type)
  {
    this.type = type;
    return this;
  }

  // clean

  public FilterCleanData getClean()
  {
    return clean;
  }

  
  public FilterDefinition setClean(FilterCleanData clean)
  {
    this.clean = clean;
    return this;
  }

  // byType

  public FilterByType getByType()
  {
    return byType;
  }

  
  public FilterDefinition setByType(FilterByType byType)
  {
    this.byType = byType;
    return this;
  }

  // range

  public FilterRange getRange()
  {
    return range;
  }

  
  public FilterDefinition setRange(FilterRange range)
  {
    this.range = range;
    return this;
  }

  // custom

  public FilterCustom getCustom()
  {
    return custom;
  }

  
  public FilterDefinition setCustom(FilterCustom custom)
  {
    this.custom = custom;
    return this;
  }

  // value

  public FilterValue getValue()
  {
    return value;
  }

  
  public FilterDefinition setValue(FilterValue value)
  {
    this.value = value;
    return this;
  }

  // pattern

  public FilterPattern getPattern()
  {
    return pattern;
  }

  
  public FilterDefinition setPattern(FilterPattern pattern)
  {
    this.pattern = pattern;
    return this;
  }

  // convertible

  public FilterConvertibleData getConvertible()
  {
    return convertible;
  }

  
  public FilterDefinition setConvertible(FilterConvertibleData convertible)
  {
    this.convertible = convertible;
    return this;
  }

  // convertibleWithPattern

  public FilterConvertibleDataWithPattern getConvertibleWithPattern()
  {
    return convertibleWithPattern;
  }

  
  public FilterDefinition setConvertibleWithPattern(FilterConvertibleDataWithPattern convertibleWithPattern)
  {
    this.convertibleWithPattern = convertibleWithPattern;
    return this;
  }

  // java serialization

  public void readExternal(ObjectInput in) throws IOException
  {
    // Merges a delimited stream into this object, so nested filters already present are merged
    // into rather than replaced.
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
    FilterDefinition that = (FilterDefinition) obj;
    // Compares all nine fields, with nested filters compared through their own equals; two
    // definitions with the same type but different nested filters are unequal.
    return Objects.equals(this.type, that.type) &&
      Objects.equals(this.clean, that.clean) &&
      Objects.equals(this.byType, that.byType) &&
      Objects.equals(this.range, that.range) &&
      Objects.equals(this.custom, that.custom) &&
      Objects.equals(this.value, that.value) &&
      Objects.equals(this.pattern, that.pattern) &&
      Objects.equals(this.convertible, that.convertible) &&
      Objects.equals(this.convertibleWithPattern, that.convertibleWithPattern);
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.type, this.clean, this.byType, this.range, this.custom, this.value, this.pattern, this.convertible, this.convertibleWithPattern);
  }

  @Override
  public String toString() {
    return "FilterDefinition{" +
      "type=" + type +
      ", clean=" + clean +
      ", byType=" + byType +
      ", range=" + range +
      ", custom=" + custom +
      ", value=" + value +
      ", pattern=" + pattern +
      ", convertible=" + convertible +
      ", convertibleWithPattern=" + convertibleWithPattern +
      '}';
  }

  public void writeExternal(ObjectOutput out) throws IOException
  {
    GraphIOUtil.writeDelimitedTo(out, this, this);
  }

  // message method

  public Schema<FilterDefinition> cachedSchema()
  {
    return DEFAULT_INSTANCE;
  }

  // schema methods

  public FilterDefinition newMessage()
  {
    return new FilterDefinition();
  }

  public Class<FilterDefinition> typeClass()
  {
    return FilterDefinition.class;
  }

  public String messageName()
  {
    return FilterDefinition.class.getSimpleName();
  }

  public String messageFullName()
  {
    return FilterDefinition.class.getName();
  }

  public boolean isInitialized(FilterDefinition message)
  {
    return
      message.type != null;
  }

  public void mergeFrom(Input input, FilterDefinition message) throws IOException
  {
    // Field number 0 marks the end of the message and returns; unknown numbers go to
    // handleUnknownField.
    for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
    {
      switch(number)
      {
        case 0:
          return;
        case 1:
          // FilterType.valueOf returns null for an enum number outside 1 to 8, so such input
          // leaves type null and a later writeTo throws.
          message.type = FilterType.valueOf(input.readEnum());
          break;
        case 2:
          // mergeObject receives the current value, so a second occurrence of field 2 merges into
          // the existing FilterCleanData instead of replacing it; fields 3 to 9 behave the same
          // way.
          message.clean = input.mergeObject(message.clean, FilterCleanData.getSchema());
          break;

        case 3:
          message.byType = input.mergeObject(message.byType, FilterByType.getSchema());
          break;

        case 4:
          message.range = input.mergeObject(message.range, FilterRange.getSchema());
          break;

        case 5:
          message.custom = input.mergeObject(message.custom, FilterCustom.getSchema());
          break;

        case 6:
          message.value = input.mergeObject(message.value, FilterValue.getSchema());
          break;

        case 7:
          message.pattern = input.mergeObject(message.pattern, FilterPattern.getSchema());
          break;

        case 8:
          message.convertible = input.mergeObject(message.convertible, FilterConvertibleData.getSchema());
          break;

        case 9:
          message.convertibleWithPattern = input.mergeObject(message.convertibleWithPattern, FilterConvertibleDataWithPattern.getSchema());
          break;

        default:
          input.handleUnknownField(number, this);
      }
    }
  }


  public void writeTo(Output output, FilterDefinition message) throws IOException
  {
    // This method writes nothing before this check, so a missing type throws before any field
    // reaches the output.
    if(message.type == null)
      throw new UninitializedMessageException(message);
    // The enum goes on the wire as its number, e.g. Range as 3, which mergeFrom turns back into a
    // constant through FilterType.valueOf.
    output.writeEnum(1, message.type.number, false);

    // Each nested filter is written with its own schema only when set; the final false marks the
    // field as not repeated.
    if(message.clean != null)
      output.writeObject(2, message.clean, FilterCleanData.getSchema(), false);


    if(message.byType != null)
      output.writeObject(3, message.byType, FilterByType.getSchema(), false);


    if(message.range != null)
      output.writeObject(4, message.range, FilterRange.getSchema(), false);


    if(message.custom != null)
      output.writeObject(5, message.custom, FilterCustom.getSchema(), false);


    if(message.value != null)
      output.writeObject(6, message.value, FilterValue.getSchema(), false);


    if(message.pattern != null)
      output.writeObject(7, message.pattern, FilterPattern.getSchema(), false);


    if(message.convertible != null)
      output.writeObject(8, message.convertible, FilterConvertibleData.getSchema(), false);


    if(message.convertibleWithPattern != null)
      output.writeObject(9, message.convertibleWithPattern, FilterConvertibleDataWithPattern.getSchema(), false);

  }

  /**
   * Inverse of getFieldNumber for numbers 1 to 9; any other number returns null.
   */
  public String getFieldName(int number)
  {
    switch(number)
    {
      case 1: return "type";
      case 2: return "clean";
      case 3: return "byType";
      case 4: return "range";
      case 5: return "custom";
      case 6: return "value";
      case 7: return "pattern";
      case 8: return "convertible";
      case 9: return "convertibleWithPattern";
      default: return null;
    }
  }

  public int getFieldNumber(String name)
  {
    final Integer number = __fieldMap.get(name);
    // Unknown names return 0, e.g. "custom" gives 5 while "filter" gives 0.
    return number == null ? 0 : number.intValue();
  }

  /**
   * Name-to-number table filled once in the static block below; it must match getFieldName and the
   * cases in mergeFrom and writeTo.
   */
  private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
  static
  {
    __fieldMap.put("type", 1);
    __fieldMap.put("clean", 2);
    __fieldMap.put("byType", 3);
    __fieldMap.put("range", 4);
    __fieldMap.put("custom", 5);
    __fieldMap.put("value", 6);
    __fieldMap.put("pattern", 7);
    __fieldMap.put("convertible", 8);
    __fieldMap.put("convertibleWithPattern", 9);
  }
  
}
