/*
 * Describes a query source as a required type tag plus three optional nested payloads: table, SQL
 * text or subquery. It is serialized by protostuff, with the class acting as its own schema.
 * mergeFrom dispatches on field numbers 1 to 4 and hands each nested message to that payload's own
 * getSchema instance, and writeTo emits the fields in the same order. The code does not link type
 * to the payload that is present, so any of the three may be set or null independently.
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

public final class From implements java.io.Externalizable, Message<From>, Schema<From>
{

  public static Schema<From> getSchema()
  {
    return DEFAULT_INSTANCE;
  }

  public static From getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }

  /**
   * Shared schema instance returned by getSchema, getDefaultInstance and cachedSchema; it must not
   * be mutated.
   */
  static final From DEFAULT_INSTANCE = new From();

  
  /**
   * Required field 1; writing fails while it is null.
   */
  private FromType type;
  private FromTable table;
  private FromSQL sql;
  private FromSubQuery subQuery;

  public From()
  {
    
  }

  public From(
    FromType type
  )
  {
    this.type = type;
  }

  // getters and setters

  // type

  public FromType getType()
  {
    return type;
  }


  public From setType(FromType type)
  {
    this.type = type;
    return this;
  }

  // table

  public FromTable getTable()
  {
    return table;
  }


  public From setTable(FromTable table)
  {
    this.table = table;
    return this;
  }

  // sql

  public FromSQL getSql()
  {
    return sql;
  }


  public From setSql(FromSQL sql)
  {
    this.sql = sql;
    return this;
  }

  // subQuery

  public FromSubQuery getSubQuery()
  {
    return subQuery;
  }


  public From setSubQuery(FromSubQuery subQuery)
  {
    this.subQuery = subQuery;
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
    From that = (From) obj;
    return Objects.equals(this.type, that.type) &&
      Objects.equals(this.table, that.table) &&
      Objects.equals(this.sql, that.sql) &&
      Objects.equals(this.subQuery, that.subQuery);
  }

  @Override
  public int hashCode() {
    return Objects.hash(type, table, sql, subQuery);
  }

  @Override
  public String toString() {
    return "From{" +
      "type=" + type +
      ", table=" + table +
      ", sql=" + sql +
      ", subQuery=" + subQuery +
      '}';
  }

  // java serialization

  public void readExternal(ObjectInput in) throws IOException
  {
    // Merges into this instance, so any fields already set survive unless the stream carries them.
    GraphIOUtil.mergeDelimitedFrom(in, this, this);
  }

  public void writeExternal(ObjectOutput out) throws IOException
  {
    GraphIOUtil.writeDelimitedTo(out, this, this);
  }

  // message method

  public Schema<From> cachedSchema()
  {
    return DEFAULT_INSTANCE;
  }
  
  // schema methods

  public From newMessage()
  {
    return new From();
  }

  public Class<From> typeClass()
  {
    return From.class;
  }

  public String messageName()
  {
    return From.class.getSimpleName();
  }

  public String messageFullName()
  {
    return From.class.getName();
  }

  public boolean isInitialized(From message)
  {
    // Only type is checked; all three payloads are optional.
    return 
      message.type != null;
  }

  public void mergeFrom(Input input, From message) throws IOException
  {
    for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
    {
      switch(number)
      {
        case 0:
          return;
        case 1:
          // FromType.valueOf returns null for numbers other than 1 to 3, so an unrecognized number
          // such as 7 leaves type null and makes isInitialized return false.
          message.type = FromType.valueOf(input.readEnum());
          break;

        case 2:
          // The current table is passed in, so the library merges a second field 2 into the
          // existing object instead of starting from a new one.
          message.table = input.mergeObject(message.table, FromTable.getSchema());
          break;

        case 3:
          message.sql = input.mergeObject(message.sql, FromSQL.getSchema());
          break;

        case 4:
          message.subQuery = input.mergeObject(message.subQuery, FromSubQuery.getSchema());
          break;

        default:
          // Any other field number goes to handleUnknownField rather than aborting the read.
          input.handleUnknownField(number, this);
      }   
    }
  }


  public void writeTo(Output output, From message) throws IOException
  {
    // type is validated first, so nothing is written for a message that lacks it.
    if(message.type == null)
      throw new UninitializedMessageException(message);
    output.writeEnum(1, message.type.number, false);

    // Null payloads are omitted entirely; the false flag marks a single, non-repeated field.
    if(message.table != null)
     output.writeObject(2, message.table, FromTable.getSchema(), false);


    if(message.sql != null)
     output.writeObject(3, message.sql, FromSQL.getSchema(), false);


    if(message.subQuery != null)
     output.writeObject(4, message.subQuery, FromSubQuery.getSchema(), false);

  }

  public String getFieldName(int number)
  {
    switch(number)
    {
      case 1: return "type";
      case 2: return "table";
      case 3: return "sql";
      case 4: return "subQuery";
      default: return null;
    }
  }

  public int getFieldNumber(String name)
  {
    final Integer number = __fieldMap.get(name);
    // Unknown names return 0, which mergeFrom treats as the end of the message.
    return number == null ? 0 : number.intValue();
  }

  private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
  static
  {
    __fieldMap.put("type", 1);
    __fieldMap.put("table", 2);
    __fieldMap.put("sql", 3);
    __fieldMap.put("subQuery", 4);
  }
  
}
