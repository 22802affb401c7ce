/*
 * Holds a column rename as an old and a new column name and serializes it with protostuff. The
 * class is both message and schema, and one shared default instance serves as the schema. Java
 * serialization goes through readExternal and writeExternal, which call protostuff's graph
 * utilities. Both names are required: isInitialized checks them, and writeTo throws when either is
 * null.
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

@SuppressWarnings("unchecked")
public final class TransformRename extends TransformBase implements Externalizable, Message<TransformRename>, Schema<TransformRename>
{

    public static Schema<TransformRename> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static TransformRename getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Shared instance returned by getSchema, cachedSchema and getDefaultInstance; the schema
     * methods read and write only the message they are given.
     */
    static final TransformRename DEFAULT_INSTANCE = new TransformRename();
    

    private String oldColumnName;
    private String newColumnName;

    public TransformRename()
    {
        
    }

    public TransformRename(
        String oldColumnName,
        String newColumnName
    )
    {
        this.oldColumnName = oldColumnName;
        this.newColumnName = newColumnName;
    }

    // getters and setters

    // old_column_name

    public String getOldColumnName()
    {
        return oldColumnName;
    }

    public TransformRename setOldColumnName(String oldColumnName)
    {
        this.oldColumnName = oldColumnName;
        return this;
    }

    // new_column_name

    public String getNewColumnName()
    {
        return newColumnName;
    }

    public TransformRename setNewColumnName(String newColumnName)
    {
        this.newColumnName = newColumnName;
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
      TransformRename that = (TransformRename) obj;
      // Compares both names with Objects.equals, so two renames that both lack a name compare
      // equal.
      return
          Objects.equals(oldColumnName, that.oldColumnName) &&
          Objects.equals(newColumnName, that.newColumnName);
    }

    @Override
    public int hashCode() {
      return Objects.hash(
        oldColumnName,
        newColumnName
        );
    }

    @Override
    public String toString() {
      return "TransformRename{" +
              "oldColumnName=" + oldColumnName +
              ", newColumnName=" + newColumnName +
              '}';
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges a length-delimited message into this object, so fields absent from the stream
        // keep their current values.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this); 
    }

    // message method

    public Schema<TransformRename> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public TransformRename newMessage()
    {
        return new TransformRename();
    }

    public Class<TransformRename> typeClass()
    {
        return TransformRename.class;
    }

    public String messageName() 
    {
        return TransformRename.class.getSimpleName();
    }

    public String messageFullName() 
    {
        return TransformRename.class.getName();
    }

    public boolean isInitialized(TransformRename message) 
    {
        // Both names must be set; one null name makes the message incomplete.
        return
            message.oldColumnName != null
            && message.newColumnName != null;
    }

    public void mergeFrom(Input input, TransformRename message) throws IOException 
    {
        // readFieldNumber returns 0 at the end of the message, the only way out of the loop; a
        // repeated field number overwrites the earlier value.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) 
        {
            switch(number) 
            {
                case 0:
                    return;
                case 1:
                    message.oldColumnName = input.readString();
                    break;
                case 2:
                    message.newColumnName = input.readString();
                    break;
                default:
                    // Numbers other than 1 and 2 are passed to the input to handle instead of
                    // failing here.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, TransformRename message) throws IOException 
    {
        // A null old name throws before anything is written, but a null new name throws after
        // field 1 has already been written.
        if(message.oldColumnName == null)
            throw new UninitializedMessageException(message);
        output.writeString(1, message.oldColumnName, false);

        if(message.newColumnName == null)
            throw new UninitializedMessageException(message);
        output.writeString(2, message.newColumnName, false);
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "oldColumnName";
            case 2: return "newColumnName";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Unknown names give 0, the number mergeFrom treats as end of message.
        return number == null ? 0 : number.intValue();
    }

    private static final HashMap<String,Integer> __fieldMap = new HashMap<String,Integer>();
    static
    {
        __fieldMap.put("oldColumnName", 1);
        __fieldMap.put("newColumnName", 2);
    }
    
}
