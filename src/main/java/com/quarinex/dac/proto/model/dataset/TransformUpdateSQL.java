/*
 * Describes a transform given as a required SQL string plus an optional list of context strings,
 * and serves as its own protostuff message and schema. mergeFrom assigns field 1 and appends each
 * field 2 occurrence to the list. writeTo throws UninitializedMessageException when sql is null,
 * then writes the non-null context entries. readExternal and writeExternal reuse these two methods
 * through GraphIOUtil, with this instance as both message and schema.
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

public final class TransformUpdateSQL extends TransformBase
  implements Externalizable, Message<TransformUpdateSQL>, Schema<TransformUpdateSQL>
{

  public static Schema<TransformUpdateSQL> getSchema()
  {
    return DEFAULT_INSTANCE;
  }

  public static TransformUpdateSQL getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }

  /**
   * The shared instance that all schema lookups return. Its own fields are never read by the
   * schema methods.
   */
  static final TransformUpdateSQL DEFAULT_INSTANCE = new TransformUpdateSQL();

  
  private String sql;
      /**
       * Optional; stays null until it is set or until the first field 2 is read.
       */
      private List<String> sqlContext;

  public TransformUpdateSQL()
  {
    
  }

  /**
   * Sets only the required sql, so sqlContext stays null and writes no entries.
   */
  public TransformUpdateSQL(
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

  public TransformUpdateSQL setSql(String sql)
  {
    this.sql = sql;
    return this;
  }

  // sqlContext

  public List<String> getSqlContextList()
  {
    // Returns the stored list itself, so edits through it change this message.
    return sqlContext;
  }

  public TransformUpdateSQL setSqlContextList(List<String> sqlContext)
  {
    this.sqlContext = sqlContext;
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

  public Schema<TransformUpdateSQL> cachedSchema()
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
    TransformUpdateSQL that = (TransformUpdateSQL) obj;
    // A null sqlContext and an empty one compare as different here, and hashCode follows the same
    // two fields.
    return Objects.equals(sql, that.sql) && Objects.equals(sqlContext, that.sqlContext);
  }

  @Override
  public int hashCode() {
    return Objects.hash(sql, sqlContext);
  }

  @Override
  public String toString() {
    return "TransformUpdateSQL{sql=" + sql + ", sqlContext=" + sqlContext + '}';
  }

  // schema methods

  public TransformUpdateSQL newMessage()
  {
    return new TransformUpdateSQL();
  }

  public Class<TransformUpdateSQL> typeClass()
  {
    return TransformUpdateSQL.class;
  }

  public String messageName()
  {
    return TransformUpdateSQL.class.getSimpleName();
  }

  public String messageFullName()
  {
    return TransformUpdateSQL.class.getName();
  }

  public boolean isInitialized(TransformUpdateSQL message)
  {
    // Only sql is required. The context list may be null or empty.
    return 
      message.sql != null
      ;
  }

  public void mergeFrom(Input input, TransformUpdateSQL message) throws IOException
  {
    for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
    {
      switch(number)
      {
        case 0:
          return;
        case 1:
          // A later field 1 overwrites an earlier one.
          message.sql = input.readString();
          break;
        case 2:
          // The list is created lazily and appended to, so merging into an instance that already
          // has context keeps the old entries ahead of the new ones.
          if(message.sqlContext == null)
            message.sqlContext = new ArrayList<String>();
          message.sqlContext.add(input.readString());
          break;
        default:
          // Field numbers other than 1 and 2 are passed to handleUnknownField.
          input.handleUnknownField(number, this);
      }   
    }
  }


  public void writeTo(Output output, TransformUpdateSQL message) throws IOException
  {
    // Nothing is written when sql is null, because this check comes first.
    if(message.sql == null)
      throw new UninitializedMessageException(message);
    output.writeString(1, message.sql, false);

    if(message.sqlContext != null)
    {
      for(String sqlContext : message.sqlContext)
      {
        // Null entries are skipped, so a list ["a", null, "b"] writes two field 2 values and reads
        // back as ["a", "b"].
        if(sqlContext != null)
          output.writeString(2, sqlContext, true);
      }
    }
  }


  public String getFieldName(int number)
  {
    switch(number)
    {
      case 1: return "sql";
      case 2: return "sqlContext";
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
    __fieldMap.put("sql", 1);
    __fieldMap.put("sqlContext", 2);
  }
  
}
