/*
 * Holds a lookup step, made of the looked-up column, the table it is looked up in, that table's
 * key column and an optional list of selected column names, and serializes it with protostuff. The
 * class is both message and schema, and a shared default instance serves as the schema for
 * getSchema and cachedSchema. Java serialization delegates to protostuff's graph utilities through
 * readExternal and writeExternal. The three single strings are required by isInitialized and
 * writeTo, while the list may be null.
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

@SuppressWarnings("unchecked")
public final class TransformLookup extends TransformBase implements Externalizable, Message<TransformLookup>, Schema<TransformLookup>
{

    public static Schema<TransformLookup> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static TransformLookup getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Shared instance returned by getSchema, cachedSchema and getDefaultInstance; the schema
     * methods work on the message argument, not on this object's fields.
     */
    static final TransformLookup DEFAULT_INSTANCE = new TransformLookup();
    

    private String lookedUpColumnName;
    private String lookedUpTableName;
    private String lookedUpTableKeyColumnName;
    private List<String> lookedUpSelectedColumnNames;

    public TransformLookup()
    {
        
    }

    /**
     * Sets the three required strings and leaves the selected column names null, which writeTo
     * accepts.
     */
    public TransformLookup(
        String lookedUpColumnName,
        String lookedUpTableName,
        String lookedUpTableKeyColumnName
    )
    {
        this.lookedUpColumnName = lookedUpColumnName;
        this.lookedUpTableName = lookedUpTableName;
        this.lookedUpTableKeyColumnName = lookedUpTableKeyColumnName;
    }

    // getters and setters

    // looked_up_column_name

    public String getLookedUpColumnName()
    {
        return lookedUpColumnName;
    }

    public TransformLookup setLookedUpColumnName(String lookedUpColumnName)
    {
        this.lookedUpColumnName = lookedUpColumnName;
        return this;
    }

    // looked_up_table_name

    public String getLookedUpTableName()
    {
        return lookedUpTableName;
    }

    public TransformLookup setLookedUpTableName(String lookedUpTableName)
    {
        this.lookedUpTableName = lookedUpTableName;
        return this;
    }

    // looked_up_table_key_column_name

    public String getLookedUpTableKeyColumnName()
    {
        return lookedUpTableKeyColumnName;
    }

    public TransformLookup setLookedUpTableKeyColumnName(String lookedUpTableKeyColumnName)
    {
        this.lookedUpTableKeyColumnName = lookedUpTableKeyColumnName;
        return this;
    }

    // looked_up_selected_column_names

    public List<String> getLookedUpSelectedColumnNamesList()
    {
        // Returns the stored list itself, not a copy, so the caller's edits change this message
        // directly.
        return lookedUpSelectedColumnNames;
    }

    public TransformLookup setLookedUpSelectedColumnNamesList(List<String> lookedUpSelectedColumnNames)
    {
        this.lookedUpSelectedColumnNames = lookedUpSelectedColumnNames;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (obj == null || (getClass() != obj.getClass())) {
        return false;
      }
      TransformLookup that = (TransformLookup) obj;
      // All four fields take part; because an empty selected-column list writes nothing and reads
      // back as null, it is not equal to its own round trip.
      return
          Objects.equals(lookedUpColumnName, that.lookedUpColumnName) &&
          Objects.equals(lookedUpTableName, that.lookedUpTableName) &&
          Objects.equals(lookedUpTableKeyColumnName, that.lookedUpTableKeyColumnName) &&
          Objects.equals(lookedUpSelectedColumnNames, that.lookedUpSelectedColumnNames);
    }

    @Override
    public int hashCode() {
      return Objects.hash(
        lookedUpColumnName,
        lookedUpTableName,
        lookedUpTableKeyColumnName,
        lookedUpSelectedColumnNames
        );
    }

    @Override
    public String toString() {
      return "TransformLookup{" +
              "lookedUpColumnName=" + lookedUpColumnName +
              ", lookedUpTableName=" + lookedUpTableName +
              ", lookedUpTableKeyColumnName=" + lookedUpTableKeyColumnName +
              ", lookedUpSelectedColumnNames=" + lookedUpSelectedColumnNames +
              '}';
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges a length-delimited message from the stream into this object; existing selected
        // column names are kept and new ones appended.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this); 
    }

    // message method

    public Schema<TransformLookup> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public TransformLookup newMessage()
    {
        return new TransformLookup();
    }

    public Class<TransformLookup> typeClass()
    {
        return TransformLookup.class;
    }

    public String messageName() 
    {
        return TransformLookup.class.getSimpleName();
    }

    public String messageFullName() 
    {
        return TransformLookup.class.getName();
    }

    public boolean isInitialized(TransformLookup message) 
    {
        // Any of the three strings being null makes the message incomplete; the list is optional.
        return
            message.lookedUpColumnName != null
            && message.lookedUpTableName != null
            && message.lookedUpTableKeyColumnName != null;
    }

    public void mergeFrom(Input input, TransformLookup message) throws IOException 
    {
        // Reading stops when readFieldNumber returns 0; if fields 1 to 3 repeat, the last value
        // wins, and each field 4 adds one name.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) 
        {
            switch(number) 
            {
                case 0:
                    return;
                case 1:
                    message.lookedUpColumnName = input.readString();
                    break;
                case 2:
                    message.lookedUpTableName = input.readString();
                    break;
                case 3:
                    message.lookedUpTableKeyColumnName = input.readString();
                    break;
                case 4:
                    // The list only comes into being with the first field 4, so a message without
                    // one leaves it null.
                    if(message.lookedUpSelectedColumnNames == null)
                        message.lookedUpSelectedColumnNames = new ArrayList<String>();
                    message.lookedUpSelectedColumnNames.add(input.readString());
                    break;
                default:
                    // Numbers outside 1 to 4 are passed to the input to handle instead of stopping
                    // the read.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, TransformLookup message) throws IOException 
    {
        // Each required string is checked just before it is written, so a null table name throws
        // after field 1 has already gone to the output.
        if(message.lookedUpColumnName == null)
            throw new UninitializedMessageException(message);
        output.writeString(1, message.lookedUpColumnName, false);

        if(message.lookedUpTableName == null)
            throw new UninitializedMessageException(message);
        output.writeString(2, message.lookedUpTableName, false);

        if(message.lookedUpTableKeyColumnName == null)
            throw new UninitializedMessageException(message);
        output.writeString(3, message.lookedUpTableKeyColumnName, false);

        if(message.lookedUpSelectedColumnNames != null)
        {
            for(String lookedUpSelectedColumnNames : message.lookedUpSelectedColumnNames)
            {
                // Null names are dropped; ["x", null] writes one entry and reads back as ["x"].
                if(lookedUpSelectedColumnNames != null)
                    output.writeString(4, lookedUpSelectedColumnNames, true);
            }
        }
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "lookedUpColumnName";
            case 2: return "lookedUpTableName";
            case 3: return "lookedUpTableKeyColumnName";
            case 4: return "lookedUpSelectedColumnNames";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        // Unknown names map to 0, which mergeFrom treats as end of message.
        final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
    }

    private static final HashMap<String,Integer> __fieldMap = new HashMap<String,Integer>();
    static
    {
        __fieldMap.put("lookedUpColumnName", 1);
        __fieldMap.put("lookedUpTableName", 2);
        __fieldMap.put("lookedUpTableKeyColumnName", 3);
        __fieldMap.put("lookedUpSelectedColumnNames", 4);
    }
    
}
