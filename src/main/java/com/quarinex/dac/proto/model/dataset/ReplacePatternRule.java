/*
 * Protostuff message describing which values a replace pattern selects: a required
 * ReplaceSelectionType plus an optional pattern string and case flag. Like the card that embeds
 * it, the class is its own schema, with DEFAULT_INSTANCE shared through getSchema and
 * cachedSchema. readExternal and writeExternal route Java serialization through protostuff's graph
 * IO. Only selectionType is checked by isInitialized and writeTo; the other two fields are written
 * only when set.
 */
package com.quarinex.dac.proto.model.dataset;

import io.protostuff.GraphIOUtil;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Objects;

/**
 * Replace pattern rule
 */
public final class ReplacePatternRule implements Externalizable, io.protostuff.Message<ReplacePatternRule>, io.protostuff.Schema<ReplacePatternRule>
{
    public static io.protostuff.Schema<ReplacePatternRule> getSchema()
    {
        return DEFAULT_INSTANCE;
    }
    
    public static ReplacePatternRule getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }
    
    /**
     * Shared instance used as the schema; the schema methods act only on their message argument.
     */
    static final ReplacePatternRule DEFAULT_INSTANCE = new ReplacePatternRule();
    
    
    private ReplaceSelectionType selectionType;
    private String selectionPattern;
    private Boolean ignoreCase;
    
    public ReplacePatternRule()
    {
        
    }
    
    /**
     * Sets only the one field writeTo requires, leaving pattern and ignoreCase null.
     */
    public ReplacePatternRule(
        ReplaceSelectionType selectionType
    )
    {
        this.selectionType = selectionType;
        
    }
    
    // getters and setters
    
    // selectionType
    
    public ReplaceSelectionType getSelectionType()
    {
        return selectionType;
    }
    
    
    public ReplacePatternRule setSelectionType(ReplaceSelectionType selectionType)
    {
        this.selectionType = selectionType;
        return this;
    }
    
    // selectionPattern
    
    public String getSelectionPattern()
    {
        return selectionPattern;
    }
    
    
    public ReplacePatternRule setSelectionPattern(String selectionPattern)
    {
        this.selectionPattern = selectionPattern;
        return this;
    }
    
    // ignoreCase
    
    public Boolean getIgnoreCase()
    {
        return ignoreCase;
    }
    
    
    public ReplacePatternRule setIgnoreCase(Boolean ignoreCase)
    {
        this.ignoreCase = ignoreCase;
        return this;
    }
    
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        ReplacePatternRule that = (ReplacePatternRule) obj;
        // Compares the boxed ignoreCase, so null differs from false.
        return Objects.equals(this.selectionType, that.selectionType)
               && Objects.equals(this.selectionPattern, that.selectionPattern)
               && Objects.equals(this.ignoreCase, that.ignoreCase)
        ;
    }
    
    @Override
    public int hashCode()
    {
        // Uses the same three fields as equals, so equal rules hash alike.
        return Objects.hash(selectionType, selectionPattern, ignoreCase);
    }
    
    @Override
    public String toString()
    {
        return "ReplacePatternRule{" +
               "selectionType=" + selectionType +
               ", selectionPattern=" + selectionPattern +
               ", ignoreCase=" + ignoreCase +
               '}';
    }
    
    // java serialization
    
    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges a length-prefixed graph-format message into this object; fields missing from the
        // input keep their current values.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }
    
    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }
    
    // message method
    
    public io.protostuff.Schema<ReplacePatternRule> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }
    
    // schema methods
    
    public ReplacePatternRule newMessage()
    {
        return new ReplacePatternRule();
    }
    
    public Class<ReplacePatternRule> typeClass()
    {
        return ReplacePatternRule.class;
    }
    
    public String messageName()
    {
        return ReplacePatternRule.class.getSimpleName();
    }
    
    public String messageFullName()
    {
        return ReplacePatternRule.class.getName();
    }
    
    /**
     * Only selectionType is required, matching the single null check in writeTo.
     */
    public boolean isInitialized(ReplacePatternRule message)
    {
        return
            message.selectionType != null
            ;
    }
    
    public void mergeFrom(io.protostuff.Input input, ReplacePatternRule message) throws IOException
    {
        // Loops until readFieldNumber returns 0, the end-of-message marker.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    // ReplaceSelectionType.valueOf returns null for a number it does not know, for
                    // example 7, so such input leaves selectionType null and a later writeTo
                    // throws UninitializedMessageException.
                    message.selectionType = ReplaceSelectionType.valueOf(input.readEnum());
                    break;
                case 2:
                    message.selectionPattern = input.readString();
                    break;
                case 3:
                    // readBool gives a primitive that is autoboxed, so once field 3 has been read,
                    // ignoreCase is non-null.
                    message.ignoreCase = input.readBool();
                    break;
                default:
                    // Unknown field numbers are handed to the input to skip.
                    input.handleUnknownField(number, this);
            }   
        }
    }
    
    
    public void writeTo(io.protostuff.Output output, ReplacePatternRule message) throws IOException
    {
        if(message.selectionType == null)
            throw new io.protostuff.UninitializedMessageException(message);
        // Writes the enum's number, not its ordinal: CONTAINS goes out as 1, while its ordinal is
        // 0.
        output.writeEnum(1, message.selectionType.number, false);
        
        // Optional fields are skipped when null, so a reader sees them as absent and keeps
        // whatever value it had.
        if(message.selectionPattern != null)
            output.writeString(2, message.selectionPattern, false);
        
        if(message.ignoreCase != null)
            output.writeBool(3, message.ignoreCase, false);
    }
    
    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "selectionType";
            case 2: return "selectionPattern";
            case 3: return "ignoreCase";
            default: return null;
        }
    }
    
    /**
     * Returns 0 for names not in the map.
     */
    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
    }
    
    /**
     * Filled once by the static block below; its keys match the names getFieldName returns.
     */
    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("selectionType", 1);
        __fieldMap.put("selectionPattern", 2);
        __fieldMap.put("ignoreCase", 3);
    }
    
}
