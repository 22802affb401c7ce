/*
 * A cluster node description, made of a name, memory details, core count and role, that is its own
 * protostuff schema and Java-serializable through the same format. Fields are written under tags 1
 * to 4 when non-null and read back by mergeFrom until the end marker 0. Memory is a nested message
 * handled by NodeMemory's schema, and it is the only field that merges into an existing value
 * instead of replacing it.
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
import java.util.HashMap;
import java.util.Objects;

/**
 * Unlike the config classes beside it, this class extends no Source type and only implements the
 * serialization interfaces.
 */
public final class Node implements Externalizable, Message<Node>, Schema<Node>
{

    public static Schema<Node> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static Node getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Serves as the schema for every Node; the schema methods act on their message argument, so
     * this instance's own fields are never read there.
     */
    static final Node DEFAULT_INSTANCE = new Node();

    private String name;
    /**
     * Nested message written and read through NodeMemory.getSchema() under tag 2.
     */
    private NodeMemory memory;
    private Integer cores;
    private String role;

    public Node()
    {
        
    }

    // getters and setters

    public String getName()
    {
        return name;
    }

    public Node setName(String name)
    {
        this.name = name;
        return this;
    }

    /**
     * Information about the node's memory
     */
    public NodeMemory getMemory()
    {
        return memory;
    }

    public Node setMemory(NodeMemory memory)
    {
        this.memory = memory;
        return this;
    }

    /**
     * Number of cores
     */
    public Integer getCores()
    {
        return cores;
    }

    public Node setCores(Integer cores)
    {
        this.cores = cores;
        return this;
    }

    /**
     * The role for the node
     */
    public String getRole()
    {
        return role;
    }

    public Node setRole(String role)
    {
        this.role = role;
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

    public Schema<Node> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public Node newMessage()
    {
        return new Node();
    }

    public Class<Node> typeClass()
    {
        return Node.class;
    }

    public String messageName()
    {
        return Node.class.getSimpleName();
    }

    public String messageFullName()
    {
        return Node.class.getName();
    }

    public boolean isInitialized(Node message)
    {
      return true;
    }

    public void mergeFrom(Input input, Node message) throws IOException
    {
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    message.name = input.readString();
                    break;
                case 2:
                    // Passing the current memory object, not null, means a second tag-2 entry
                    // fills in that same object, so its fields combine with those already read,
                    // and a new one is created only when memory is still null.
                    message.memory = input.mergeObject(message.memory, NodeMemory.getSchema());

                    break;

                case 3:
                    message.cores = input.readInt32();
                    break;
                case 4:
                    message.role = input.readString();
                    break;
                default:
                    // Tags other than 1 to 4 are passed to the input's unknown-field handling
                    // instead of ending the loop.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, Node message) throws IOException
    {
        if(message.name != null)
             output.writeString(1, message.name, false);

        // The false flag marks memory as a single nested message, not a repeated one, and it is
        // written only when present.
        if(message.memory != null)
             output.writeObject(2, message.memory, NodeMemory.getSchema(), false);


        if(message.cores != null)
             output.writeInt32(3, message.cores, false);

        if(message.role != null)
             output.writeString(4, message.role, false);

    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "name";
            case 2: return "memory";
            case 3: return "cores";
            case 4: return "role";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        // Unknown names map to 0, the same value that ends the read loop, for example "cores"
        // gives 3 and "core" gives 0.
        final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
    }

    private static final HashMap<String,Integer> __fieldMap = new HashMap<String,Integer>();
    static
    {
        __fieldMap.put("name", 1);
        __fieldMap.put("memory", 2);
        __fieldMap.put("cores", 3);
        __fieldMap.put("role", 4);
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (obj == null || getClass() != obj.getClass()) {
        return false;
      }
      Node that = (Node) obj;
      // Memory is compared through its own equals, so two nodes are equal only when their memory
      // objects are equal by that method.
      return Objects.equals(this.name, that.name)
        && Objects.equals(this.memory, that.memory)
        && Objects.equals(this.cores, that.cores)
        && Objects.equals(this.role, that.role);
    }

    @Override
    public int hashCode() {
      return Objects.hash(name,
        memory,
        cores,
        role
      );
    }

    @Override
    public String toString() {
      // No field is masked here, and the nested memory is printed through its own toString.
      return "Node{"
        + "name=" + name
        + ", memory=" + memory
        + ", cores=" + cores
        + ", role=" + role + '}';
    }
}
