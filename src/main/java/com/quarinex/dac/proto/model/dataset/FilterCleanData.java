/*
 * Carries the settings for cleaning values that do not convert to a chosen type: the desired
 * DataType and a castWhenPossible flag. The class is both the message and its protostuff schema.
 * DEFAULT_INSTANCE is returned as the schema, and its methods act only on the message passed to
 * them. Both fields are required: isInitialized checks that both are set, and writeTo throws if
 * either is missing. readExternal and writeExternal delegate to protostuff's graph encoding, which
 * calls mergeFrom and writeTo on this same class.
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
 * Cleans non-convertible data for the selected type.
 */
@SuppressWarnings("unused")
public final class FilterCleanData extends FilterBase implements Externalizable, Message<FilterCleanData>, Schema<FilterCleanData>
{

    public static Schema<FilterCleanData> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static FilterCleanData getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Shared schema instance; its own fields are not read by the schema methods.
     */
    static final FilterCleanData DEFAULT_INSTANCE = new FilterCleanData();

    
    private DataType desiredType;
    /**
     * Boxed so that null means not set; isInitialized and writeTo treat null as missing, while
     * false counts as a real value.
     */
    private Boolean castWhenPossible;

    public FilterCleanData()
    {
        
    }

    /**
     * Sets both required fields at once; passing null for either gives an instance that writeTo
     * rejects.
     */
    public FilterCleanData(
        DataType desiredType,
        Boolean castWhenPossible
    )
    {
        this.desiredType = desiredType;
        this.castWhenPossible = castWhenPossible;
    }

    // getters and setters

    // desiredType

    public DataType getDesiredType()
    {
        return desiredType;
    }

    public FilterCleanData setDesiredType(DataType desiredType)
    {
        this.desiredType = desiredType;
        return this;
    }

    // castWhenPossible

    public Boolean getCastWhenPossible()
    {
        return castWhenPossible;
    }

    public FilterCleanData setCastWhenPossible(Boolean castWhenPossible)
    {
        this.castWhenPossible = castWhenPossible;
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

        FilterCleanData that = (FilterCleanData) obj;
        // Both fields take part, and Objects.equals lets two null values match; hashCode hashes
        // the same pair, so equal objects hash alike.
        return Objects.equals(this.desiredType, that.desiredType)
            && Objects.equals(this.castWhenPossible, that.castWhenPossible);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(
            this.desiredType,
            this.castWhenPossible
        );
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder("FilterCleanData{");
        builder.append("desiredType=").append(desiredType);
        builder.append(", castWhenPossible=").append(castWhenPossible);
        builder.append('}');
        return builder.toString();
    }

    // java serialization

    @Override
    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges a length-prefixed message from the stream into this object, with this object as
        // the schema; fields not in the stream keep their current values.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<FilterCleanData> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    // schema methods

    @Override
    public FilterCleanData newMessage()
    {
        return new FilterCleanData();
    }

    public Class<FilterCleanData> typeClass()
    {
        return FilterCleanData.class;
    }

    public String messageName()
    {
        return FilterCleanData.class.getSimpleName();
    }

    public String messageFullName()
    {
        return FilterCleanData.class.getName();
    }

    public boolean isInitialized(FilterCleanData message)
    {
        // Both fields must be non-null; castWhenPossible set to false still counts as initialized.
        return message.desiredType != null
            && message.castWhenPossible != null;
    }

    public void mergeFrom(Input input, FilterCleanData message) throws IOException
    {
        // For input carrying field 1 and then field 2, the loop sets desiredType, then
        // castWhenPossible, then reads 0 and returns; other numbers go to handleUnknownField.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    // Maps the wire number back to a DataType through DataType.valueOf; a repeated
                    // field 1 overwrites the earlier value.
                    message.desiredType = DataType.valueOf(input.readEnum());
                    break;
                case 2:
                    message.castWhenPossible = input.readBool();
                    break;
                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, FilterCleanData message) throws IOException
    {
        // If desiredType is missing, nothing is written; if only castWhenPossible is missing,
        // field 1 has already been written when the exception is thrown.
        if(message.desiredType == null)
            throw new UninitializedMessageException(message);
        // Writes the enum's number field, not its ordinal, matching the valueOf lookup in
        // mergeFrom.
        output.writeEnum(1, message.desiredType.number, false);

        if(message.castWhenPossible == null)
            throw new UninitializedMessageException(message);
        output.writeBool(2, message.castWhenPossible, false);
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "desiredType";
            case 2: return "castWhenPossible";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Names not in __fieldMap give 0, which is not a field number of this message.
        return number == null ? 0 : number.intValue();
    }

    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("desiredType", 1);
        __fieldMap.put("castWhenPossible", 2);
    }
    
}
