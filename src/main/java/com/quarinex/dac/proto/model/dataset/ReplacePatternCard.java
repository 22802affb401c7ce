/*
 * Protostuff message holding one ReplacePatternRule, an optional list of CardExample entries,
 * matched and unmatched counts, and a description. The class acts as its own schema: getSchema and
 * cachedSchema both return the shared DEFAULT_INSTANCE, and mergeFrom, writeTo and isInitialized
 * work only on the message handed to them. Java serialization goes through readExternal and
 * writeExternal, which delegate to protostuff's graph IO with this object as both message and
 * schema. Field numbers 1 to 5 tie the wire format, getFieldName and the name map together, so all
 * of them must change in step.
 */
package com.quarinex.dac.proto.model.dataset;

import io.protostuff.GraphIOUtil;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Replace pattern card
 */
public final class ReplacePatternCard implements Externalizable, io.protostuff.Message<ReplacePatternCard>, io.protostuff.Schema<ReplacePatternCard>
{
    public static io.protostuff.Schema<ReplacePatternCard> getSchema()
    {
        return DEFAULT_INSTANCE;
    }
    
    public static ReplacePatternCard getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }
    
    /**
     * Shared instance that doubles as the schema; the schema methods read none of its field
     * values.
     */
    static final ReplacePatternCard DEFAULT_INSTANCE = new ReplacePatternCard();
    
    
    private ReplacePatternRule rule;
    /**
     * Stays null until it is set or a field 2 entry is read; equals treats a null list and an
     * empty list as different.
     */
    private List<CardExample> examples;
    private Integer matchedCount;
    private Integer unmatchedCount;
    private String description;
    
    public ReplacePatternCard()
    {
        
    }
    
    /**
     * Leaves examples null; the four arguments are exactly the fields writeTo requires.
     */
    public ReplacePatternCard(
        ReplacePatternRule rule,
        Integer matchedCount,
        Integer unmatchedCount,
        String description
    )
    {
        this.rule = rule;
        this.matchedCount = matchedCount;
        this.unmatchedCount = unmatchedCount;
        this.description = description;
        
    }
    
    // getters and setters
    
    // rule
    
    public ReplacePatternRule getRule()
    {
        return rule;
    }
    
    
    public ReplacePatternCard setRule(ReplacePatternRule rule)
    {
        this.rule = rule;
        return this;
    }
    
    // examples
    
    public List<CardExample> getExamplesList()
    {
        return examples;
    }
    
    
    /**
     * Stores the caller's list itself, so later changes to that list show up in this card and in
     * its serialized form.
     */
    public ReplacePatternCard setExamplesList(List<CardExample> examples)
    {
        this.examples = examples;
        return this;
    }
    
    // matchedCount
    
    public Integer getMatchedCount()
    {
        return matchedCount;
    }
    
    
    public ReplacePatternCard setMatchedCount(Integer matchedCount)
    {
        this.matchedCount = matchedCount;
        return this;
    }
    
    // unmatchedCount
    
    public Integer getUnmatchedCount()
    {
        return unmatchedCount;
    }
    
    
    public ReplacePatternCard setUnmatchedCount(Integer unmatchedCount)
    {
        this.unmatchedCount = unmatchedCount;
        return this;
    }
    
    // description
    
    public String getDescription()
    {
        return description;
    }
    
    
    public ReplacePatternCard setDescription(String description)
    {
        this.description = description;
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
        ReplacePatternCard that = (ReplacePatternCard) obj;
        return Objects.equals(this.rule, that.rule)
               && Objects.equals(this.examples, that.examples)
               && Objects.equals(this.matchedCount, that.matchedCount)
               && Objects.equals(this.unmatchedCount, that.unmatchedCount)
               && Objects.equals(this.description, that.description)
        ;
    }
    
    @Override
    public int hashCode()
    {
        return Objects.hash(rule, examples, matchedCount, unmatchedCount, description);
    }
    
    @Override
    public String toString()
    {
        return "ReplacePatternCard{" +
               "rule=" + rule +
               ", examples=" + examples +
               ", matchedCount=" + matchedCount +
               ", unmatchedCount=" + unmatchedCount +
               ", description=" + description +
               '}';
    }
    
    // java serialization
    
    public void readExternal(ObjectInput in) throws IOException
    {
        // Reads a length-prefixed graph-format message and merges it into this object, so fields
        // absent from the input keep their current values.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }
    
    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }
    
    // message method
    
    public io.protostuff.Schema<ReplacePatternCard> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }
    
    // schema methods
    
    public ReplacePatternCard newMessage()
    {
        return new ReplacePatternCard();
    }
    
    public Class<ReplacePatternCard> typeClass()
    {
        return ReplacePatternCard.class;
    }
    
    public String messageName()
    {
        return ReplacePatternCard.class.getSimpleName();
    }
    
    public String messageFullName()
    {
        return ReplacePatternCard.class.getName();
    }
    
    /**
     * Checks the same four fields that writeTo refuses to write when null; examples may be null or
     * empty.
     */
    public boolean isInitialized(ReplacePatternCard message)
    {
        return
            message.rule != null
            && message.matchedCount != null
            && message.unmatchedCount != null
            && message.description != null
            ;
    }
    
    public void mergeFrom(io.protostuff.Input input, ReplacePatternCard message) throws IOException
    {
        // Reads field numbers until readFieldNumber returns 0, which marks the end of the message.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    // Merges into any existing rule rather than replacing it, so a rule that is
                    // already set keeps the fields the input lacks.
                    message.rule = input.mergeObject(message.rule, ReplacePatternRule.getSchema());
                    break;
                
                case 2:
                    if(message.examples == null)
                        message.examples = new ArrayList<CardExample>();
                    // Each field 2 occurrence appends one new CardExample, so reading into a card
                    // that already has examples adds to the list instead of replacing it.
                    message.examples.add(input.mergeObject(null, CardExample.getSchema()));
                    break;
                
                case 3:
                    message.matchedCount = input.readInt32();
                    break;
                case 4:
                    message.unmatchedCount = input.readInt32();
                    break;
                case 5:
                    message.description = input.readString();
                    break;
                default:
                    // Unrecognised field numbers are passed to the input to skip, so they do not
                    // stop the read.
                    input.handleUnknownField(number, this);
            }   
        }
    }
    
    
    public void writeTo(io.protostuff.Output output, ReplacePatternCard message) throws IOException
    {
        // Each required field is checked just before it is written, so when a later one is null,
        // the earlier fields are already in the output when the exception is thrown.
        if(message.rule == null)
            throw new io.protostuff.UninitializedMessageException(message);
        output.writeObject(1, message.rule, ReplacePatternRule.getSchema(), false);
        
        
        if(message.examples != null)
        {
            // Writes each non-null example as a repeated field 2 and drops null elements, so a
            // list of three with one null reads back as two.
            for(CardExample examples : message.examples)
            {
                if(examples != null)
                    output.writeObject(2, examples, CardExample.getSchema(), true);
            }
        }
        
        
        if(message.matchedCount == null)
            throw new io.protostuff.UninitializedMessageException(message);
        // The Integer is unboxed here; the null check above keeps this from throwing
        // NullPointerException.
        output.writeInt32(3, message.matchedCount, false);
        
        if(message.unmatchedCount == null)
            throw new io.protostuff.UninitializedMessageException(message);
        output.writeInt32(4, message.unmatchedCount, false);
        
        if(message.description == null)
            throw new io.protostuff.UninitializedMessageException(message);
        output.writeString(5, message.description, false);
    }
    
    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "rule";
            case 2: return "examples";
            case 3: return "matchedCount";
            case 4: return "unmatchedCount";
            case 5: return "description";
            default: return null;
        }
    }
    
    /**
     * Returns 0 for an unknown name, the same value that mergeFrom treats as end of message.
     */
    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
    }
    
    /**
     * Name-to-number map filled once in the static block below and only read afterwards.
     */
    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("rule", 1);
        __fieldMap.put("examples", 2);
        __fieldMap.put("matchedCount", 3);
        __fieldMap.put("unmatchedCount", 4);
        __fieldMap.put("description", 5);
    }
    
}
