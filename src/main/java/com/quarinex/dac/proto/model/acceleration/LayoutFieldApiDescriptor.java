/*
 * Holds a single required string and serves as its own protostuff message and schema, so one
 * shared default instance answers every schema lookup. writeTo emits the string as field 1 and
 * throws rather than write when it is null. mergeFrom loops over field numbers until the end
 * marker. readExternal and writeExternal send Java serialization through the same schema, and
 * equals, hashCode and toString depend only on the name.
 */
package com.quarinex.dac.proto.model.acceleration;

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
import java.util.Objects;

public final class LayoutFieldApiDescriptor implements Externalizable, Message<LayoutFieldApiDescriptor>, Schema<LayoutFieldApiDescriptor>
{

    public static Schema<LayoutFieldApiDescriptor> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static LayoutFieldApiDescriptor getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Shared instance returned by getSchema, getDefaultInstance and cachedSchema, and every schema
     * method works on the message passed in rather than on it. Setting its name would change what
     * getDefaultInstance hands to every caller.
     */
    static final LayoutFieldApiDescriptor DEFAULT_INSTANCE = new LayoutFieldApiDescriptor();

    
    private String name;

    public LayoutFieldApiDescriptor()
    {
        
    }

    public LayoutFieldApiDescriptor(
        String name
    )
    {
        this.name = name;
    }

    // getters and setters

    // name

    public String getName()
    {
        return name;
    }

    public LayoutFieldApiDescriptor setName(String name)
    {
        this.name = name;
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

        LayoutFieldApiDescriptor that = (LayoutFieldApiDescriptor) obj;
        return Objects.equals(this.name, that.name);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(
            this.name
        );
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder("LayoutFieldApiDescriptor{");
        builder.append("name=").append(name);
        builder.append('}');
        return builder.toString();
    }

    // java serialization

    @Override
    public void readExternal(ObjectInput in) throws IOException
    {
        // Reads a length-delimited protostuff message from the stream into this existing object,
        // with this object also acting as the schema that decodes it.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<LayoutFieldApiDescriptor> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    // schema methods

    @Override
    public LayoutFieldApiDescriptor newMessage()
    {
        return new LayoutFieldApiDescriptor();
    }

    public Class<LayoutFieldApiDescriptor> typeClass()
    {
        return LayoutFieldApiDescriptor.class;
    }

    public String messageName()
    {
        return LayoutFieldApiDescriptor.class.getSimpleName();
    }

    public String messageFullName()
    {
        return LayoutFieldApiDescriptor.class.getName();
    }

    public boolean isInitialized(LayoutFieldApiDescriptor message)
    {
        // Only the name is required, the same condition that writeTo enforces by throwing.
        return message.name != null;
    }

    public void mergeFrom(Input input, LayoutFieldApiDescriptor message) throws IOException
    {
        // readFieldNumber returns 0 once the message ends, and that is the only way out of this
        // loop. Unknown numbers go to handleUnknownField, so bytes that carry extra fields still
        // load.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    message.name = input.readString();
                    break;
                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, LayoutFieldApiDescriptor message) throws IOException
    {
        if(message.name == null)
            throw new UninitializedMessageException(message);
        // The final false marks field 1 as not repeated.
        output.writeString(1, message.name, false);
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "name";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Names that are not in the map give 0, a number no field uses.
        return number == null ? 0 : number.intValue();
    }

    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("name", 1);
    }
    
}
