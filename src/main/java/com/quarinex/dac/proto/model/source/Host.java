/*
 * Describes a network endpoint as an optional hostname and an optional port, and acts as its own
 * protostuff schema via the shared DEFAULT_INSTANCE. isInitialized is unconditionally true, and
 * writeTo simply leaves out any null field. As a result, an empty Host serializes to zero fields
 * and reads back as an empty Host. mergeFrom, writeTo and the tag/name lookups all use tag 1 for
 * hostname and tag 2 for port.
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

public final class Host implements Externalizable, Message<Host>, Schema<Host>
{

    public static Schema<Host> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static Host getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    static final Host DEFAULT_INSTANCE = new Host();

    
    private String hostname;
    /**
     * Boxed so that an unset port can be told apart from 0. No range check is applied to it in
     * this class.
     */
    private Integer port;

    /**
     * Only a no-argument constructor exists, so instances are built with the chained setters, e.g.
     * new Host().setHostname("db1").setPort(5432).
     */
    public Host()
    {
        
    }

    // getters and setters

    // hostname

    public String getHostname()
    {
        return hostname;
    }

    public Host setHostname(String hostname)
    {
        this.hostname = hostname;
        return this;
    }

    // port

    public Integer getPort()
    {
        return port;
    }

    public Host setPort(Integer port)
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

        Host that = (Host) obj;
        // Two hosts are equal only if both hostname and port match, with null matching null. The
        // same name on different ports gives unequal hosts.
        return Objects.equals(this.hostname, that.hostname)
            && Objects.equals(this.port, that.port);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(
            this.hostname,
            this.port
        );
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder("Host{");
        builder.append("hostname=").append(hostname);
        // For example, Host{hostname=db1, port=5432}; unset fields print as null.
        builder.append(", port=").append(port);
        builder.append('}');
        return builder.toString();
    }

    // java serialization

    @Override
    public void readExternal(ObjectInput in) throws IOException
    {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<Host> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    // schema methods

    @Override
    public Host newMessage()
    {
        return new Host();
    }

    public Class<Host> typeClass()
    {
        return Host.class;
    }

    public String messageName()
    {
        return Host.class.getSimpleName();
    }

    public String messageFullName()
    {
        return Host.class.getName();
    }

    public boolean isInitialized(Host message)
    {
        // Always true because neither field is required, so writeTo has no failure path for
        // missing values.
        return true;
    }

    public void mergeFrom(Input input, Host message) throws IOException
    {
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    // Tags absent from the stream leave the existing value alone, so merging into
                    // a populated Host only overrides what arrives.
                    message.hostname = input.readString();
                    break;
                case 2:
                    message.port = input.readInt32();
                    break;
                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, Host message) throws IOException
    {
        // A null field is skipped rather than written, so it reads back as null instead of as a
        // default.
        if(message.hostname != null)
            output.writeString(1, message.hostname, false);

        if(message.port != null)
            output.writeInt32(2, message.port, false);
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "hostname";
            case 2: return "port";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
    }

    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("hostname", 1);
        __fieldMap.put("port", 2);
    }
    
}
