/*
 * Holds the name of a column to drop as a transform that protostuff can serialize. The class is
 * both the message and its own schema, with DEFAULT_INSTANCE handed out as that schema. Java
 * serialization passes through GraphIOUtil into mergeFrom and writeTo. The single field is
 * required, so a null droppedColumnName fails isInitialized and makes writeTo throw.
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

public final
class TransformDrop extends TransformBase implements Externalizable, Message<TransformDrop>, Schema<TransformDrop>
{

    public static Schema<TransformDrop> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static TransformDrop getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * getSchema, getDefaultInstance and cachedSchema all return this one instance. Its schema
     * methods act on the message argument, not on its own field.
     */
    static final TransformDrop DEFAULT_INSTANCE = new TransformDrop();

    
    private String droppedColumnName;

    /**
     * Leaves droppedColumnName null. newMessage and Java deserialization create objects this way
     * before merging input into them.
     */
    public TransformDrop()
    {
        
    }

    public TransformDrop(
        String droppedColumnName
    )
    {
        this.droppedColumnName = droppedColumnName;
    }

    // getters and setters

    // droppedColumnName

    public String getDroppedColumnName()
    {
        return droppedColumnName;
    }

    public TransformDrop setDroppedColumnName(String droppedColumnName)
    {
        this.droppedColumnName = droppedColumnName;
        return this;
    }


    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || this.getClass() != obj.getClass()) {
            return false;
        }
        TransformDrop that = (TransformDrop) obj;
        // Two objects are equal when they have exactly the same class and null-safe equal
        // droppedColumnName values. hashCode hashes that same field.
        return Objects.equals(this.droppedColumnName, that.droppedColumnName);
    }

    public int hashCode() {
        return Objects.hash(droppedColumnName);
    }

    public String toString(){
        return "TransformDrop{" +
        "droppedColumnName=" + droppedColumnName +
        '}';
    }


    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Reads one length-prefixed message and merges it into this object. Without field 1 in the
        // stream, droppedColumnName keeps its current value.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<TransformDrop> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public TransformDrop newMessage()
    {
        return new TransformDrop();
    }

    public Class<TransformDrop> typeClass()
    {
        return TransformDrop.class;
    }

    public String messageName()
    {
        return TransformDrop.class.getSimpleName();
    }

    public String messageFullName()
    {
        return TransformDrop.class.getName();
    }

    public boolean isInitialized(TransformDrop message)
    {
        return 
            message.droppedColumnName != null
            ;
    }

    public void mergeFrom(Input input, TransformDrop message) throws IOException
    {
        // Loops until readFieldNumber returns 0, the end of the message. A repeated field 1 leaves
        // the last value read, and any other number goes to handleUnknownField.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    message.droppedColumnName = input.readString();
                    break;
                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, TransformDrop message) throws IOException
    {
        // A null name throws before anything is written, so a failed write never emits a partial
        // message.
        if(message.droppedColumnName == null)
            throw new UninitializedMessageException(message);
        output.writeString(1, message.droppedColumnName, false);

    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "droppedColumnName";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        // Returns 1 only for "droppedColumnName" and 0 for any other name or null. getFieldName
        // returns null for any number but 1.
        final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
    }

    private static final HashMap<String,Integer> __fieldMap = new HashMap<String,Integer>();
    static
    {
        __fieldMap.put("droppedColumnName", 1);
    }

}
