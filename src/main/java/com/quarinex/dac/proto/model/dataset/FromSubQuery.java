/*
 * Represents a source that wraps a nested dataset state under a required alias, serialized by
 * protostuff with the class as its own schema. Both fields are mandatory: alias is field 1 and
 * suqQuery is field 2. The nested state is read and written through VirtualDatasetState.getSchema,
 * so its encoding is delegated to that type. Externalizable calls go through GraphIOUtil to the
 * same schema methods.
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

public final class FromSubQuery extends com.quarinex.dac.explore.model.FromBase implements java.io.Externalizable, Message<FromSubQuery>, Schema<FromSubQuery>
{

  public static Schema<FromSubQuery> getSchema()
  {
    return DEFAULT_INSTANCE;
  }

  public static FromSubQuery getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }

  /**
   * Shared schema instance; the schema methods work on their argument, so this object itself
   * should stay empty.
   */
  static final FromSubQuery DEFAULT_INSTANCE = new FromSubQuery();

  
  private String alias;
  /**
   * Nested state written as field 2; the name is used as it stands in the field map and in the
   * accessors.
   */
  private VirtualDatasetState suqQuery;

  public FromSubQuery()
  {
    
  }

  /**
   * Fills both required fields at once, so the result passes isInitialized when both arguments are
   * non-null.
   */
  public FromSubQuery(
    String alias,
    VirtualDatasetState suqQuery
  )
  {
    this.alias = alias;
    this.suqQuery = suqQuery;
  }

  // getters and setters

  // alias

  public String getAlias()
  {
    return alias;
  }


  public FromSubQuery setAlias(String alias)
  {
    this.alias = alias;
    return this;
  }

  // suqQuery

  public VirtualDatasetState getSuqQuery()
  {
    return suqQuery;
  }


  public FromSubQuery setSuqQuery(VirtualDatasetState suqQuery)
  {
    this.suqQuery = suqQuery;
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
    FromSubQuery that = (FromSubQuery) obj;
    return Objects.equals(this.alias, that.alias) &&
      Objects.equals(this.suqQuery, that.suqQuery);
  }

  @Override
  public int hashCode() {
    return Objects.hash(alias, suqQuery);
  }

  @Override
  public String toString() {
    return "FromSubQuery{" +
      "alias=" + alias +
      ", suqQuery=" + suqQuery +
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

  public Schema<FromSubQuery> cachedSchema()
  {
    return DEFAULT_INSTANCE;
  }
  
  // schema methods

  public FromSubQuery newMessage()
  {
    return new FromSubQuery();
  }

  public Class<FromSubQuery> typeClass()
  {
    return FromSubQuery.class;
  }

  public String messageName()
  {
    return FromSubQuery.class.getSimpleName();
  }

  public String messageFullName()
  {
    return FromSubQuery.class.getName();
  }

  public boolean isInitialized(FromSubQuery message)
  {
    // Both fields must be non-null, unlike the other source types, which require a single field.
    return 
      message.alias != null
        && message.suqQuery != null;
  }

  public void mergeFrom(Input input, FromSubQuery message) throws IOException
  {
    for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
    {
      switch(number)
      {
        case 0:
          return;
        case 1:
          message.alias = input.readString();
          break;

        case 2:
          // The existing suqQuery is passed to mergeObject, so a repeated field 2 merges into it
          // instead of replacing it.
          message.suqQuery = input.mergeObject(message.suqQuery, VirtualDatasetState.getSchema());
          break;

        default:
          // Unrecognized field numbers go to handleUnknownField.
          input.handleUnknownField(number, this);
      }   
    }
  }


  public void writeTo(Output output, FromSubQuery message) throws IOException
  {
    // alias is written before suqQuery is checked, so a message missing only suqQuery throws after
    // field 1 is already in the output.
    if(message.alias == null)
      throw new UninitializedMessageException(message);
    output.writeString(1, message.alias, false);

    if(message.suqQuery == null)
      throw new UninitializedMessageException(message);
    output.writeObject(2, message.suqQuery, VirtualDatasetState.getSchema(), false);

  }

  public String getFieldName(int number)
  {
    switch(number)
    {
      case 1: return "alias";
      case 2: return "suqQuery";
      default: return null;
    }
  }

  public int getFieldNumber(String name)
  {
    final Integer number = __fieldMap.get(name);
    // Unknown names give 0, the end-of-message marker used in mergeFrom.
    return number == null ? 0 : number.intValue();
  }

  private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
  static
  {
    __fieldMap.put("alias", 1);
    __fieldMap.put("suqQuery", 2);
  }
  
}
