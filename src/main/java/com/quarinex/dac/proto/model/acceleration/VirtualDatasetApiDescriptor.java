/*
 * Describes a virtual dataset by its SQL text and an optional list of parent dataset descriptors,
 * and encodes it with protostuff; the class is its own schema through DEFAULT_INSTANCE. The SQL
 * goes out as tag 1 and is required. Each non-null parent goes out as a repeated tag-2 submessage
 * encoded by ParentDatasetApiDescriptor's schema. Reading appends decoded parents in stream order,
 * and Java serialization uses the same schema through GraphIOUtil.
 */
package com.quarinex.dac.proto.model.acceleration;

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
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class VirtualDatasetApiDescriptor implements Externalizable, Message<VirtualDatasetApiDescriptor>, Schema<VirtualDatasetApiDescriptor>
{

  public static Schema<VirtualDatasetApiDescriptor> getSchema()
  {
    return DEFAULT_INSTANCE;
  }

  public static VirtualDatasetApiDescriptor getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }

  static final VirtualDatasetApiDescriptor DEFAULT_INSTANCE = new VirtualDatasetApiDescriptor();

  private String sql;
  /**
   * Null until it is set or until the first tag-2 entry is read; a null list and an empty one both
   * write no tag 2, but they compare unequal in equals.
   */
  private List<ParentDatasetApiDescriptor> parent;

  public VirtualDatasetApiDescriptor()
  {

  }

  /**
   * Sets only the SQL; the parent list stays null.
   */
  public VirtualDatasetApiDescriptor(
          String sql
  )
  {
    this.sql = sql;
  }

  // getters and setters

  // sql

  public String getSql()
  {
      return sql;
  }

  public VirtualDatasetApiDescriptor setSql(String sql)
  {
      this.sql = sql;
      return this;
  }

  // parent

  public List<ParentDatasetApiDescriptor> getParentList()
  {
      return parent;
  }

  public VirtualDatasetApiDescriptor setParentList(List<ParentDatasetApiDescriptor> parent)
  {
      this.parent = parent;
      return this;
  }

  @Override
  public boolean equals(Object o)
  {
    if (this == o)
      return true;
    if (o == null || getClass() != o.getClass())
      return false;

    VirtualDatasetApiDescriptor vds = (VirtualDatasetApiDescriptor) o;
    return Objects.equals(sql, vds.sql) &&
            Objects.equals(parent, vds.parent);
  }

  @Override
  public int hashCode()
  {
    return Objects.hash(sql, parent);
  }

  @Override
  public String toString()
  {
    return "VirtualDatasetApiDescriptor{" +
            "sql=" + sql + ", " +
            "parent=" + parent +
            '}';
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

  public Schema<VirtualDatasetApiDescriptor> cachedSchema()
  {
      return DEFAULT_INSTANCE;
  }

  // schema methods

  public VirtualDatasetApiDescriptor newMessage()
  {
      return new VirtualDatasetApiDescriptor();
  }

  public Class<VirtualDatasetApiDescriptor> typeClass()
  {
      return VirtualDatasetApiDescriptor.class;
  }

  public String messageName()
  {
      return VirtualDatasetApiDescriptor.class.getSimpleName();
  }

  public String messageFullName()
  {
      return VirtualDatasetApiDescriptor.class.getName();
  }

  public boolean isInitialized(VirtualDatasetApiDescriptor message)
  {
      // Only sql is required; parent may be null or empty.
      return message.sql != null;
  }

  public void mergeFrom(Input input, VirtualDatasetApiDescriptor message) throws IOException
  {
      for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
      {
          switch(number)
          {
              case 0:
                  return;
              case 1:
                  message.sql = input.readString();
                  break;

              case 2:
                  // Created lazily, so a stream without tag 2 leaves parent null; decoding into an
                  // instance that already has parents appends to its list rather than replacing
                  // it.
                  if(message.parent == null)
                      message.parent = new ArrayList<ParentDatasetApiDescriptor>();
                  // Passing null to mergeObject asks the parent schema for a new message instead
                  // of merging into an existing element.
                  message.parent.add(input.mergeObject(null, ParentDatasetApiDescriptor.getSchema()));
                  break;

              default:
                  input.handleUnknownField(number, this);
          }
      }
  }


  public void writeTo(Output output, VirtualDatasetApiDescriptor message) throws IOException
  {
      // sql is checked and written before any parent, so a null sql throws before anything reaches
      // the output.
      if (message.sql == null)
          throw new UninitializedMessageException(message);
      output.writeString(1, message.sql, false);

      if(message.parent != null)
      {
          for(ParentDatasetApiDescriptor parent : message.parent)
          {
              // Null entries are dropped on write, so a list [p, null, q] reads back as [p, q].
              if(parent != null)
                  output.writeObject(2, parent, ParentDatasetApiDescriptor.getSchema(), true);
          }
      }
  }

  public String getFieldName(int number)
  {
      switch(number)
      {
          case 1: return "sql";
          case 2: return "parent";
          default: return null;
      }
  }

  public int getFieldNumber(String name)
  {
      final Integer number = __fieldMap.get(name);
      return number == null ? 0 : number;
  }

  private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
  static
  {
      __fieldMap.put("sql", 1);
      __fieldMap.put("parent", 2);
  }
}
