/*
 * Pairs a view field's name with its type, both plain strings, and acts as its own protostuff
 * schema. Both fields are required: isInitialized checks both, and writeTo throws
 * UninitializedMessageException when either is null. mergeFrom reads field 1 as the name and field
 * 2 as the type into a given message until the input returns 0. Java serialization wraps the same
 * schema in length-delimited reads and writes. A shared default instance is the schema for every
 * message.
 */
package com.quarinex.service.namespace.dataset.proto;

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

/**
 * Written for this library: the field of a view of the larger program's namespace service, with only the members this model uses.
 */
public final class ViewFieldType implements Externalizable, Message<ViewFieldType>, Schema<ViewFieldType>
{

    public static Schema<ViewFieldType> getSchema()
    {
        // The shared instance is returned as the schema. Encoding uses only the message argument,
        // never this instance's own fields.
        return DEFAULT_INSTANCE;
    }

    public static ViewFieldType getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    static final ViewFieldType DEFAULT_INSTANCE = new ViewFieldType();

    
    private String name;
    private String type;

    public ViewFieldType()
    {
        
    }

    /**
     * Sets both required fields, so an instance made here passes isInitialized when both arguments
     * are non-null.
     */
    public ViewFieldType(
        String name,
        String type
    )
    {
        this.name = name;
        this.type = type;
    }

    // getters and setters

    // name

    public String getName()
    {
        return name;
    }

    public ViewFieldType setName(String name)
    {
        this.name = name;
        return this;
    }

    // type

    public String getType()
    {
        return type;
    }

    public ViewFieldType setType(String type)
    {
        this.type = type;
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

        ViewFieldType that = (ViewFieldType) obj;
        return Objects.equals(this.name, that.name)
            && Objects.equals(this.type, that.type);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(
            this.name,
            this.type
        );
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder("ViewFieldType{");
        builder.append("name=").append(name);
        builder.append(", type=").append(type);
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

    public Schema<ViewFieldType> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    // schema methods

    @Override
    public ViewFieldType newMessage()
    {
        return new ViewFieldType();
    }

    public Class<ViewFieldType> typeClass()
    {
        return ViewFieldType.class;
    }

    public String messageName()
    {
        return ViewFieldType.class.getSimpleName();
    }

    public String messageFullName()
    {
        return ViewFieldType.class.getName();
    }

    public boolean isInitialized(ViewFieldType message)
    {
        // Both name and type must be non-null, matching the checks in writeTo.
        return message.name != null
            && message.type != null;
    }

    public void mergeFrom(Input input, ViewFieldType message) throws IOException
    {
        // The loop stops when the input returns 0. Each later entry for the same field overwrites
        // the earlier one, since neither field is repeated.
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
                    message.type = input.readString();
                    break;
                default:
                    // Field numbers other than 1 and 2 are passed back to the input to skip.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, ViewFieldType message) throws IOException
    {
        // name is checked and written before type is checked. A message with a name but a null
        // type therefore throws after the name has already been sent to the output.
        if(message.name == null)
            throw new UninitializedMessageException(message);
        output.writeString(1, message.name, false);

        if(message.type == null)
            throw new UninitializedMessageException(message);
        output.writeString(2, message.type, false);
    }

    /**
     * Returns null for any number other than 1 or 2.
     */
    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "name";
            case 2: return "type";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
    }

    /**
     * Reverse of getFieldName. getFieldNumber returns 0 for names missing from this map.
     */
    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("name", 1);
        __fieldMap.put("type", 2);
    }
    
}
