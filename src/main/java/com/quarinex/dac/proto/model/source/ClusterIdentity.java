/*
 * Holds a cluster's identity string, serial, created value and version, and converts them to and
 * from protostuff's tagged field format. The shared DEFAULT_INSTANCE acts as the schema. writeTo
 * writes only non-null fields under numbers 1 to 4, with version written as a nested message
 * through ClusterVersion's schema. mergeFrom reads the fields back until it sees field number 0.
 * readExternal and writeExternal route Java serialization through the same methods via
 * GraphIOUtil.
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

public final class ClusterIdentity implements Externalizable, Message<ClusterIdentity>, Schema<ClusterIdentity>
{

    public static Schema<ClusterIdentity> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static ClusterIdentity getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    static final ClusterIdentity DEFAULT_INSTANCE = new ClusterIdentity();

    
    private String identity;
    /**
     * serial and created are boxed Longs so that null can mean "not set"; when set, both travel as
     * 64-bit integers.
     */
    private Long serial;
    private Long created;
    private ClusterVersion version;

    public ClusterIdentity()
    {
        
    }

    // getters and setters

    // identity

    public String getIdentity()
    {
        return identity;
    }

    public ClusterIdentity setIdentity(String identity)
    {
        this.identity = identity;
        return this;
    }

    // serial

    public Long getSerial()
    {
        return serial;
    }

    public ClusterIdentity setSerial(Long serial)
    {
        this.serial = serial;
        return this;
    }

    // created

    public Long getCreated()
    {
        return created;
    }

    public ClusterIdentity setCreated(Long created)
    {
        this.created = created;
        return this;
    }

    // version

    public ClusterVersion getVersion()
    {
        return version;
    }

    public ClusterIdentity setVersion(ClusterVersion version)
    {
        this.version = version;
        return this;
    }

    /**
     * All four fields take part, with null equal to null. hashCode hashes the same four fields, so
     * equal objects share a hash.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        final ClusterIdentity that = (ClusterIdentity) obj;
        return Objects.equals(this.identity, that.identity) &&
                Objects.equals(this.serial, that.serial) &&
                Objects.equals(this.created, that.created) &&
                Objects.equals(this.version, that.version);
    }

    @Override
    public int hashCode() {
        return Objects.hash(
                this.identity,
                this.serial,
                this.created,
                this.version);
    }

    @Override
    public String toString() {
        final StringBuilder buf = new StringBuilder()
                .append("ClusterIdentity{");
        buf.append("identity=").append(identity);
        buf.append(", ").append("serial=").append(serial);
        buf.append(", ").append("created=").append(created);
        buf.append(", ").append("version=").append(version);
        return buf.append("}").toString();
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges a length-delimited message from the stream into this object, so fields missing
        // from the stream keep their current values.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    @Override
    public Schema<ClusterIdentity> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    @Override
    public ClusterIdentity newMessage()
    {
        return new ClusterIdentity();
    }

    @Override
    public Class<ClusterIdentity> typeClass()
    {
        return ClusterIdentity.class;
    }

    @Override
    public String messageName()
    {
        return ClusterIdentity.class.getSimpleName();
    }

    @Override
    public String messageFullName()
    {
        return ClusterIdentity.class.getName();
    }

    @Override
    public boolean isInitialized(ClusterIdentity message)
    {
        // No field is required, so every identity counts as complete.
        return true;
    }

    @Override
    public void mergeFrom(Input input, ClusterIdentity message) throws IOException
    {
        // Strings and numbers read here replace the current value. version is merged through
        // mergeObject into any version already present, so its fields are combined rather than
        // swapped out.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    message.identity = input.readString();
                    break;

                case 2:
                    message.serial = input.readInt64();
                    break;

                case 3:
                    message.created = input.readInt64();
                    break;

                case 4:
                    message.version = input.mergeObject(message.version, ClusterVersion.getSchema());
                    break;

                default:
                    // Field numbers other than 1 to 4 are handed to handleUnknownField.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    @Override
    public void writeTo(Output output, ClusterIdentity message) throws IOException
    {
        if(message.identity != null)
             output.writeString(1, message.identity, false);

        // The null checks come before writeInt64 because it takes a primitive long, and unboxing a
        // null Long would throw a NullPointerException.
        if(message.serial != null)
             output.writeInt64(2, message.serial, false);

        if(message.created != null)
             output.writeInt64(3, message.created, false);


        if(message.version != null)
             output.writeObject(4, message.version, ClusterVersion.getSchema(), false);

    }

    @Override
    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "identity";
            case 2: return "serial";
            case 3: return "created";
            case 4: return "version";
            default: return null;
        }
    }

    @Override
    public int getFieldNumber(String name)
    {
        // Unknown names map to 0, the value mergeFrom treats as the end of a message.
        final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
    }

    /**
     * __fieldMap, getFieldName, mergeFrom and writeTo must all use the same numbers, or stored
     * data would be read into the wrong fields.
     */
    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("identity", 1);
        __fieldMap.put("serial", 2);
        __fieldMap.put("created", 3);
        __fieldMap.put("version", 4);
    }
}
