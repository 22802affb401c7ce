/*
 * Models a name/value string pair as an all-optional protostuff message that is also its own
 * schema, through the shared DEFAULT_INSTANCE. Instances are filled through chained setters or by
 * mergeFrom, which maps tag 1 to name and tag 2 to value. writeTo sends only the non-null fields,
 * so a pair with one half missing still serializes. getFieldName and the static __fieldMap give
 * the same mapping in both directions.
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

public final class SystemProperty implements Externalizable, Message<SystemProperty>, Schema<SystemProperty>
{

    public static Schema<SystemProperty> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static SystemProperty getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    static final SystemProperty DEFAULT_INSTANCE = new SystemProperty();

    
    private String name;
    /**
     * Stored as text; nothing here converts or validates it.
     */
    private String value;

    public SystemProperty()
    {
        
    }

    // getters and setters

    // name

    public String getName()
    {
        return name;
    }

    /**
     * Returns this so a pair can be built in one expression, e.g. new
     * SystemProperty().setName("k").setValue("v").
     */
    public SystemProperty setName(String name)
    {
        this.name = name;
        return this;
    }

    // value

    public String getValue()
    {
        return value;
    }

    public SystemProperty setValue(String value)
    {
        this.value = value;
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

        SystemProperty that = (SystemProperty) obj;
        // Name and value must both match. Two properties with the same name but different values
        // are unequal, so a hash-based set can hold both.
        return Objects.equals(this.name, that.name)
            && Objects.equals(this.value, that.value);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(
            this.name,
            this.value
        );
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder("SystemProperty{");
        builder.append("name=").append(name);
        // An unset value prints as null, e.g. SystemProperty{name=k, value=null}.
        builder.append(", value=").append(value);
        builder.append('}');
        return builder.toString();
    }

    // java serialization

    @Override
    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges into this instance rather than replacing it, so only the fields present in the
        // stream change.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<SystemProperty> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    // schema methods

    @Override
    public SystemProperty newMessage()
    {
        return new SystemProperty();
    }

    public Class<SystemProperty> typeClass()
    {
        return SystemProperty.class;
    }

    public String messageName()
    {
        return SystemProperty.class.getSimpleName();
    }

    public String messageFullName()
    {
        return SystemProperty.class.getName();
    }

    public boolean isInitialized(SystemProperty message)
    {
        // No field is required, so this is constant and writeTo has no uninitialized case.
        return true;
    }

    public void mergeFrom(Input input, SystemProperty message) throws IOException
    {
        // Reading ends when the input returns tag 0. Each tag 1 or 2 overwrites the matching
        // field.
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
                    message.value = input.readString();
                    break;
                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, SystemProperty message) throws IOException
    {
        // Null fields are left out of the output, so they read back as null.
        if(message.name != null)
            output.writeString(1, message.name, false);

        if(message.value != null)
            output.writeString(2, message.value, false);
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "name";
            case 2: return "value";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
    }

    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    /**
     * Filled during class initialisation, after DEFAULT_INSTANCE is built. The mapping must match
     * the switch in getFieldName.
     */
    static
    {
        __fieldMap.put("name", 1);
        __fieldMap.put("value", 2);
    }
    
}
