/*
 * Holds a single required enum value, and the class serves as its own protostuff schema, so one
 * type is both the message and its serializer. The shared DEFAULT_INSTANCE is handed out as the
 * schema. mergeFrom fills an instance from a field stream, writeTo emits it, and Java
 * serialization goes through both of them via GraphIOUtil. writeTo refuses an instance whose type
 * is unset, which matches the test in isInitialized.
 */
package com.quarinex.dac.proto.model.dataset;

import com.quarinex.dac.explore.model.FilterBase;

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

public final class FilterByType extends FilterBase implements Externalizable, Message<FilterByType>, Schema<FilterByType>
{

    /**
     * Returns the shared instance rather than building a schema object, so every caller gets the
     * same reference.
     */
    public static Schema<FilterByType> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static FilterByType getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    static final FilterByType DEFAULT_INSTANCE = new FilterByType();

    
    /**
     * The only serialized field, carried under tag 1. Null means unset and makes writeTo throw.
     */
    private DataType type;

    public FilterByType()
    {
        
    }

    public FilterByType(
        DataType type
    )
    {
        this.type = type;
    }

    // getters and setters

    // type

    public DataType getType()
    {
        return type;
    }

    /**
     * Returns this so calls can be chained, e.g. new FilterByType().setType(t).
     */
    public FilterByType setType(DataType type)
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

        // Compares exact classes. Equality then looks only at the type field declared in this
        // class, not at anything inherited from FilterBase.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        FilterByType that = (FilterByType) obj;
        return Objects.equals(this.type, that.type);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(
            this.type
        );
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder("FilterByType{");
        builder.append("type=").append(type);
        builder.append('}');
        return builder.toString();
    }

    // java serialization

    @Override
    public void readExternal(ObjectInput in) throws IOException
    {
        // Reads a length-prefixed protostuff payload and merges it into this instance, using this
        // as its own schema. Fields absent from the stream keep their current values.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<FilterByType> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    // schema methods

    @Override
    public FilterByType newMessage()
    {
        return new FilterByType();
    }

    public Class<FilterByType> typeClass()
    {
        return FilterByType.class;
    }

    public String messageName()
    {
        return FilterByType.class.getSimpleName();
    }

    public String messageFullName()
    {
        return FilterByType.class.getName();
    }

    public boolean isInitialized(FilterByType message)
    {
        return message.type != null;
    }

    public void mergeFrom(Input input, FilterByType message) throws IOException
    {
        // Reads tags until the input returns 0, the end-of-message marker. If tag 1 appears twice,
        // the later value overwrites the earlier one.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    // The stream carries the enum's number, and DataType.valueOf maps it back to a
                    // constant.
                    message.type = DataType.valueOf(input.readEnum());
                    break;
                default:
                    // Any tag other than 1 goes to the input's unknown-field handler instead of
                    // being stored.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, FilterByType message) throws IOException
    {
        // Checked before anything is written, so writeTo emits nothing for an unset type before
        // throwing.
        if(message.type == null)
            throw new UninitializedMessageException(message);
        // The false argument marks the field as not repeated.
        output.writeEnum(1, message.type.number, false);
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "type";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Gives 0 for unknown names, the same value mergeFrom treats as end of message, so it
        // never clashes with a real tag.
        return number == null ? 0 : number.intValue();
    }

    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("type", 1);
    }
    
}
