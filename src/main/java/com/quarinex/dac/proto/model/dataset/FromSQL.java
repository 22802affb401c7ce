/*
 * Represents a source given as raw SQL text with an optional alias, serialized by protostuff with
 * the class as its own schema. The sql string is required as field 1 and alias is optional as
 * field 2. Reading and writing follow that numbering, and Externalizable calls route through
 * GraphIOUtil to the same methods.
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

public final class FromSQL extends com.quarinex.dac.explore.model.FromBase implements java.io.Externalizable, Message<FromSQL>, Schema<FromSQL>
{

  public static Schema<FromSQL> getSchema()
  {
    return DEFAULT_INSTANCE;
  }

  public static FromSQL getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }

  /**
   * Shared schema instance for all FromSQL messages; its fields are never meant to be set.
   */
  static final FromSQL DEFAULT_INSTANCE = new FromSQL();

  
  /**
   * Required: writeTo throws UninitializedMessageException when this is null.
   */
  private String sql;
  private String alias;

  public FromSQL()
  {
    
  }

  public FromSQL(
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


  public FromSQL setSql(String sql)
  {
    this.sql = sql;
    return this;
  }

  // alias

  public String getAlias()
  {
    return alias;
  }


  public FromSQL setAlias(String alias)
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
    FromSQL that = (FromSQL) obj;
    return Objects.equals(this.sql, that.sql) &&
      Objects.equals(this.alias, that.alias);
  }

  @Override
  public int hashCode() {
    return Objects.hash(sql, alias);
  }

  @Override
  public String toString() {
    return "FromSQL{" +
      "sql=" + sql +
      ", alias=" + alias +
      '}';
  }

  // java serialization

  public void readExternal(ObjectInput in) throws IOException
  {
    // Merges into this object, so an alias already set is kept if the stream does not carry field
    // 2.
    GraphIOUtil.mergeDelimitedFrom(in, this, this);
  }

  public void writeExternal(ObjectOutput out) throws IOException
  {
    GraphIOUtil.writeDelimitedTo(out, this, this);
  }

  // message method

  public Schema<FromSQL> cachedSchema()
  {
    return DEFAULT_INSTANCE;
  }
  
  // schema methods

  public FromSQL newMessage()
  {
    return new FromSQL();
  }

  public Class<FromSQL> typeClass()
  {
    return FromSQL.class;
  }

  public String messageName()
  {
    return FromSQL.class.getSimpleName();
  }

  public String messageFullName()
  {
    return FromSQL.class.getName();
  }

  public boolean isInitialized(FromSQL message)
  {
    // Only sql is required; alias may be null.
    return 
      message.sql != null;
  }

  public void mergeFrom(Input input, FromSQL message) throws IOException
  {
    // The loop runs until readFieldNumber reports 0 at the end of the message.
    for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
    {
      switch(number)
      {
        case 0:
          return;
        case 1:
          // A repeated field 1 replaces the earlier value, so the last occurrence wins.
          message.sql = input.readString();
          break;

        case 2:
          message.alias = input.readString();
          break;

        default:
          // Unrecognized field numbers go to handleUnknownField.
          input.handleUnknownField(number, this);
      }   
    }
  }


  public void writeTo(Output output, FromSQL message) throws IOException
  {
    // Checked before anything is written, so a message without sql leaves the output untouched.
    if(message.sql == null)
      throw new UninitializedMessageException(message);
    output.writeString(1, message.sql, false);

    if(message.alias != null)
      output.writeString(2, message.alias, false);
  }

  public String getFieldName(int number)
  {
    switch(number)
    {
      case 1: return "sql";
      case 2: return "alias";
      default: return null;
    }
  }

  public int getFieldNumber(String name)
  {
    final Integer number = __fieldMap.get(name);
    // Names not in the map yield 0.
    return number == null ? 0 : number.intValue();
  }

  private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
  static
  {
    __fieldMap.put("sql", 1);
    __fieldMap.put("alias", 2);
  }
  
}
