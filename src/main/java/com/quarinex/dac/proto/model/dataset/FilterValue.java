/*
 * Holds the string values of a filter and a required data type, and serializes itself with
 * protostuff by acting as both the message and its own schema. mergeFrom reads tagged fields into
 * a target message, and writeTo emits them in field order. Java Externalizable reads and writes go
 * through the same schema methods via GraphIOUtil. Field 1 is a repeated list of strings and field
 * 2 is the required enum.
 */
package com.quarinex.dac.proto.model.dataset;

import io.protostuff.GraphIOUtil;
import io.protostuff.Input;
import io.protostuff.Message;
import io.protostuff.Output;
import io.protostuff.Schema;
import io.protostuff.UninitializedMessageException;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class FilterValue extends com.quarinex.dac.explore.model.FilterBase implements java.io.Externalizable, Message<FilterValue>, Schema<FilterValue>
{

  public static Schema<FilterValue> getSchema()
  {
    return DEFAULT_INSTANCE;
  }

  public static FilterValue getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }

  /**
   * One shared instance serves as the schema for every FilterValue, because the schema methods act
   * on their message argument and not on this object; setters must not be called on it.
   */
  static final FilterValue DEFAULT_INSTANCE = new FilterValue();

  
  /**
   * Stays null until it is set or the first field 1 is read; the setter stores the given list
   * reference as is.
   */
  private List<String> values;
  private DataType dataType;

  public FilterValue()
  {
    
  }

  public FilterValue(
    DataType dataType
  )
  {
    this.dataType = dataType;
  }

  // getters and setters

  // values

  public List<String> getValuesList()
  {
    return values;
  }


  public FilterValue setValuesList(List<String> values)
  {
    this.values = values;
    return this;
  }

  // dataType

  public DataType getDataType()
  {
    return dataType;
  }


  public FilterValue setDataType(DataType dataType)
  {
    this.dataType = dataType;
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
    FilterValue that = (FilterValue) obj;
    return Objects.equals(this.values, that.values) &&
      Objects.equals(this.dataType, that.dataType);
  }

  @Override
  public int hashCode() {
    return Objects.hash(values, dataType);
  }

  @Override
  public String toString() {
    return "FilterValue{" +
      "values=" + values +
      ", dataType=" + dataType +
      '}';
  }

  // java serialization

  public void readExternal(ObjectInput in) throws IOException
  {
    // Merges into this instance, so strings already in values are kept and the newly read ones are
    // appended after them.
    GraphIOUtil.mergeDelimitedFrom(in, this, this);
  }

  public void writeExternal(ObjectOutput out) throws IOException
  {
    GraphIOUtil.writeDelimitedTo(out, this, this);
  }

  // message method

  public Schema<FilterValue> cachedSchema()
  {
    return DEFAULT_INSTANCE;
  }
  
  // schema methods

  public FilterValue newMessage()
  {
    return new FilterValue();
  }

  public Class<FilterValue> typeClass()
  {
    return FilterValue.class;
  }

  public String messageName()
  {
    return FilterValue.class.getSimpleName();
  }

  public String messageFullName()
  {
    return FilterValue.class.getName();
  }

  public boolean isInitialized(FilterValue message)
  {
    // Only dataType is required; values may be null or empty.
    return 
      message.dataType != null;
  }

  public void mergeFrom(Input input, FilterValue message) throws IOException
  {
    // readFieldNumber returns 0 at the end of the message, which is the only way out of this loop.
    for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
    {
      switch(number)
      {
        case 0:
          return;
        case 1:
          // Each occurrence of field 1 appends one string, and the list is created lazily, so a
          // message with no values leaves the field null.
          if(message.values == null)
            message.values = new ArrayList<>();
          message.values.add(input.readString());
          break;

        case 2:
          message.dataType = DataType.valueOf(input.readEnum());
          break;

        default:
          // Field numbers other than 1 and 2 go to handleUnknownField instead of failing the read.
          input.handleUnknownField(number, this);
      }   
    }
  }


  public void writeTo(Output output, FilterValue message) throws IOException
  {
    if(message.values != null)
    {
      // Null elements are skipped, so a list of "a", null, "b" is written as two entries and reads
      // back as "a", "b"; the true flag marks the field as repeated.
      for(String values : message.values)
      {
        if(values != null)
          output.writeString(1, values, true);
      }
    }

    // The check comes after the values are written, so a missing dataType throws only after field
    // 1 has already been emitted.
    if(message.dataType == null)
      throw new UninitializedMessageException(message);
    output.writeEnum(2, message.dataType.number, false);
  }

  public String getFieldName(int number)
  {
    switch(number)
    {
      case 1: return "values";
      case 2: return "dataType";
      default: return null;
    }
  }

  public int getFieldNumber(String name)
  {
    final Integer number = __fieldMap.get(name);
    // Unknown names map to 0, the same number that ends mergeFrom.
    return number == null ? 0 : number.intValue();
  }

  private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
  static
  {
    __fieldMap.put("values", 1);
    __fieldMap.put("dataType", 2);
  }
  
}
