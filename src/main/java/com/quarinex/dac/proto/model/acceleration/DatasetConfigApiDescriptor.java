/*
 * Describes a dataset by a path of name segments, a required dataset type, an optional version and
 * creation time, and an optional nested virtual-dataset descriptor. The class serves as its own
 * protostuff schema. writeTo emits the path as repeated field 1, then the required type and the
 * optional fields. mergeFrom rebuilds the object by appending each path entry in order and
 * assigning the other fields. readExternal and writeExternal send Java serialization through the
 * same two methods using GraphIOUtil.
 */
package com.quarinex.dac.proto.model.acceleration;

import com.quarinex.service.namespace.dataset.proto.DatasetType;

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

@SuppressWarnings("unchecked")
public final class DatasetConfigApiDescriptor implements Externalizable, Message<DatasetConfigApiDescriptor>, Schema<DatasetConfigApiDescriptor>
{

  public static Schema<DatasetConfigApiDescriptor> getSchema()
  {
    return DEFAULT_INSTANCE;
  }

  public static DatasetConfigApiDescriptor getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }

  static final DatasetConfigApiDescriptor DEFAULT_INSTANCE = new DatasetConfigApiDescriptor();


    /**
     * Holds whatever list reference was passed to setPathList, with no copy, and mergeFrom appends
     * to that same list. A caller's list can therefore grow when this object is later merged.
     */
    private List<String> path;
    /**
     * Required: isInitialized checks it, and writeTo throws when it is null.
     */
    private DatasetType type;
    /**
     * Stored as boxed values so that null can mean "absent"; writeTo skips these fields when they
     * are null.
     */
    private Long version;
    private Long createdAt;
    private VirtualDatasetApiDescriptor virtualDataset;

  public DatasetConfigApiDescriptor()
  {

  }

  /**
   * Sets only the required type; the path stays null until it is set or read.
   */
  public DatasetConfigApiDescriptor(
      DatasetType type
  )
  {
    this.type = type;
  }

  // getters and setters

  // path

  public List<String> getPathList()
  {
    return path;
  }


  public DatasetConfigApiDescriptor setPathList(List<String> path)
  {
    this.path = path;
    return this;
  }

  // type

  public DatasetType getType()
  {
    return type;
  }


  public DatasetConfigApiDescriptor setType(DatasetType type)
  {
    this.type = type;
    return this;
  }

  // version

  public Long getVersion()
  {
    return version;
  }


  public DatasetConfigApiDescriptor setVersion(Long version)
  {
    this.version = version;
    return this;
  }

  // createdAt

  public Long getCreatedAt()
  {
    return createdAt;
  }


  public DatasetConfigApiDescriptor setCreatedAt(Long createdAt)
  {
    this.createdAt = createdAt;
    return this;
  }

  // virtualDataset

  public VirtualDatasetApiDescriptor getVirtualDataset()
  {
    return virtualDataset;
  }


  public DatasetConfigApiDescriptor setVirtualDataset(VirtualDatasetApiDescriptor virtualDataset)
  {
    this.virtualDataset = virtualDataset;
    return this;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (null == obj || getClass() != obj.getClass()) {
      return false;
    }
    DatasetConfigApiDescriptor that = (DatasetConfigApiDescriptor) obj;
    // Paths compare element by element in order, so ["a","b"] and ["b","a"] are not equal.
    return Objects.equals(this.path, that.path)
        && Objects.equals(this.type, that.type)
        && Objects.equals(this.version, that.version)
        && Objects.equals(this.createdAt, that.createdAt)
        && Objects.equals(this.virtualDataset, that.virtualDataset);
  }

  @Override
  public int hashCode() {
    return Objects.hash(path, type, version, createdAt, virtualDataset);
  }

  @Override
  public String toString() {
    return "DatasetConfigApiDescriptor{"
      + "path=" + path
      + ", type=" + type
      + ", version=" +  version
      + ", createdAt=" +  createdAt
      + ", virtualDataset=" +  virtualDataset
      + '}';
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

  public Schema<DatasetConfigApiDescriptor> cachedSchema()
  {
    return DEFAULT_INSTANCE;
  }

  // schema methods

  public DatasetConfigApiDescriptor newMessage()
  {
    return new DatasetConfigApiDescriptor();
  }

  public Class<DatasetConfigApiDescriptor> typeClass()
  {
    return DatasetConfigApiDescriptor.class;
  }

  public String messageName()
  {
    return DatasetConfigApiDescriptor.class.getSimpleName();
  }

  public String messageFullName()
  {
    return DatasetConfigApiDescriptor.class.getName();
  }

  public boolean isInitialized(DatasetConfigApiDescriptor message)
  {
    return
        message.type !=null;
  }

  public void mergeFrom(Input input, DatasetConfigApiDescriptor message) throws IOException
  {
    for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
    {
      switch(number)
      {
        case 0:
          return;
        case 1:
        {
          // The list is created when the first path entry arrives, so a message with no field-1
          // entries leaves path null rather than empty.
          if(message.path == null){
            message.path = new ArrayList<String>();
          }
          // Each field-1 occurrence adds one segment, so the path ["a","b"] arrives as two field-1
          // entries read in that order.
          message.path.add(input.readString());
          break;
        }
        case 2:
          message.type = DatasetType.valueOf(input.readEnum());
          break;
        case 3:
          // The unsigned 64-bit value read here is autoboxed into the Long field.
          message.version = input.readUInt64();
          break;
        case 4:
          message.createdAt = input.readUInt64();
          break;
        case 5:
          // The existing nested descriptor is passed in, so repeated occurrences of field 5 merge
          // into one object.
          message.virtualDataset = input.mergeObject(message.virtualDataset, VirtualDatasetApiDescriptor.getSchema());
          break;

        default:
          // Unknown field numbers go to the input's handling instead of ending the loop.
          input.handleUnknownField(number, this);
      }
    }
  }


  public void writeTo(Output output, DatasetConfigApiDescriptor message) throws IOException
  {
    // The path is written first, one field-1 entry per element. A null element is skipped, so
    // ["a", null, "b"] reads back as ["a","b"].
    if(message.path != null)
    {
      for(String path : message.path)
      {
        if(path != null)
          output.writeString(1, path, true);
      }
    }


    // This check runs after the path entries are already written, so a null type throws with part
    // of the message already sent to the output.
    if(message.type == null)
      throw new UninitializedMessageException(message);
    output.writeEnum(2, message.type.number, false);

    if(message.version != null)
    {
      // The version is written as unsigned 64-bit, which matches readUInt64 in mergeFrom.
      output.writeUInt64(3, message.version, false);
    }

    if(message.createdAt != null)
    {
      output.writeUInt64(4, message.createdAt, false);
    }

    if(message.virtualDataset != null)
    {
      output.writeObject(5, message.virtualDataset, VirtualDatasetApiDescriptor.getSchema(), false);
    }

  }

  public String getFieldName(int number)
  {
    switch(number)
    {
      case 1: return "path";
      case 2: return "type";
      case 3: return "version";
      case 4: return "createdAt";
      case 5: return "virtualDataset";
      default: return null;
    }
  }

  public int getFieldNumber(String name)
  {
    final Integer number = __fieldMap.get(name);
    // Returns 0 for names not in the map, and 0 is never a real field number.
    return number == null ? 0 : number.intValue();
  }

  /**
   * Maps field names to the numbers used by getFieldName and mergeFrom; the three must be kept in
   * step.
   */
  private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
  static
  {
    __fieldMap.put("path", 1);
    __fieldMap.put("type", 2);
    __fieldMap.put("version", 3);
    __fieldMap.put("createdAt", 4);
    __fieldMap.put("virtualDataset", 5);
  }

}
