/*
 * Carries one optional version string as a protostuff message that is also its own schema, through
 * the shared DEFAULT_INSTANCE. mergeFrom reads tag 1 into version, and writeTo writes it only when
 * it is set. isInitialized is always true, so even an empty instance can be serialized. The
 * version text is stored and compared as an opaque string; nothing here parses or orders it.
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

public final class SoftwareVersion implements Externalizable, Message<SoftwareVersion>, Schema<SoftwareVersion>
{

    public static Schema<SoftwareVersion> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static SoftwareVersion getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    static final SoftwareVersion DEFAULT_INSTANCE = new SoftwareVersion();

    
    /**
     * Tag 1, optional, and kept exactly as given.
     */
    private String version;

    public SoftwareVersion()
    {
        
    }

    // getters and setters

    // version

    public String getVersion()
    {
        return version;
    }

    /**
     * Returns this for chaining. Passing null clears the field, which makes writeTo leave it out.
     */
    public SoftwareVersion setVersion(String version)
    {
        this.version = version;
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

        SoftwareVersion that = (SoftwareVersion) obj;
        // Plain string equality, so "1.0" and "1.0.0" are unequal.
        return Objects.equals(this.version, that.version);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(
            this.version
        );
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder("SoftwareVersion{");
        // An unset instance prints SoftwareVersion{version=null}.
        builder.append("version=").append(version);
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
        // Because no field is required, a missing version never causes this write to fail.
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<SoftwareVersion> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    // schema methods

    @Override
    public SoftwareVersion newMessage()
    {
        return new SoftwareVersion();
    }

    public Class<SoftwareVersion> typeClass()
    {
        return SoftwareVersion.class;
    }

    public String messageName()
    {
        return SoftwareVersion.class.getSimpleName();
    }

    public String messageFullName()
    {
        return SoftwareVersion.class.getName();
    }

    public boolean isInitialized(SoftwareVersion message)
    {
        return true;
    }

    public void mergeFrom(Input input, SoftwareVersion message) throws IOException
    {
        // The loop ends at tag 0. Unknown tags are handed to the input, and the version already
        // held is kept unless tag 1 appears.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    message.version = input.readString();
                    break;
                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, SoftwareVersion message) throws IOException
    {
        // Leaving out null means an instance with no version writes no fields at all.
        if(message.version != null)
            output.writeString(1, message.version, false);
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "version";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Returns 0 for any name other than "version"; 0 is never a real tag.
        return number == null ? 0 : number.intValue();
    }

    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("version", 1);
    }
    
}
