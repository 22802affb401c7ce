/*
 * Holds a sort transform as an ordered list of Order entries and serves as its own protostuff
 * message and schema. mergeFrom reads field 1 repeatedly and appends one new Order per occurrence.
 * writeTo emits each non-null entry under that same field number, so list order survives a round
 * trip. Java serialization in readExternal and writeExternal goes through the same two methods via
 * GraphIOUtil, with this instance acting as both message and schema.
 */
package com.quarinex.dac.proto.model.dataset;

import com.quarinex.dac.explore.model.TransformBase;

import io.protostuff.GraphIOUtil;
import io.protostuff.Input;
import io.protostuff.Message;
import io.protostuff.Output;
import io.protostuff.Schema;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public final class TransformSorts extends TransformBase
  implements Externalizable, Message<TransformSorts>, Schema<TransformSorts>
{

  public static Schema<TransformSorts> getSchema()
  {
    return DEFAULT_INSTANCE;
  }

  public static TransformSorts getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }

  /**
   * The shared instance returned by getSchema, getDefaultInstance and cachedSchema. The schema
   * methods act on the message passed to them, not on this instance's own columns.
   */
  static final TransformSorts DEFAULT_INSTANCE = new TransformSorts();

  
  /**
   * Stays null until it is set or until the first field 1 is read. Both null and an empty list
   * write nothing.
   */
  private List<Order> columns;

  public TransformSorts()
  {
    
  }

  // getters and setters

  // columns

  public List<Order> getColumnsList()
  {
    // Returns the stored list itself, so changes made through it alter this message.
    return columns;
  }


  public TransformSorts setColumnsList(List<Order> columns)
  {
    this.columns = columns;
    return this;
  }

  // java serialization

  public void readExternal(ObjectInput in) throws IOException
  {
    GraphIOUtil.mergeDelimitedFrom(in, this, this);
  }

  public void writeExternal(ObjectOutput out) throws IOException
  {
    GraphIOUtil.writeDelimitedTo(out, this, this);
  }

  // message method

  public Schema<TransformSorts> cachedSchema()
  {
    return DEFAULT_INSTANCE;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    TransformSorts transformSorts = (TransformSorts) obj;
    return Objects.equals(columns, transformSorts.columns);
  }

  @Override
  public int hashCode() {
    return Objects.hash(columns);
  }

  @Override
  public String toString() {
    return "TransformSorts{columns=" + columns + '}';
  }

  // schema methods

  public TransformSorts newMessage()
  {
    return new TransformSorts();
  }

  public Class<TransformSorts> typeClass()
  {
    return TransformSorts.class;
  }

  public String messageName()
  {
    return TransformSorts.class.getSimpleName();
  }

  public String messageFullName()
  {
    return TransformSorts.class.getName();
  }

  public boolean isInitialized(TransformSorts message)
  {
    // No field is required, so any state, including null columns, may be written.
    return true;
  }

  public void mergeFrom(Input input, TransformSorts message) throws IOException
  {
    for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
    {
      switch(number)
      {
        case 0:
          return;
        case 1:
          // The list is created lazily and then appended to. Merging into a message that already
          // holds 2 orders from input carrying 3 leaves 5, not 3.
          if(message.columns == null)
            message.columns = new ArrayList<Order>();
          // Passing null makes mergeObject build a fresh Order from Order's schema for each
          // occurrence.
          message.columns.add(input.mergeObject(null, Order.getSchema()));
          break;
        default:
          input.handleUnknownField(number, this);
      }   
    }
  }


  public void writeTo(Output output, TransformSorts message) throws IOException
  {
    if(message.columns != null)
    {
      for(Order column : message.columns)
      {
        // Null entries are skipped, so a list [a, null, b] writes two fields and reads back as [a,
        // b].
        if(column != null)
          output.writeObject(1, column, Order.getSchema(), true);
      }
    }
  }


  public String getFieldName(int number)
  {
    switch(number)
    {
      case 1: return "columns";
      default: return null;
    }
  }

  public int getFieldNumber(String name)
  {
    final Integer number = __fieldMap.get(name);
    // Unknown names map to 0, the same number that mergeFrom treats as the end of input.
    return number == null ? 0 : number.intValue();
  }

  private static final HashMap<String,Integer> __fieldMap = new HashMap<String,Integer>();
  static
  {
    __fieldMap.put("columns", 1);
  }
  
}
