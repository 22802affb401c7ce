/*
 * Protostuff message giving how a column is split: a pattern string, a MatchType and a case flag,
 * all three required. The class serves as its own schema through the shared DEFAULT_INSTANCE.
 * readExternal and writeExternal carry Java serialization over protostuff's graph IO using that
 * same schema code. isInitialized, writeTo and the full constructor agree on the three fields, and
 * field numbers 1 to 3 link mergeFrom, writeTo, getFieldName and the name map.
 */
package com.quarinex.dac.proto.model.dataset;

import io.protostuff.GraphIOUtil;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Objects;

/**
 * Describes how to split columns
 */
public final class SplitRule implements Externalizable, io.protostuff.Message<SplitRule>, io.protostuff.Schema<SplitRule>
{
    public static io.protostuff.Schema<SplitRule> getSchema()
    {
        return DEFAULT_INSTANCE;
    }
    
    public static SplitRule getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }
    
    /**
     * Shared instance returned as the schema; the schema methods use only their message argument,
     * never this instance's fields.
     */
    static final SplitRule DEFAULT_INSTANCE = new SplitRule();
    
    
    private String pattern;
    private MatchType matchType;
    private Boolean ignoreCase;
    
    /**
     * Builds an empty rule for mergeFrom or the setters to fill; writeTo rejects it until all
     * three fields are set.
     */
    public SplitRule()
    {
        
    }
    
    /**
     * Fills every required field, so a rule built with three non-null arguments passes
     * isInitialized.
     */
    public SplitRule(
        String pattern,
        MatchType matchType,
        Boolean ignoreCase
    )
    {
        this.pattern = pattern;
        this.matchType = matchType;
        this.ignoreCase = ignoreCase;
        
    }
    
    // getters and setters
    
    // pattern
    
    public String getPattern()
    {
        return pattern;
    }
    
    
    public SplitRule setPattern(String pattern)
    {
        this.pattern = pattern;
        return this;
    }
    
    // matchType
    
    public MatchType getMatchType()
    {
        return matchType;
    }
    
    
    public SplitRule setMatchType(MatchType matchType)
    {
        this.matchType = matchType;
        return this;
    }
    
    // ignoreCase
    
    public Boolean getIgnoreCase()
    {
        return ignoreCase;
    }
    
    
    public SplitRule setIgnoreCase(Boolean ignoreCase)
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
        SplitRule that = (SplitRule) obj;
        // Objects.equals lets two rules whose fields are null in the same places compare equal.
        return Objects.equals(this.pattern, that.pattern)
               && Objects.equals(this.matchType, that.matchType)
               && Objects.equals(this.ignoreCase, that.ignoreCase)
        ;
    }
    
    @Override
    public int hashCode()
    {
        return Objects.hash(pattern, matchType, ignoreCase);
    }
    
    @Override
    public String toString()
    {
        return "SplitRule{" +
               "pattern=" + pattern +
               ", matchType=" + matchType +
               ", ignoreCase=" + ignoreCase +
               '}';
    }
    
    // java serialization
    
    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges a length-prefixed graph-format message into this rule; fields absent from the
        // input are left as they were.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }
    
    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }
    
    // message method
    
    public io.protostuff.Schema<SplitRule> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }
    
    // schema methods
    
    public SplitRule newMessage()
    {
        return new SplitRule();
    }
    
    public Class<SplitRule> typeClass()
    {
        return SplitRule.class;
    }
    
    public String messageName()
    {
        return SplitRule.class.getSimpleName();
    }
    
    public String messageFullName()
    {
        return SplitRule.class.getName();
    }
    
    /**
     * Mirrors the three null checks in writeTo.
     */
    public boolean isInitialized(SplitRule message)
    {
        return
            message.pattern != null
            && message.matchType != null
            && message.ignoreCase != null
            ;
    }
    
    public void mergeFrom(io.protostuff.Input input, SplitRule message) throws IOException
    {
        // Reads fields until readFieldNumber returns 0, which ends the message.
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
                    // Stores whatever MatchType.valueOf returns for the wire number; a null result
                    // makes a later writeTo throw.
                    message.matchType = MatchType.valueOf(input.readEnum());
                    break;
                case 3:
                    // Field 3 arrives as a primitive and is boxed, so once it is read, ignoreCase
                    // is non-null.
                    message.ignoreCase = input.readBool();
                    break;
                default:
                    // Unknown field numbers go to the input to skip rather than ending the read.
                    input.handleUnknownField(number, this);
            }   
        }
    }
    
    
    public void writeTo(io.protostuff.Output output, SplitRule message) throws IOException
    {
        // Each required field is checked right before it is written, so a null matchType throws
        // only after the pattern is already in the output.
        if(message.pattern == null)
            throw new io.protostuff.UninitializedMessageException(message);
        output.writeString(1, message.pattern, false);
        
        if(message.matchType == null)
            throw new io.protostuff.UninitializedMessageException(message);
        // Writes the number carried by the MatchType constant rather than its name or ordinal.
        output.writeEnum(2, message.matchType.number, false);
        
        if(message.ignoreCase == null)
            throw new io.protostuff.UninitializedMessageException(message);
        // The null check above keeps the Boolean unboxing here from throwing NullPointerException.
        output.writeBool(3, message.ignoreCase, false);
    }
    
    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "pattern";
            case 2: return "matchType";
            case 3: return "ignoreCase";
            default: return null;
        }
    }
    
    /**
     * Unknown names give 0, which mergeFrom would read as end of message.
     */
    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
    }
    
    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("pattern", 1);
        __fieldMap.put("matchType", 2);
        __fieldMap.put("ignoreCase", 3);
    }
    
}
