/*
 * Describes a range filter through string lower and upper bounds, a required DataType and optional
 * inclusivity flags, and acts as its own protostuff schema through a shared default instance.
 * Bounds are kept as strings, and nothing in this class parses them or checks them against
 * dataType. mergeFrom decodes fields 1 to 5 by number, and writeTo emits them in the same order
 * while skipping null optional fields. Java serialization reaches both methods through
 * GraphIOUtil.
 */
package com.quarinex.dac.proto.model.dataset;

import com.quarinex.dac.explore.model.FilterBase;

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

public final class FilterRange extends FilterBase
    implements Externalizable, Message<FilterRange>, Schema<FilterRange>
{

  public static Schema<FilterRange> getSchema()
  {
    return DEFAULT_INSTANCE;
  }

  public static FilterRange getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }

  /**
   * Shared instance returned by getSchema and cachedSchema; the schema methods act on the message
   * passed in.
   */
  static final FilterRange DEFAULT_INSTANCE = new FilterRange();

  
  /**
   * Bounds are optional: null means the bound is absent, and it is not written.
   */
  private String lowerBound;
  private String upperBound;
  private DataType dataType;
  /**
   * Boxed so that null (flag not set, not written) stays distinct from false; equals treats a null
   * flag and false as different.
   */
  private Boolean lowerBoundInclusive;
  private Boolean upperBoundInclusive;

  public FilterRange()
  {
    
  }

  /**
   * Sets only the required dataType; bounds and flags start null.
   */
  public FilterRange(
    DataType dataType
  )
  {
    this.dataType = dataType;
  }

  

  // getters and setters

  // lowerBound

  public String getLowerBound()
  {
    return lowerBound;
  }

  
  public FilterRange setLowerBound(String lowerBound)
  {
    this.lowerBound = lowerBound;
    return this;
  }

  // upperBound

  public String getUpperBound()
  {
    return upperBound;
  }

  
  public FilterRange setUpperBound(String upperBound)
  {
    this.upperBound = upperBound;
    return this;
  }

  // dataType

  public DataType getDataType()
  {
    return dataType;
  }

  
  public FilterRange setDataType(DataType dataType)
  {
    this.dataType = dataType;
    return this;
  }

  // lowerBoundInclusive

  public Boolean getLowerBoundInclusive()
  {
    return lowerBoundInclusive;
  }

  
  public FilterRange setLowerBoundInclusive(Boolean lowerBoundInclusive)
  {
    this.lowerBoundInclusive = lowerBoundInclusive;
    return this;
  }

  // upperBoundInclusive

  public Boolean getUpperBoundInclusive()
  {
    return upperBoundInclusive;
  }

  
  public FilterRange setUpperBoundInclusive(Boolean upperBoundInclusive)
  {
    this.upperBoundInclusive = upperBoundInclusive;
    return this;
  }

  // java serialization

  public void readExternal(ObjectInput in) throws IOException
  {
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
    FilterRange that = (FilterRange) obj;
    // Compares all five fields by value; bounds are compared as text, so "1" and "1.0" make
    // unequal ranges.
    return Objects.equals(this.lowerBound, that.lowerBound) &&
      Objects.equals(this.upperBound, that.upperBound) &&
      Objects.equals(this.dataType, that.dataType) &&
      Objects.equals(this.lowerBoundInclusive, that.lowerBoundInclusive) &&
      Objects.equals(this.upperBoundInclusive, that.upperBoundInclusive);
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.lowerBound, this.upperBound, this.dataType, this.lowerBoundInclusive, this.upperBoundInclusive);
  }

  @Override
  public String toString() {
    return "FilterRange{" +
      "lowerBound=" + lowerBound +
      ", upperBound=" + upperBound +
      ", dataType=" + dataType +
      ", lowerBoundInclusive=" + lowerBoundInclusive +
      ", upperBoundInclusive=" + upperBoundInclusive +
      '}';
  }

  public void writeExternal(ObjectOutput out) throws IOException
  {
    GraphIOUtil.writeDelimitedTo(out, this, this);
  }

  // message method

  public Schema<FilterRange> cachedSchema()
  {
    return DEFAULT_INSTANCE;
  }

  // schema methods

  public FilterRange newMessage()
  {
    return new FilterRange();
  }

  public Class<FilterRange> typeClass()
  {
    return FilterRange.class;
  }

  public String messageName()
  {
    return FilterRange.class.getSimpleName();
  }

  public String messageFullName()
  {
    return FilterRange.class.getName();
  }

  public boolean isInitialized(FilterRange message)
  {
    return
      message.dataType != null;
  }

  public void mergeFrom(Input input, FilterRange message) throws IOException
  {
    // Ends when readFieldNumber returns 0; repeated scalar fields overwrite, so the last value
    // read wins.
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
          message.dataType = DataType.valueOf(input.readEnum());
          break;
        case 4:
          // readBool's result is autoboxed into the Boolean field, so a flag present on the wire
          // is non-null after reading.
          message.lowerBoundInclusive = input.readBool();
          break;
        case 5:
          message.upperBoundInclusive = input.readBool();
          break;
        default:
          input.handleUnknownField(number, this);
      }
    }
  }


  public void writeTo(Output output, FilterRange message) throws IOException
  {
    // Fields are written in number order 1 to 5, so bounds 1 and 2 are emitted before the required
    // dataType is checked below.
    if(message.lowerBound != null)
      output.writeString(1, message.lowerBound, false);

    if(message.upperBound != null)
      output.writeString(2, message.upperBound, false);

    // A null dataType throws UninitializedMessageException; isInitialized reports the same
    // condition.
    if(message.dataType == null)
      throw new UninitializedMessageException(message);
    // The enum goes on the wire as its number field.
    output.writeEnum(3, message.dataType.number, false);

    // Only a non-null flag is written, so a flag set to false is sent while an unset one is left
    // out.
    if(message.lowerBoundInclusive != null)
      output.writeBool(4, message.lowerBoundInclusive, false);

    if(message.upperBoundInclusive != null)
      output.writeBool(5, message.upperBoundInclusive, false);
  }

  public String getFieldName(int number)
  {
    switch(number)
    {
      case 1: return "lowerBound";
      case 2: return "upperBound";
      case 3: return "dataType";
      case 4: return "lowerBoundInclusive";
      case 5: return "upperBoundInclusive";
      default: return null;
    }
  }

  public int getFieldNumber(String name)
  {
    final Integer number = __fieldMap.get(name);
    // Returns 0 for names not in __fieldMap, e.g. "dataType" gives 3 and "bounds" gives 0.
    return number == null ? 0 : number.intValue();
  }

  /**
   * Must match getFieldName and the numbers used in mergeFrom and writeTo.
   */
  private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
  static
  {
    __fieldMap.put("lowerBound", 1);
    __fieldMap.put("upperBound", 2);
    __fieldMap.put("dataType", 3);
    __fieldMap.put("lowerBoundInclusive", 4);
    __fieldMap.put("upperBoundInclusive", 5);
  }
  
}
