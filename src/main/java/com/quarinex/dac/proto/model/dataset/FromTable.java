/*
 * Represents a source that names a stored dataset by path, with an optional alias, serialized by
 * protostuff with the class as its own schema. datasetPath is the required field 1 and alias the
 * optional field 2. mergeFrom and writeTo follow this numbering, and Externalizable calls route
 * through GraphIOUtil to them.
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
import java.util.Objects;

public final class FromTable extends com.quarinex.dac.explore.model.FromBase implements java.io.Externalizable, Message<FromTable>, Schema<FromTable>
{

  public static Schema<FromTable> getSchema()
  {
    return DEFAULT_INSTANCE;
  }

  public static FromTable getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }

  /**
   * Shared schema instance returned by the static accessors and by cachedSchema; it should not be
   * mutated.
   */
  static final FromTable DEFAULT_INSTANCE = new FromTable();

  
  /**
   * Required: isInitialized is false and writeTo throws while this is null.
   */
  private String datasetPath;
  private String alias;

  public FromTable()
  {
    
  }

  public FromTable(
    String datasetPath
  )
  {
    this.datasetPath = datasetPath;
  }

  // getters and setters

  // datasetPath

  public String getDatasetPath()
  {
    return datasetPath;
  }


  public FromTable setDatasetPath(String datasetPath)
  {
    this.datasetPath = datasetPath;
    return this;
  }

  // alias

  public String getAlias()
  {
    return alias;
  }


  public FromTable setAlias(String alias)
  {
    this.alias = alias;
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
    FromTable that = (FromTable) obj;
    return Objects.equals(this.datasetPath, that.datasetPath) &&
      Objects.equals(this.alias, that.alias);
  }

  @Override
  public int hashCode() {
    return Objects.hash(datasetPath, alias);
  }

  @Override
  public String toString() {
    return "FromTable{" +
      "datasetPath=" + datasetPath +
      ", alias=" + alias +
      '}';
  }

  // java serialization

  public void readExternal(ObjectInput in) throws IOException
  {
    // Merges into this object, so fields already set remain unless the stream overwrites them.
    GraphIOUtil.mergeDelimitedFrom(in, this, this);
  }

  public void writeExternal(ObjectOutput out) throws IOException
  {
    GraphIOUtil.writeDelimitedTo(out, this, this);
  }

  // message method

  public Schema<FromTable> cachedSchema()
  {
    return DEFAULT_INSTANCE;
  }
  
  // schema methods

  public FromTable newMessage()
  {
    return new FromTable();
  }

  public Class<FromTable> typeClass()
  {
    return FromTable.class;
  }

  public String messageName()
  {
    return FromTable.class.getSimpleName();
  }

  public String messageFullName()
  {
    return FromTable.class.getName();
  }

  public boolean isInitialized(FromTable message)
  {
    // Only datasetPath is required; alias may be null.
    return 
      message.datasetPath != null;
  }

  public void mergeFrom(Input input, FromTable message) throws IOException
  {
    // Reads tagged fields until readFieldNumber returns 0.
    for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
    {
      switch(number)
      {
        case 0:
          return;
        case 1:
          // A repeated field 1 overwrites the earlier value, so the last one read wins.
          message.datasetPath = input.readString();
          break;

        case 2:
          message.alias = input.readString();
          break;

        default:
          // Unrecognized numbers go to handleUnknownField instead of ending the read.
          input.handleUnknownField(number, this);
      }   
    }
  }


  public void writeTo(Output output, FromTable message) throws IOException
  {
    // Validated before writing, so no bytes are emitted for a message without a path.
    if(message.datasetPath == null)
      throw new UninitializedMessageException(message);
    output.writeString(1, message.datasetPath, false);

    if(message.alias != null)
      output.writeString(2, message.alias, false);
  }

  public String getFieldName(int number)
  {
    switch(number)
    {
      case 1: return "datasetPath";
      case 2: return "alias";
      default: return null;
    }
  }

  public int getFieldNumber(String name)
  {
    final Integer number = __fieldMap.get(name);
    // Unknown names map to 0.
    return number == null ? 0 : number.intValue();
  }

  private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
  static
  {
    __fieldMap.put("datasetPath", 1);
    __fieldMap.put("alias", 2);
  }
  
}
