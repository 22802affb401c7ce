/*
 * Describes splitting one source column by data type and serves as its own protostuff message and
 * schema. It holds a prefix for new column names, a flag to drop the source, and an optional list
 * of DataType values. Fields 1 to 3 are required: isInitialized checks them, and writeTo throws
 * UninitializedMessageException at the first null. Field 4 is repeated: it is read by appending
 * one enum per occurrence and written once per non-null entry. readExternal and writeExternal
 * reuse mergeFrom and writeTo through GraphIOUtil, with this instance as both message and schema.
 */
package com.quarinex.dac.proto.model.dataset;

import com.quarinex.dac.explore.model.TransformBase;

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
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public final class TransformSplitByDataType extends TransformBase
  implements Externalizable, Message<TransformSplitByDataType>, Schema<TransformSplitByDataType>
{

  public static Schema<TransformSplitByDataType> getSchema()
  {
    return DEFAULT_INSTANCE;
  }

  public static TransformSplitByDataType getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }

  /**
   * The shared instance that all schema lookups return. The schema methods work on their message
   * argument, so its own fields play no part.
   */
  static final TransformSplitByDataType DEFAULT_INSTANCE = new TransformSplitByDataType();

  
  private String sourceColumnName;
  private String newColumnNamePrefix;
  private Boolean dropSourceColumn;
      /**
       * Optional; stays null until it is set or until the first field 4 is read. isInitialized
       * never checks it.
       */
      private List<DataType> selectedTypes;

  public TransformSplitByDataType()
  {
    
  }

  /**
   * Sets the three fields that writeTo requires. selectedTypes stays null, which writes as no
   * field 4 entries at all.
   */
  public TransformSplitByDataType(
      String sourceColumnName,
      String newColumnNamePrefix,
      Boolean dropSourceColumn
  )
  {
    this.sourceColumnName = sourceColumnName;
    this.newColumnNamePrefix = newColumnNamePrefix;
    this.dropSourceColumn = dropSourceColumn;
  }

  // getters and setters

  // sourceColumnName

  public String getSourceColumnName()
  {
    return sourceColumnName;
  }

  public TransformSplitByDataType setSourceColumnName(String sourceColumnName)
  {
    this.sourceColumnName = sourceColumnName;
    return this;
  }

  // newColumnNamePrefix

  public String getNewColumnNamePrefix()
  {
    return newColumnNamePrefix;
  }

  public TransformSplitByDataType setNewColumnNamePrefix(String newColumnNamePrefix)
  {
    this.newColumnNamePrefix = newColumnNamePrefix;
    return this;
  }

  // dropSourceColumn

  public Boolean getDropSourceColumn()
  {
    return dropSourceColumn;
  }

  public TransformSplitByDataType setDropSourceColumn(Boolean dropSourceColumn)
  {
    this.dropSourceColumn = dropSourceColumn;
    return this;
  }

  // selectedTypes

  public List<DataType> getSelectedTypesList()
  {
    // Returns the stored list itself, so edits through it change this message.
    return selectedTypes;
  }

  public TransformSplitByDataType setSelectedTypesList(List<DataType> selectedTypes)
  {
    this.selectedTypes = selectedTypes;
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

  public Schema<TransformSplitByDataType> cachedSchema()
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
    TransformSplitByDataType that = (TransformSplitByDataType) obj;
    // Compares the same four fields that hashCode uses, so equal instances hash alike. A null list
    // and an empty list count as different here.
    return Objects.equals(sourceColumnName, that.sourceColumnName)
      && Objects.equals(newColumnNamePrefix, that.newColumnNamePrefix)
      && Objects.equals(dropSourceColumn, that.dropSourceColumn)
      && Objects.equals(selectedTypes, that.selectedTypes);
  }

  @Override
  public int hashCode() {
    return Objects.hash(sourceColumnName, newColumnNamePrefix, dropSourceColumn, selectedTypes);
  }

  @Override
  public String toString() {
    return "TransformSplitByDataType{sourceColumnName=" + sourceColumnName + ", newColumnNamePrefix="
      + newColumnNamePrefix + ", dropSourceColumn=" + dropSourceColumn + ", selectedTypes=" + selectedTypes
      + '}';
  }

  // schema methods

  public TransformSplitByDataType newMessage()
  {
    return new TransformSplitByDataType();
  }

  public Class<TransformSplitByDataType> typeClass()
  {
    return TransformSplitByDataType.class;
  }

  public String messageName()
  {
    return TransformSplitByDataType.class.getSimpleName();
  }

  public String messageFullName()
  {
    return TransformSplitByDataType.class.getName();
  }

  public boolean isInitialized(TransformSplitByDataType message)
  {
    // True only when all three required fields are non-null. selectedTypes may be null or empty.
    return 
      message.sourceColumnName != null
      && message.newColumnNamePrefix != null
      && message.dropSourceColumn != null
      ;
  }

  public void mergeFrom(Input input, TransformSplitByDataType message) throws IOException
  {
    // readFieldNumber returns 0 at the end of the message, and case 0 ends the loop.
    for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
    {
      switch(number)
      {
        case 0:
          return;
        case 1:
          // A repeated occurrence of a single-valued field overwrites it, so the last value read
          // wins.
          message.sourceColumnName = input.readString();
          break;
        case 2:
          message.newColumnNamePrefix = input.readString();
          break;
        case 3:
          message.dropSourceColumn = input.readBool();
          break;
        case 4:
          // Created on first use and appended to, so merging into an instance that already holds
          // types adds to them.
          if(message.selectedTypes == null)
            message.selectedTypes = new ArrayList<DataType>();
          // Each occurrence adds one entry, converted from its wire number by DataType.valueOf.
          message.selectedTypes.add(DataType.valueOf(input.readEnum()));
          break;
        default:
          // Field numbers other than 1 to 4 are handed to the Input's handleUnknownField rather
          // than being assigned.
          input.handleUnknownField(number, this);
      }   
    }
  }


  public void writeTo(Output output, TransformSplitByDataType message) throws IOException
  {
    // Checks run in field order. If sourceColumnName is set but newColumnNamePrefix is null, field
    // 1 has already gone to the output when the exception is thrown.
    if(message.sourceColumnName == null)
      throw new UninitializedMessageException(message);
    output.writeString(1, message.sourceColumnName, false);

    if(message.newColumnNamePrefix == null)
      throw new UninitializedMessageException(message);
    output.writeString(2, message.newColumnNamePrefix, false);

    if(message.dropSourceColumn == null)
      throw new UninitializedMessageException(message);
    // Unboxes the Boolean; the null check above is what keeps this from failing.
    output.writeBool(3, message.dropSourceColumn, false);

    if(message.selectedTypes != null)
    {
      for(DataType selectedTypes : message.selectedTypes)
      {
        // Null entries are skipped, and each remaining entry is written by its number with the
        // repeated flag set.
        if(selectedTypes != null)
          output.writeEnum(4, selectedTypes.number, true);
      }
    }
  }


  public String getFieldName(int number)
  {
    switch(number)
    {
      case 1: return "sourceColumnName";
      case 2: return "newColumnNamePrefix";
      case 3: return "dropSourceColumn";
      case 4: return "selectedTypes";
      default: return null;
    }
  }

  public int getFieldNumber(String name)
  {
    final Integer number = __fieldMap.get(name);
    // Unknown names give 0, which no field uses.
    return number == null ? 0 : number.intValue();
  }

  private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
  static
  {
    __fieldMap.put("sourceColumnName", 1);
    __fieldMap.put("newColumnNamePrefix", 2);
    __fieldMap.put("dropSourceColumn", 3);
    __fieldMap.put("selectedTypes", 4);
  }
  
}
