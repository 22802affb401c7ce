/*
 * Describes trimming one column and serves as its own protostuff message and schema. It holds the
 * column, the side to trim, a target column name and a drop-source flag. All four fields are
 * required: isInitialized checks each one, and writeTo throws UninitializedMessageException at the
 * first null in field order. The trim side is stored as a TrimType and travels as its number.
 * readExternal and writeExternal go through GraphIOUtil with this instance as both message and
 * schema, so Java serialization uses the same encoding as mergeFrom and writeTo.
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
import java.util.HashMap;
import java.util.Objects;

public final class TransformTrim extends TransformBase
  implements Externalizable, Message<TransformTrim>, Schema<TransformTrim>
{

  public static Schema<TransformTrim> getSchema()
  {
    return DEFAULT_INSTANCE;
  }

  public static TransformTrim getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }

  /**
   * The shared instance that getSchema, getDefaultInstance and cachedSchema return. The schema
   * methods read only the message passed to them.
   */
  static final TransformTrim DEFAULT_INSTANCE = new TransformTrim();

  
  /**
   * None of these fields has a default. Each must be set before writeTo succeeds.
   */
  private String columnName;
  private TrimType trimType;
  private String newColumnName;
  private Boolean dropSourceColumn;

  public TransformTrim()
  {
    
  }

  /**
   * Sets all four fields at once. The result passes isInitialized only if every argument is
   * non-null.
   */
  public TransformTrim(
      String columnName,
      TrimType trimType,
      String newColumnName,
      Boolean dropSourceColumn
  )
  {
    this.columnName = columnName;
    this.trimType = trimType;
    this.newColumnName = newColumnName;
    this.dropSourceColumn = dropSourceColumn;
  }

  // getters and setters

  // columnName

  public String getColumnName()
  {
    return columnName;
  }

  public TransformTrim setColumnName(String columnName)
  {
    this.columnName = columnName;
    return this;
  }

  // trimType

  public TrimType getTrimType()
  {
    return trimType;
  }

  public TransformTrim setTrimType(TrimType trimType)
  {
    this.trimType = trimType;
    return this;
  }

  // newColumnName

  public String getNewColumnName()
  {
    return newColumnName;
  }

  public TransformTrim setNewColumnName(String newColumnName)
  {
    this.newColumnName = newColumnName;
    return this;
  }

  // dropSourceColumn

  public Boolean getDropSourceColumn()
  {
    return dropSourceColumn;
  }

  public TransformTrim setDropSourceColumn(Boolean dropSourceColumn)
  {
    this.dropSourceColumn = dropSourceColumn;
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

  public Schema<TransformTrim> cachedSchema()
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
    TransformTrim that = (TransformTrim) obj;
    // Uses the same four fields as hashCode, so equal instances share a hash code.
    return Objects.equals(columnName, that.columnName)
      && Objects.equals(trimType, that.trimType)
      && Objects.equals(newColumnName, that.newColumnName)
      && Objects.equals(dropSourceColumn, that.dropSourceColumn);
  }

  @Override
  public int hashCode() {
    return Objects.hash(columnName, trimType, newColumnName, dropSourceColumn);
  }

  @Override
  public String toString() {
    return "TransformTrim{columnName=" + columnName + ", trimType=" + trimType + ", newColumnName=" + newColumnName
      + ", dropSourceColumn=" + dropSourceColumn + '}';
  }

  // schema methods

  public TransformTrim newMessage()
  {
    return new TransformTrim();
  }

  public Class<TransformTrim> typeClass()
  {
    return TransformTrim.class;
  }

  public String messageName()
  {
    return TransformTrim.class.getSimpleName();
  }

  public String messageFullName()
  {
    return TransformTrim.class.getName();
  }

  public boolean isInitialized(TransformTrim message)
  {
    // False if any of the four fields is null, which mirrors the checks writeTo makes.
    return 
      message.columnName != null
      && message.trimType != null
      && message.newColumnName != null
      && message.dropSourceColumn != null
      ;
  }

  public void mergeFrom(Input input, TransformTrim message) throws IOException
  {
    // Reads until readFieldNumber returns 0 at the end of the message.
    for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
    {
      switch(number)
      {
        case 0:
          return;
        case 1:
          // A repeated occurrence of a field overwrites the earlier value.
          message.columnName = input.readString();
          break;
        case 2:
          // TrimType.valueOf returns null for numbers other than 1 to 3. An unrecognised trim type
          // therefore leaves trimType null, and isInitialized and writeTo then reject the message.
          message.trimType = TrimType.valueOf(input.readEnum());
          break;
        case 3:
          message.newColumnName = input.readString();
          break;
        case 4:
          message.dropSourceColumn = input.readBool();
          break;
        default:
          // Field numbers other than 1 to 4 are passed to handleUnknownField.
          input.handleUnknownField(number, this);
      }   
    }
  }


  public void writeTo(Output output, TransformTrim message) throws IOException
  {
    // If columnName is set but a later field is null, earlier fields are already written when the
    // exception is thrown.
    if(message.columnName == null)
      throw new UninitializedMessageException(message);
    output.writeString(1, message.columnName, false);

    if(message.trimType == null)
      throw new UninitializedMessageException(message);
    // Writes the enum's number, so BOTH goes out as 3, and mergeFrom maps 3 back to BOTH.
    output.writeEnum(2, message.trimType.number, false);

    if(message.newColumnName == null)
      throw new UninitializedMessageException(message);
    output.writeString(3, message.newColumnName, false);

    if(message.dropSourceColumn == null)
      throw new UninitializedMessageException(message);
    // Unboxes the flag after the null check has ruled out a null value.
    output.writeBool(4, message.dropSourceColumn, false);
  }


  public String getFieldName(int number)
  {
    switch(number)
    {
      case 1: return "columnName";
      case 2: return "trimType";
      case 3: return "newColumnName";
      case 4: return "dropSourceColumn";
      default: return null;
    }
  }

  public int getFieldNumber(String name)
  {
    final Integer number = __fieldMap.get(name);
    // Unknown names give 0, which no field uses and which mergeFrom reads as the end of input.
    return number == null ? 0 : number.intValue();
  }

  private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
  static
  {
    __fieldMap.put("columnName", 1);
    __fieldMap.put("trimType", 2);
    __fieldMap.put("newColumnName", 3);
    __fieldMap.put("dropSourceColumn", 4);
  }
  
}
