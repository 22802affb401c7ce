/*
 * Describes a materialized layout: nested layout details, an id and name, current and total byte
 * sizes, a validity flag, the latest materialization state, an optional nested ApiErrorDetails, a
 * layout state and a layout type. The class serves as its own protostuff schema. writeTo requires
 * details and latestMaterializationState, and omits state when it equals the ACTIVE default.
 * mergeFrom starts from an object whose constructor has already applied the NEW and ACTIVE
 * defaults, so fields left out of the stream come back as those defaults. Java serialization goes
 * through the same schema via GraphIOUtil.
 */
package com.quarinex.dac.proto.model.acceleration;

import com.quarinex.service.accelerator.proto.LayoutType;
import com.quarinex.service.accelerator.proto.MaterializationState;
import com.quarinex.service.accelerator.proto.MaterializedLayoutState;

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

@SuppressWarnings("unchecked")
public final class LayoutApiDescriptor implements Externalizable, Message<LayoutApiDescriptor>, Schema<LayoutApiDescriptor>
{

  public static Schema<LayoutApiDescriptor> getSchema()
  {
    return DEFAULT_INSTANCE;
  }

  public static LayoutApiDescriptor getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }

  static final LayoutApiDescriptor DEFAULT_INSTANCE = new LayoutApiDescriptor();

  /**
   * These defaults are applied by the no-arg constructor, and DEFAULT_STATE is also used by
   * writeTo to decide when state can be left out.
   */
  static final MaterializationState DEFAULT_LATEST_MATERIALIZATION_STATE = MaterializationState.NEW;
  static final MaterializedLayoutState DEFAULT_STATE = MaterializedLayoutState.ACTIVE;

    /**
     * Required: isInitialized checks it, and writeTo throws when it is null.
     */
    private LayoutDetailsApiDescriptor details;
    private String id;
    private String name;
    private Long currentByteSize;
    private Long totalByteSize;
    private Boolean hasValidMaterialization;
    /**
     * Also required, but the no-arg constructor sets it to NEW, so a new object fails
     * isInitialized only because details is still null.
     */
    private MaterializationState latestMaterializationState;
    private ApiErrorDetails error;
    /**
     * When state is ACTIVE, writeTo does not write it. A reader built with the no-arg constructor
     * starts at ACTIVE, so that value still round-trips, and a null state also reads back as
     * ACTIVE.
     */
    private MaterializedLayoutState state;
    private LayoutType type;

  /**
   * newMessage and Java serialization both create objects through this constructor, which is how
   * the defaults reach objects being read.
   */
  public LayoutApiDescriptor()
  {

    latestMaterializationState = DEFAULT_LATEST_MATERIALIZATION_STATE;
    state = DEFAULT_STATE;
  }

  /**
   * Sets both required fields and defaults state to ACTIVE. If latestMaterializationState is
   * passed as null, the constructor accepts it and writeTo throws later.
   */
  public LayoutApiDescriptor(
      LayoutDetailsApiDescriptor details,
      MaterializationState latestMaterializationState
  )
  {
    this.details = details;
    this.latestMaterializationState = latestMaterializationState;
    this.state = DEFAULT_STATE;
  }

  // getters and setters

  // details

  public LayoutDetailsApiDescriptor getDetails()
  {
    return details;
  }


  public LayoutApiDescriptor setDetails(LayoutDetailsApiDescriptor details)
  {
    this.details = details;
    return this;
  }

  // id

  public String getId()
  {
    return id;
  }


  public LayoutApiDescriptor setId(String id)
  {
    this.id = id;
    return this;
  }

  // name

  public String getName()
  {
    return name;
  }


  public LayoutApiDescriptor setName(String name)
  {
    this.name = name;
    return this;
  }

  // currentByteSize

  public Long getCurrentByteSize()
  {
    return currentByteSize;
  }


  public LayoutApiDescriptor setCurrentByteSize(Long currentByteSize)
  {
    this.currentByteSize = currentByteSize;
    return this;
  }

  // totalByteSize

  public Long getTotalByteSize()
  {
    return totalByteSize;
  }


  public LayoutApiDescriptor setTotalByteSize(Long totalByteSize)
  {
    this.totalByteSize = totalByteSize;
    return this;
  }

  // hasValidMaterialization

  public Boolean getHasValidMaterialization()
  {
    return hasValidMaterialization;
  }


  public LayoutApiDescriptor setHasValidMaterialization(Boolean hasValidMaterialization)
  {
    this.hasValidMaterialization = hasValidMaterialization;
    return this;
  }

  // latestMaterializationState

  public MaterializationState getLatestMaterializationState()
  {
    return latestMaterializationState;
  }


  /**
   * Setting this to null makes the object fail isInitialized and makes writeTo throw.
   */
  public LayoutApiDescriptor setLatestMaterializationState(MaterializationState latestMaterializationState)
  {
    this.latestMaterializationState = latestMaterializationState;
    return this;
  }

  // error

  public ApiErrorDetails getError()
  {
    return error;
  }


  public LayoutApiDescriptor setError(ApiErrorDetails error)
  {
    this.error = error;
    return this;
  }

  // state

  public MaterializedLayoutState getState()
  {
    return state;
  }


  /**
   * Setting ACTIVE or null has the same effect on the wire: field 9 is not written.
   */
  public LayoutApiDescriptor setState(MaterializedLayoutState state)
  {
    this.state = state;
    return this;
  }

  // type

  public LayoutType getType()
  {
    return type;
  }


  public LayoutApiDescriptor setType(LayoutType type)
  {
    this.type = type;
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
    LayoutApiDescriptor that = (LayoutApiDescriptor) obj;
    // Every one of the ten fields takes part, null-safely, so two objects that differ only in
    // state are not equal.
    return Objects.equals(this.details, that.details)
        && Objects.equals(this.id, that.id)
        && Objects.equals(this.name, that.name)
        && Objects.equals(this.currentByteSize, that.currentByteSize)
        && Objects.equals(this.totalByteSize, that.totalByteSize)
        && Objects.equals(this.hasValidMaterialization, that.hasValidMaterialization)
        && Objects.equals(this.latestMaterializationState, that.latestMaterializationState)
        && Objects.equals(this.error, that.error)
        && Objects.equals(this.state, that.state)
        && Objects.equals(this.type, that.type);
  }

  @Override
  public int hashCode() {
    return Objects.hash(details, id, name, currentByteSize, totalByteSize, hasValidMaterialization, latestMaterializationState, error, state, type);
  }

  @Override
  public String toString() {
    return "LayoutApiDescriptor{"
      + "details=" + details
      + ", id=" + id
      + ", name=" +  name
      + ", currentByteSize=" +  currentByteSize
      + ", totalByteSize=" +  totalByteSize
      + ", hasValidMaterialization=" +  hasValidMaterialization
      + ", latestMaterializationState=" +  latestMaterializationState
      + ", error=" +  error
      + ", state=" +  state
      + ", type=" +  type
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

  // message method

  public Schema<LayoutApiDescriptor> cachedSchema()
  {
    return DEFAULT_INSTANCE;
  }

  // schema methods

  public LayoutApiDescriptor newMessage()
  {
    return new LayoutApiDescriptor();
  }

  public Class<LayoutApiDescriptor> typeClass()
  {
    return LayoutApiDescriptor.class;
  }

  public String messageName()
  {
    return LayoutApiDescriptor.class.getSimpleName();
  }

  public String messageFullName()
  {
    return LayoutApiDescriptor.class.getName();
  }

  /**
   * Both required fields must be non-null; the optional fields and state are not checked.
   */
  public boolean isInitialized(LayoutApiDescriptor message)
  {
    return
        message.details !=null
        && message.latestMaterializationState !=null;
  }

  public void mergeFrom(Input input, LayoutApiDescriptor message) throws IOException
  {
    // The loop reads tagged fields until field number 0 ends the message, and later occurrences
    // overwrite scalar fields.
    for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
    {
      switch(number)
      {
        case 0:
          return;
        case 1:
          // The current details are passed in so that repeated field-1 occurrences merge into one
          // nested object.
          message.details = input.mergeObject(message.details, LayoutDetailsApiDescriptor.getSchema());
          break;
        case 2:
          message.id = input.readString();
          break;
        case 3:
          message.name = input.readString();
          break;
        case 4:
          message.currentByteSize = input.readUInt64();
          break;
        case 5:
          message.totalByteSize = input.readUInt64();
          break;
        case 6:
          // The flag is boxed, so null, meaning never set, is different from false.
          message.hasValidMaterialization = input.readBool();
          break;
        case 7:
          message.latestMaterializationState = MaterializationState.valueOf(input.readEnum());
          break;
        case 8:
          // The nested error is read with ApiErrorDetails' own schema and merged into any error
          // already present.
          message.error = input.mergeObject(message.error, ApiErrorDetails.getSchema());
          break;
        case 9:
          // When field 9 is absent, state keeps the ACTIVE value set by the constructor.
          message.state = MaterializedLayoutState.valueOf(input.readEnum());
          break;

        case 10:
          // Type has no default, so it stays null when field 10 is absent.
          message.type = LayoutType.valueOf(input.readEnum());
          break;

        default:
          // Unknown field numbers go to the input's handling, so the loop keeps reading past them.
          input.handleUnknownField(number, this);
      }
    }
  }


  public void writeTo(Output output, LayoutApiDescriptor message) throws IOException
  {
    // This check comes first, so a null details throws before anything is written.
    if(message.details == null)
      throw new UninitializedMessageException(message);
    output.writeObject(1, message.details, LayoutDetailsApiDescriptor.getSchema(), false);


    if(message.id != null)
    {
      output.writeString(2, message.id, false);
    }

    if(message.name != null)
    {
      output.writeString(3, message.name, false);
    }

    if(message.currentByteSize != null)
    {
      output.writeUInt64(4, message.currentByteSize, false);
    }

    if(message.totalByteSize != null)
    {
      output.writeUInt64(5, message.totalByteSize, false);
    }

    if(message.hasValidMaterialization != null)
    {
      output.writeBool(6, message.hasValidMaterialization, false);
    }


    // This check runs after fields 1 to 6 have been written, so a null latest state throws with
    // part of the message already sent to the output.
    if(message.latestMaterializationState == null)
      throw new UninitializedMessageException(message);
    output.writeEnum(7, message.latestMaterializationState.number, false);

    if(message.error != null)
    {
      // The nested error is written through its own schema, which throws when the error's code is
      // null.
      output.writeObject(8, message.error, ApiErrorDetails.getSchema(), false);
    }


    // Field 9 is skipped for null and for ACTIVE. For example, a FAILED-like value, any value
    // other than ACTIVE, is written, while ACTIVE is left for the reader's default.
    if(message.state != null && message.state != DEFAULT_STATE)
      output.writeEnum(9, message.state.number, false);
    // Type is written only when it is set, because a missing type simply reads back as null.
    if(message.type != null){
      output.writeEnum(10, message.type.number, false);
    }
  }

  /**
   * The numbers here must match the cases in mergeFrom and the entries in __fieldMap.
   */
  public String getFieldName(int number)
  {
    switch(number)
    {
      case 1: return "details";
      case 2: return "id";
      case 3: return "name";
      case 4: return "currentByteSize";
      case 5: return "totalByteSize";
      case 6: return "hasValidMaterialization";
      case 7: return "latestMaterializationState";
      case 8: return "error";
      case 9: return "state";
      case 10: return "type";
      default: return null;
    }
  }

  public int getFieldNumber(String name)
  {
    final Integer number = __fieldMap.get(name);
    // Returns 0 for unknown names, and 0 never names a real field.
    return number == null ? 0 : number.intValue();
  }

  /**
   * Filled once by the static block and only read afterwards.
   */
  private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
  static
  {
    __fieldMap.put("details", 1);
    __fieldMap.put("id", 2);
    __fieldMap.put("name", 3);
    __fieldMap.put("currentByteSize", 4);
    __fieldMap.put("totalByteSize", 5);
    __fieldMap.put("hasValidMaterialization", 6);
    __fieldMap.put("latestMaterializationState", 7);
    __fieldMap.put("error", 8);
    __fieldMap.put("state", 9);
    __fieldMap.put("type", 10);
  }

}
