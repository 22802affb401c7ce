/*
 * Stores one custom filter expression string and acts as its own protostuff schema. One shared
 * default instance describes the wire format and is returned by getSchema and cachedSchema. Java
 * serialization goes through readExternal and writeExternal, which hand this object to GraphIOUtil
 * as both message and schema, so both encodings run through mergeFrom and writeTo. The expression
 * is field 1 and is required: writeTo refuses to write without it, and isInitialized reports
 * false.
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

public final class FilterCustom extends FilterBase
    implements Externalizable, Message<FilterCustom>, Schema<FilterCustom>
{

  public static Schema<FilterCustom> getSchema()
  {
    return DEFAULT_INSTANCE;
  }

  public static FilterCustom getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }

  /**
   * The shared instance returned by getSchema, getDefaultInstance and cachedSchema; the schema
   * methods called on it act on the message argument they receive, not on its own expression.
   */
  static final FilterCustom DEFAULT_INSTANCE = new FilterCustom();

  
  private String expression;

  public FilterCustom()
  {
    
  }

  public FilterCustom(
    String expression
  )
  {
    this.expression = expression;
  }

  

  // getters and setters

  // expression

  public String getExpression()
  {
    return expression;
  }

  
  public FilterCustom setExpression(String expression)
  {
    this.expression = expression;
    return this;
  }

  // java serialization

  public void readExternal(ObjectInput in) throws IOException
  {
    // Merges a length-delimited message into this object, so an expression already set is replaced
    // only if the stream carries field 1.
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
    FilterCustom that = (FilterCustom) obj;
    return Objects.equals(this.expression, that.expression);
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.expression);
  }

  @Override
  public String toString() {
    return "FilterCustom{" +
      "expression=" + expression +
      '}';
  }

  public void writeExternal(ObjectOutput out) throws IOException
  {
    GraphIOUtil.writeDelimitedTo(out, this, this);
  }

  // message method

  public Schema<FilterCustom> cachedSchema()
  {
    return DEFAULT_INSTANCE;
  }

  // schema methods

  public FilterCustom newMessage()
  {
    return new FilterCustom();
  }

  public Class<FilterCustom> typeClass()
  {
    return FilterCustom.class;
  }

  public String messageName()
  {
    return FilterCustom.class.getSimpleName();
  }

  public String messageFullName()
  {
    return FilterCustom.class.getName();
  }

  public boolean isInitialized(FilterCustom message)
  {
    return
      message.expression != null;
  }

  public void mergeFrom(Input input, FilterCustom message) throws IOException
  {
    // readFieldNumber yields 0 at the end of the message, which ends the loop; if field 1 occurs
    // twice, the last string read wins.
    for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
    {
      switch(number)
      {
        case 0:
          return;
        case 1:
          message.expression = input.readString();
          break;
        default:
          input.handleUnknownField(number, this);
      }
    }
  }


  public void writeTo(Output output, FilterCustom message) throws IOException
  {
    // An unset expression aborts the write with UninitializedMessageException rather than emitting
    // an empty message; the false argument marks the field as not repeated.
    if(message.expression == null)
      throw new UninitializedMessageException(message);
    output.writeString(1, message.expression, false);
  }

  public String getFieldName(int number)
  {
    switch(number)
    {
      case 1: return "expression";
      default: return null;
    }
  }

  public int getFieldNumber(String name)
  {
    final Integer number = __fieldMap.get(name);
    // Names absent from __fieldMap map to 0, a number no field uses, e.g. "expression" gives 1 and
    // "expr" gives 0.
    return number == null ? 0 : number.intValue();
  }

  /**
   * Filled once in the static block below; it must agree with getFieldName and the field number
   * used in mergeFrom and writeTo.
   */
  private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
  static
  {
    __fieldMap.put("expression", 1);
  }
  
}
