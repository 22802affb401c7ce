/*
 * Holds an optional address and port and serializes them through protostuff, acting as both the
 * message and its own schema. The shared DEFAULT_INSTANCE is what getSchema, getDefaultInstance
 * and cachedSchema return, and its schema methods work only on the message passed in to them. Java
 * serialization in readExternal and writeExternal runs through the same mergeFrom and writeTo, so
 * both paths use one layout: address is field 1 and port is field 2.
 */
package com.quarinex.exec.proto.beans;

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

/**
 * Written for this library: the endpoint of a node of the larger program's execution engine, with only the members this model uses.
 */
public final class NodeEndpoint implements Externalizable, Message<NodeEndpoint>, Schema<NodeEndpoint>
{

    public static Schema<NodeEndpoint> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static NodeEndpoint getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    static final NodeEndpoint DEFAULT_INSTANCE = new NodeEndpoint();

    
    private String address;
    /**
     * Boxed so an unset port stays null and writeTo leaves it out instead of sending 0.
     */
    private Integer port;

    public NodeEndpoint()
    {
        
    }

    // getters and setters

    // address

    public String getAddress()
    {
        return address;
    }

    public NodeEndpoint setAddress(String address)
    {
        this.address = address;
        return this;
    }

    // port

    public Integer getPort()
    {
        return port;
    }

    public NodeEndpoint setPort(Integer port)
    {
        this.port = port;
        return this;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        NodeEndpoint that = (NodeEndpoint) obj;
        // Objects.equals counts two nulls as equal, so two fresh endpoints are equal; hashCode
        // hashes the same two fields to stay consistent with this.
        return Objects.equals(this.address, that.address)
            && Objects.equals(this.port, that.port);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(
            this.address,
            this.port
        );
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder("NodeEndpoint{");
        builder.append("address=").append(address);
        builder.append(", port=").append(port);
        builder.append('}');
        return builder.toString();
    }

    // java serialization

    @Override
    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges into this instance, so fields absent from the stream keep their current values;
        // it expects the length-prefixed form that writeExternal produces.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<NodeEndpoint> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    // schema methods

    @Override
    public NodeEndpoint newMessage()
    {
        return new NodeEndpoint();
    }

    public Class<NodeEndpoint> typeClass()
    {
        return NodeEndpoint.class;
    }

    public String messageName()
    {
        return NodeEndpoint.class.getSimpleName();
    }

    public String messageFullName()
    {
        return NodeEndpoint.class.getName();
    }

    public boolean isInitialized(NodeEndpoint message)
    {
        return true;
    }

    public void mergeFrom(Input input, NodeEndpoint message) throws IOException
    {
        // readFieldNumber returns 0 when the message ends, which is where the loop returns; a
        // field that appears twice keeps its last value.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    message.address = input.readString();
                    break;
                case 2:
                    message.port = input.readInt32();
                    break;
                default:
                    // Unknown field numbers are skipped by the input rather than failing, so data
                    // carrying extra fields still reads.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, NodeEndpoint message) throws IOException
    {
        // Each field is written only when set, so a null reads back as null; port is unboxed for
        // writeInt32.
        if(message.address != null)
            output.writeString(1, message.address, false);

        if(message.port != null)
            output.writeInt32(2, message.port, false);
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "address";
            case 2: return "port";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Names not in the map give 0, matching getFieldName returning null for numbers it does
        // not know.
        return number == null ? 0 : number.intValue();
    }

    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("address", 1);
        __fieldMap.put("port", 2);
    }
    
}
