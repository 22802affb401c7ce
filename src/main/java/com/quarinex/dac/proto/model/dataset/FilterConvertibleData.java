/*
 * Keeps the single setting for a filter that keeps values convertible to a chosen type: the
 * desired DataType. The object is both the message and its own protostuff schema. DEFAULT_INSTANCE
 * answers every schema request, and the schema methods read and write only the message passed in.
 * Java serialization goes through readExternal and writeExternal into protostuff's graph encoding,
 * which then calls mergeFrom and writeTo. desiredType is required: isInitialized reports false
 * without it, and writeTo throws.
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

/**
 * Keeps convertible data for the selected type.
 */
@SuppressWarnings("unused")
public final class FilterConvertibleData extends FilterBase implements Externalizable, Message<FilterConvertibleData>, Schema<FilterConvertibleData>
{

    public static Schema<FilterConvertibleData> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static FilterConvertibleData getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Shared schema instance; its own desiredType is not read by the schema methods.
     */
    static final FilterConvertibleData DEFAULT_INSTANCE = new FilterConvertibleData();

    
    /**
     * Required for writing; null means unset.
     */
    private DataType desiredType;

    public FilterConvertibleData()
    {
        
    }

    public FilterConvertibleData(
        DataType desiredType
    )
    {
        this.desiredType = desiredType;
    }

    // getters and setters

    // desiredType

    public DataType getDesiredType()
    {
        return desiredType;
    }

    public FilterConvertibleData setDesiredType(DataType desiredType)
    {
        this.desiredType = desiredType;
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

        FilterConvertibleData that = (FilterConvertibleData) obj;
        // Two instances with null desiredType compare equal, since Objects.equals treats both
        // nulls as a match.
        return Objects.equals(this.desiredType, that.desiredType);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(
            this.desiredType
        );
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder("FilterConvertibleData{");
        builder.append("desiredType=").append(desiredType);
        builder.append('}');
        return builder.toString();
    }

    // java serialization

    @Override
    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges a length-prefixed message into this object with this object as the schema; if the
        // stream has no field 1, desiredType keeps its current value.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<FilterConvertibleData> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    // schema methods

    @Override
    public FilterConvertibleData newMessage()
    {
        return new FilterConvertibleData();
    }

    public Class<FilterConvertibleData> typeClass()
    {
        return FilterConvertibleData.class;
    }

    public String messageName()
    {
        return FilterConvertibleData.class.getSimpleName();
    }

    public String messageFullName()
    {
        return FilterConvertibleData.class.getName();
    }

    public boolean isInitialized(FilterConvertibleData message)
    {
        // Uses the same condition that writeTo enforces by throwing.
        return message.desiredType != null;
    }

    public void mergeFrom(Input input, FilterConvertibleData message) throws IOException
    {
        // readFieldNumber returns 0 at the end of the message, which ends the loop; field 1 is the
        // type, and any other number goes to handleUnknownField.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    // Maps the wire number to a DataType with DataType.valueOf; if field 1
                    // repeats, the last value wins.
                    message.desiredType = DataType.valueOf(input.readEnum());
                    break;
                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, FilterConvertibleData message) throws IOException
    {
        // Throws before writing, so no bytes go out for this message when the type is missing.
        if(message.desiredType == null)
            throw new UninitializedMessageException(message);
        // Writes the enum's number field as field 1, the same number that mergeFrom passes to
        // valueOf.
        output.writeEnum(1, message.desiredType.number, false);
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "desiredType";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Returns 0 for names not in the map, and 0 is not a field number here.
        return number == null ? 0 : number.intValue();
    }

    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("desiredType", 1);
    }
    
}
