/*
 * Describes a simple type-conversion field transformation whose only field, the target DataType,
 * is required. The class acts as its own protostuff schema through the shared DEFAULT_INSTANCE,
 * which getSchema and cachedSchema return. readExternal and writeExternal send Java serialization
 * through GraphIOUtil to the same mergeFrom and writeTo. The data type travels as field 1 holding
 * the enum's number, and is mapped back with DataType.valueOf.
 */
package com.quarinex.dac.proto.model.dataset;

import com.quarinex.dac.explore.model.FieldTransformationBase;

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

public final class FieldSimpleConvertToType extends FieldTransformationBase implements Externalizable, Message<FieldSimpleConvertToType>, Schema<FieldSimpleConvertToType>
{

  public static Schema<FieldSimpleConvertToType> getSchema()
  {
    return DEFAULT_INSTANCE;
  }

  public static FieldSimpleConvertToType getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }

  /**
   * Created when the class initializes; both static getters return it, so it is also the schema
   * for every instance.
   */
  static final FieldSimpleConvertToType DEFAULT_INSTANCE = new FieldSimpleConvertToType();

  private DataType dataType;

  public FieldSimpleConvertToType()
  {
    
  }

  /**
   * Supplying the data type here makes the instance ready for writeTo, which rejects a null
   * dataType.
   */
  public FieldSimpleConvertToType(
      DataType dataType
  )
  {
    this.dataType = dataType;
  }

  // getters and setters

  // dataType

  public DataType getDataType()
  {
    return dataType;
  }


  public FieldSimpleConvertToType setDataType(DataType dataType)
  {
    this.dataType = dataType;
    return this;
  }

  //hashCode/equals/toString

  @Override public boolean equals(Object o)
  {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FieldSimpleConvertToType that = (FieldSimpleConvertToType) o;
    // Only dataType is compared, so two instances with the same target type are equal.
    return Objects.equals(dataType, that.dataType);
  }

  @Override public int hashCode()
  {
    return Objects.hash(dataType);
  }

  @Override public String toString()
  {
    return "FieldSimpleConvertToType{" +
        "dataType=" + dataType +
        '}';
  }

  // java serialization

  @Override public void readExternal(ObjectInput in) throws IOException
  {
    // Merges a length-delimited message into this object; if field 1 is absent, dataType keeps its
    // current value.
    GraphIOUtil.mergeDelimitedFrom(in, this, this);
  }

  @Override public void writeExternal(ObjectOutput out) throws IOException
  {
    GraphIOUtil.writeDelimitedTo(out, this, this);
  }

  // message method

  public Schema<FieldSimpleConvertToType> cachedSchema()
  {
    return DEFAULT_INSTANCE;
  }

  // schema methods

  public FieldSimpleConvertToType newMessage()
  {
    return new FieldSimpleConvertToType();
  }

  public Class<FieldSimpleConvertToType> typeClass()
  {
    return FieldSimpleConvertToType.class;
  }

  public String messageName()
  {
    return FieldSimpleConvertToType.class.getSimpleName();
  }

  public String messageFullName()
  {
    return FieldSimpleConvertToType.class.getName();
  }

  public boolean isInitialized(FieldSimpleConvertToType message)
  {
    // The one field is required, so a message built with the no-argument constructor stays
    // uninitialized until setDataType is called.
    return
        message.dataType != null;
  }

  public void mergeFrom(Input input, FieldSimpleConvertToType message) throws IOException
  {
    // readFieldNumber returns 0 at the end of the message, which is the loop's only exit.
    for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
    {
      switch(number)
      {
        case 0:
          return;
        case 1:
          // A repeated field 1 overwrites the earlier value, so the last one read wins.
          message.dataType = DataType.valueOf(input.readEnum());
          break;
        default:
          // Numbers other than 1 go to the input's handler, so extra fields in the data do not
          // stop the read.
          input.handleUnknownField(number, this);
      }
    }
  }


  public void writeTo(Output output, FieldSimpleConvertToType message) throws IOException
  {
    // Throws before anything is written, so a failed write leaves no partial field on the output.
    if(message.dataType == null)
      throw new UninitializedMessageException(message);
    output.writeEnum(1, message.dataType.number, false);
  }

  public String getFieldName(int number)
  {
    switch(number)
    {
      case 1: return "dataType";
      default: return null;
    }
  }

  public int getFieldNumber(String name)
  {
    final Integer number = __fieldMap.get(name);
    // Unknown names give 0, the end-of-message marker in mergeFrom, so 0 never names a field.
    return number == null ? 0 : number.intValue();
  }

  /**
   * Filled once by the static block below; its single key must match the name getFieldName returns
   * for 1.
   */
  private static final HashMap<String, Integer> __fieldMap = new HashMap<>();
  static
  {
    __fieldMap.put("dataType", 1);
  }

}
