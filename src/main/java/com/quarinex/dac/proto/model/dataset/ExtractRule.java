/*
 * Describes a pattern-based extraction with three required fields, a pattern string, an integer
 * index and an IndexType, plus an optional ignoreCase flag. The class is its own protostuff schema
 * through a shared default instance. writeTo emits fields 1 to 4 in order, throws on any null
 * required field and leaves ignoreCase out when it is null. mergeFrom reads the fields in any
 * order until the end marker. Java serialization goes through the same schema, and equals and
 * hashCode cover all four fields.
 */
package com.quarinex.dac.proto.model.dataset;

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

public final class ExtractRule implements Externalizable, Message<ExtractRule>, Schema<ExtractRule>
{

    public static Schema<ExtractRule> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static ExtractRule getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    static final ExtractRule DEFAULT_INSTANCE = new ExtractRule();

    
    private String pattern;
    /**
     * Boxed types let null stand for "not set", which isInitialized and writeTo use to spot
     * missing required fields and to leave out the optional flag.
     */
    private Integer index;
    private IndexType indexType;
    private Boolean ignoreCase;

    public ExtractRule()
    {
        
    }

    /**
     * Sets only the three required fields, so ignoreCase stays null and is not written unless
     * setIgnoreCase is called.
     */
    public ExtractRule(
        String pattern,
        Integer index,
        IndexType indexType
    )
    {
        this.pattern = pattern;
        this.index = index;
        this.indexType = indexType;
    }

    // getters and setters

    // pattern

    public String getPattern()
    {
        return pattern;
    }

    public ExtractRule setPattern(String pattern)
    {
        this.pattern = pattern;
        return this;
    }

    // index

    public Integer getIndex()
    {
        return index;
    }

    public ExtractRule setIndex(Integer index)
    {
        this.index = index;
        return this;
    }

    // indexType

    public IndexType getIndexType()
    {
        return indexType;
    }

    public ExtractRule setIndexType(IndexType indexType)
    {
        this.indexType = indexType;
        return this;
    }

    // ignoreCase

    public Boolean getIgnoreCase()
    {
        return ignoreCase;
    }

    public ExtractRule setIgnoreCase(Boolean ignoreCase)
    {
        this.ignoreCase = ignoreCase;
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

        ExtractRule that = (ExtractRule) obj;
        // A null ignoreCase differs from false here. A rule written without field 4 reads back
        // with null and still equals its source, and a flag written as false reads back as false.
        return Objects.equals(this.pattern, that.pattern)
            && Objects.equals(this.index, that.index)
            && Objects.equals(this.indexType, that.indexType)
            && Objects.equals(this.ignoreCase, that.ignoreCase);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(
            this.pattern,
            this.index,
            this.indexType,
            this.ignoreCase
        );
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder("ExtractRule{");
        builder.append("pattern=").append(pattern);
        builder.append(", index=").append(index);
        builder.append(", indexType=").append(indexType);
        builder.append(", ignoreCase=").append(ignoreCase);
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

    public Schema<ExtractRule> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    // schema methods

    @Override
    public ExtractRule newMessage()
    {
        return new ExtractRule();
    }

    public Class<ExtractRule> typeClass()
    {
        return ExtractRule.class;
    }

    public String messageName()
    {
        return ExtractRule.class.getSimpleName();
    }

    public String messageFullName()
    {
        return ExtractRule.class.getName();
    }

    public boolean isInitialized(ExtractRule message)
    {
        // ignoreCase is left out because it is optional, so a rule built with the three-argument
        // constructor already passes.
        return message.pattern != null
            && message.index != null
            && message.indexType != null;
    }

    public void mergeFrom(Input input, ExtractRule message) throws IOException
    {
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    message.pattern = input.readString();
                    break;
                case 2:
                    // The index is read as int32 and any 32-bit value is accepted, negatives
                    // included, since nothing here checks the range.
                    message.index = input.readInt32();
                    break;
                case 3:
                    // IndexType.valueOf turns the number read from the wire back into a constant,
                    // the reverse of the number field that writeTo sends.
                    message.indexType = IndexType.valueOf(input.readEnum());
                    break;
                case 4:
                    message.ignoreCase = input.readBool();
                    break;
                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, ExtractRule message) throws IOException
    {
        // Checks run in field order, so a rule with a pattern but no index fails after field 1 has
        // already been written.
        if(message.pattern == null)
            throw new UninitializedMessageException(message);
        output.writeString(1, message.pattern, false);

        if(message.index == null)
            throw new UninitializedMessageException(message);
        output.writeInt32(2, message.index, false);

        if(message.indexType == null)
            throw new UninitializedMessageException(message);
        // Writes the constant's number field rather than its name, so the encoding follows the
        // numbers assigned in IndexType.
        output.writeEnum(3, message.indexType.number, false);

        // Optional: when it is null nothing is emitted for field 4, and reading such bytes leaves
        // ignoreCase null.
        if(message.ignoreCase != null)
            output.writeBool(4, message.ignoreCase, false);
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "pattern";
            case 2: return "index";
            case 3: return "indexType";
            case 4: return "ignoreCase";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Example: "indexType" gives 3, while a name not in the map, such as "type", gives 0.
        return number == null ? 0 : number.intValue();
    }

    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("pattern", 1);
        __fieldMap.put("index", 2);
        __fieldMap.put("indexType", 3);
        __fieldMap.put("ignoreCase", 4);
    }
    
}
