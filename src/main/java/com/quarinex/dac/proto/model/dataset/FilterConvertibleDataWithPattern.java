/*
 * Holds the settings for extracting values of a chosen type with a pattern: the desired DataType
 * and a pattern string. The class is its own protostuff schema. The shared DEFAULT_INSTANCE is
 * returned as the schema, and the schema methods read and write only their message argument. Both
 * fields are required: isInitialized checks both, and writeTo throws on either one missing,
 * checking in field order. readExternal and writeExternal hand the object to protostuff's graph
 * encoding, which then calls mergeFrom and writeTo.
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
 * Extracts data of the selected type from non-convertible data, using the given pattern.
 */
@SuppressWarnings("unused")
public final class FilterConvertibleDataWithPattern extends FilterBase implements Externalizable, Message<FilterConvertibleDataWithPattern>, Schema<FilterConvertibleDataWithPattern>
{

    public static Schema<FilterConvertibleDataWithPattern> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static FilterConvertibleDataWithPattern getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Shared schema instance; the schema methods never read its own fields.
     */
    static final FilterConvertibleDataWithPattern DEFAULT_INSTANCE = new FilterConvertibleDataWithPattern();

    
    private DataType desiredType;
    /**
     * Stored as given; this class only checks that it is non-null when written and does not parse
     * or validate its contents.
     */
    private String pattern;

    public FilterConvertibleDataWithPattern()
    {
        
    }

    /**
     * Sets both required fields together; a null in either leaves an instance that writeTo
     * rejects.
     */
    public FilterConvertibleDataWithPattern(
        DataType desiredType,
        String pattern
    )
    {
        this.desiredType = desiredType;
        this.pattern = pattern;
    }

    // getters and setters

    // desiredType

    public DataType getDesiredType()
    {
        return desiredType;
    }

    public FilterConvertibleDataWithPattern setDesiredType(DataType desiredType)
    {
        this.desiredType = desiredType;
        return this;
    }

    // pattern

    public String getPattern()
    {
        return pattern;
    }

    public FilterConvertibleDataWithPattern setPattern(String pattern)
    {
        this.pattern = pattern;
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

        FilterConvertibleDataWithPattern that = (FilterConvertibleDataWithPattern) obj;
        // Compares the type and the pattern string by value, so two instances with the same text
        // and type are equal even if the strings are distinct objects.
        return Objects.equals(this.desiredType, that.desiredType)
            && Objects.equals(this.pattern, that.pattern);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(
            this.desiredType,
            this.pattern
        );
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder("FilterConvertibleDataWithPattern{");
        builder.append("desiredType=").append(desiredType);
        builder.append(", pattern=").append(pattern);
        builder.append('}');
        return builder.toString();
    }

    // java serialization

    @Override
    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges a length-prefixed message into this object with this object as the schema; fields
        // absent from the stream keep their current values.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<FilterConvertibleDataWithPattern> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    // schema methods

    @Override
    public FilterConvertibleDataWithPattern newMessage()
    {
        return new FilterConvertibleDataWithPattern();
    }

    public Class<FilterConvertibleDataWithPattern> typeClass()
    {
        return FilterConvertibleDataWithPattern.class;
    }

    public String messageName()
    {
        return FilterConvertibleDataWithPattern.class.getSimpleName();
    }

    public String messageFullName()
    {
        return FilterConvertibleDataWithPattern.class.getName();
    }

    public boolean isInitialized(FilterConvertibleDataWithPattern message)
    {
        // Both the type and the pattern must be set for the message to count as initialized.
        return message.desiredType != null
            && message.pattern != null;
    }

    public void mergeFrom(Input input, FilterConvertibleDataWithPattern message) throws IOException
    {
        // The loop runs until readFieldNumber returns 0 at the end of the message; fields 1 and 2
        // are decoded, and other numbers go to handleUnknownField.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    // DataType.valueOf turns the wire number into a DataType; a repeated field 1
                    // overwrites the earlier value.
                    message.desiredType = DataType.valueOf(input.readEnum());
                    break;
                case 2:
                    // readString decodes the field's UTF-8 bytes into a String; a repeated field 2
                    // replaces the earlier pattern.
                    message.pattern = input.readString();
                    break;
                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, FilterConvertibleDataWithPattern message) throws IOException
    {
        // With no type set, nothing is written; with a type but no pattern, field 1 is already
        // written when the exception is thrown.
        if(message.desiredType == null)
            throw new UninitializedMessageException(message);
        output.writeEnum(1, message.desiredType.number, false);

        if(message.pattern == null)
            throw new UninitializedMessageException(message);
        // Written as a length-delimited string under field 2, which mergeFrom reads back with
        // readString.
        output.writeString(2, message.pattern, false);
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "desiredType";
            case 2: return "pattern";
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
        __fieldMap.put("pattern", 2);
    }
    
}
