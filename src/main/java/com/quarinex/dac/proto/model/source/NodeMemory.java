/*
 * Holds three optional 64-bit byte counts and serializes them with protostuff, acting as both the
 * message and its own schema. getSchema and cachedSchema hand out the shared DEFAULT_INSTANCE,
 * whose schema methods read and write only the message passed in, never its own fields. writeTo
 * emits fields 1 to 3 only when they are non-null, and mergeFrom reads them back by number until
 * the input reports field 0, so a null count survives a round trip as an absent field. Java
 * serialization goes through the same schema via writeExternal and readExternal.
 */
package com.quarinex.dac.proto.model.source;

import io.protostuff.GraphIOUtil;
import io.protostuff.Input;
import io.protostuff.Message;
import io.protostuff.Output;
import io.protostuff.Schema;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Objects;

public final class NodeMemory implements Externalizable, Message<NodeMemory>, Schema<NodeMemory>
{

    public static Schema<NodeMemory> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static NodeMemory getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * One object serves as schema and as default message, so every caller of getSchema,
     * getDefaultInstance or cachedSchema receives this same mutable instance.
     */
    static final NodeMemory DEFAULT_INSTANCE = new NodeMemory();
    

    /**
     * Boxed Long so that null can mean "not set"; writeTo skips a null value entirely.
     */
    private Long physicalBytes;
    private Long heapBytes;
    private Long directBytes;

    /**
     * Externalizable needs a public no-arg constructor to rebuild the object before readExternal
     * runs, and newMessage uses it too; every field starts as null.
     */
    public NodeMemory()
    {
        
    }

    // getters and setters

    // physicalBytes

    public Long getPhysicalBytes()
    {
        return physicalBytes;
    }

    /**
     * Returns this so setters chain, e.g. new NodeMemory().setHeapBytes(512L).setDirectBytes(64L).
     */
    public NodeMemory setPhysicalBytes(Long physicalBytes)
    {
        this.physicalBytes = physicalBytes;
        return this;
    }

    // heapBytes

    public Long getHeapBytes()
    {
        return heapBytes;
    }

    public NodeMemory setHeapBytes(Long heapBytes)
    {
        this.heapBytes = heapBytes;
        return this;
    }

    // directBytes

    public Long getDirectBytes()
    {
        return directBytes;
    }

    public NodeMemory setDirectBytes(Long directBytes)
    {
        this.directBytes = directBytes;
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
        NodeMemory that = (NodeMemory) obj;
        return Objects.equals(this.physicalBytes, that.physicalBytes)
            && Objects.equals(this.heapBytes, that.heapBytes)
            && Objects.equals(this.directBytes, that.directBytes);
    }

    @Override
    public int hashCode() {
        return Objects.hash(physicalBytes, heapBytes, directBytes);
    }

    @Override
    public String toString() {
        return "NodeMemory{" +
            "physicalBytes=" + this.physicalBytes +
            ", heapBytes=" + this.heapBytes +
            ", directBytes=" + this.directBytes +
        '}';
    }

// java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges a length-delimited stream into this object; any field missing from the stream
        // keeps the value it already had.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

// message method

    public Schema<NodeMemory> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

// schema methods

    public NodeMemory newMessage()
    {
        return new NodeMemory();
    }

    public Class<NodeMemory> typeClass()
    {
        return NodeMemory.class;
    }

    public String messageName()
    {
        return NodeMemory.class.getSimpleName();
    }

    public String messageFullName()
    {
        return NodeMemory.class.getName();
    }

    /**
     * No field is required, so a message whose three counts are all null is still accepted.
     */
    public boolean isInitialized(NodeMemory message)
    {
        return true;
    }

    /**
     * readFieldNumber yields 0 at the end of the message, which ends the loop; each known number
     * overwrites its field, so if a number appears twice the last value read wins.
     */
    public void mergeFrom(Input input, NodeMemory message) throws IOException
    {
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch (number)
            {
                case 0:
                    return;
                case 1:
                    message.physicalBytes = input.readInt64();
                    break;
                case 2:
                    message.heapBytes = input.readInt64();
                    break;
                case 3:
                    message.directBytes = input.readInt64();
                    break;
                // Numbers other than 1 to 3 go back to the input to handle and are not stored on
                // the message.
                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }


    /**
     * Example: with only heapBytes set to 512, just field 2 is written; merging that into a new
     * instance gives heapBytes 512 while the other two stay null.
     */
    public void writeTo(Output output, NodeMemory message) throws IOException
    {
        if(message.physicalBytes != null)
             output.writeInt64(1, message.physicalBytes, false);

        if(message.heapBytes != null)
             output.writeInt64(2, message.heapBytes, false);

        if(message.directBytes != null)
             output.writeInt64(3, message.directBytes, false);
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "physicalBytes";
            case 2: return "heapBytes";
            case 3: return "directBytes";
            default: return null;
        }
    }

    /**
     * Example: "heapBytes" gives 2, while an unknown or differently cased name such as "HeapBytes"
     * gives 0, the number mergeFrom treats as end of message.
     */
    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
    }

    /**
     * Filled once in the static block; its name-to-number pairs must match getFieldName, mergeFrom
     * and writeTo, or lookups by name and by number disagree.
     */
    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("physicalBytes", 1);
        __fieldMap.put("heapBytes", 2);
        __fieldMap.put("directBytes", 3);
    }
    
}
