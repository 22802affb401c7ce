/*
 * Holds an extract rule with its examples, its matched and unmatched counts and a description, as
 * a protostuff message that is also its own schema. The shared DEFAULT_INSTANCE serves as that
 * schema: mergeFrom reads fields 1 to 5 into a passed card and writeTo writes them out.
 * readExternal and writeExternal send Java serialization through the same pair. The rule, both
 * counts and the description are required, while examples is optional and repeated, so writeTo
 * throws UninitializedMessageException when any required field is null.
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
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A card for an extract rule 
 */
public final class ExtractCard implements Externalizable, Message<ExtractCard>, Schema<ExtractCard>
{

    public static Schema<ExtractCard> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static ExtractCard getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Shared instance used as the schema by getSchema and cachedSchema; the schema methods change
     * only the card passed to them.
     */
    static final ExtractCard DEFAULT_INSTANCE = new ExtractCard();

    
    /**
     * Required, field 1; a second occurrence while reading is merged into the rule already held.
     */
    private ExtractRule rule;
    /**
     * Optional repeated field 2; it stays null until an example is read or a list is set, and
     * setExamplesList stores the list it is given as is.
     */
    private List<CardExample> examples;
    /**
     * Number of matched items
     */
    private Integer matchedCount;
    /**
     * Number of unmatched items
     */
    private Integer unmatchedCount;
    /**
     * Rule explanation
     */
    private String description;

    public ExtractCard()
    {
        
    }

    /**
     * Sets the four required fields and leaves examples null, which writeTo treats as no examples.
     */
    public ExtractCard(
        ExtractRule rule,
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

    public ExtractRule getRule()
    {
        return rule;
    }

    public ExtractCard setRule(ExtractRule rule)
    {
        this.rule = rule;
        return this;
    }

    // examples

    public List<CardExample> getExamplesList()
    {
        // Returns the held list itself, or null when none was set or read, so changes made through
        // it alter this card.
        return examples;
    }

    public ExtractCard setExamplesList(List<CardExample> examples)
    {
        this.examples = examples;
        return this;
    }

    // matchedCount

    public Integer getMatchedCount()
    {
        return matchedCount;
    }

    public ExtractCard setMatchedCount(Integer matchedCount)
    {
        this.matchedCount = matchedCount;
        return this;
    }

    // unmatchedCount

    public Integer getUnmatchedCount()
    {
        return unmatchedCount;
    }

    public ExtractCard setUnmatchedCount(Integer unmatchedCount)
    {
        this.unmatchedCount = unmatchedCount;
        return this;
    }

    // description

    public String getDescription()
    {
        return description;
    }

    public ExtractCard setDescription(String description)
    {
        this.description = description;
        return this;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges a length-delimited message into this card, so examples read here are added after
        // any already held.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<ExtractCard> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public ExtractCard newMessage()
    {
        return new ExtractCard();
    }

    public Class<ExtractCard> typeClass()
    {
        return ExtractCard.class;
    }

    public String messageName()
    {
        return ExtractCard.class.getSimpleName();
    }

    public String messageFullName()
    {
        return ExtractCard.class.getName();
    }

    public boolean isInitialized(ExtractCard message)
    {
        // Checks the same four fields whose absence makes writeTo throw; examples never affects
        // the result.
        return 
            message.rule != null
            && message.matchedCount != null
            && message.unmatchedCount != null
            && message.description != null;
    }

    public void mergeFrom(Input input, ExtractCard message) throws IOException
    {
        // Loops until readFieldNumber returns 0 at the end of the message.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    message.rule = input.mergeObject(message.rule, ExtractRule.getSchema());
                    break;

                case 2:
                    // Each field 2 entry adds one new CardExample built from null rather than
                    // merged into an earlier one, so three encoded examples give a list of three
                    // in stream order.
                    if(message.examples == null)
                        message.examples = new ArrayList<CardExample>();
                    message.examples.add(input.mergeObject(null, CardExample.getSchema()));
                    break;

                case 3:
                    // If field 3 appears more than once, only the last value is kept; the same
                    // holds for fields 4 and 5.
                    message.matchedCount = input.readInt32();
                    break;

                case 4:
                    message.unmatchedCount = input.readInt32();
                    break;

                case 5:
                    message.description = input.readString();
                    break;

                default:
                    // Unknown field numbers are handed to the input to skip.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, ExtractCard message) throws IOException
    {
        // Each required field is checked just before it is written, so a null count or description
        // throws after the rule and examples have already gone to the output.
        if(message.rule == null)
            throw new UninitializedMessageException(message);
        output.writeObject(1, message.rule, ExtractRule.getSchema(), false);


        if(message.examples != null)
        {
            for(CardExample examples : message.examples)
            {
                // Null entries are skipped, so a list of a, null, b is written as two examples;
                // true marks field 2 as repeated.
                if(examples != null)
                    output.writeObject(2, examples, CardExample.getSchema(), true);
            }
        }


        if(message.matchedCount == null)
            throw new UninitializedMessageException(message);
        output.writeInt32(3, message.matchedCount, false);

        if(message.unmatchedCount == null)
            throw new UninitializedMessageException(message);
        output.writeInt32(4, message.unmatchedCount, false);

        if(message.description == null)
            throw new UninitializedMessageException(message);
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

    public int getFieldNumber(String name)
    {
        // "description" gives 5; an unknown name gives 0, which no field uses.
        final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
    }
    
    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("rule", 1);
        __fieldMap.put("examples", 2);
        __fieldMap.put("matchedCount", 3);
        __fieldMap.put("unmatchedCount", 4);
        __fieldMap.put("description", 5);
    }
    
    
   

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ExtractCard that = (ExtractCard) obj;
        // Lists are compared element by element in order, and a null list differs from an empty
        // one, so a card read without examples does not equal one whose list was set to empty.
        return Objects.equals(this.rule, that.rule)
                && Objects.equals(this.examples, that.examples)
                && Objects.equals(this.matchedCount, that.matchedCount)
                && Objects.equals(this.unmatchedCount, that.unmatchedCount)
                && Objects.equals(this.description, that.description);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares.
        return Objects.hash(rule, examples, matchedCount, unmatchedCount, description);
    }

    @Override
    public String toString() {
        return "ExtractCard{" +
                "rule=" + rule +
                ", examples=" + examples +
                ", matchedCount=" + matchedCount +
                ", unmatchedCount=" + unmatchedCount +
                ", description=" + description +
                '}';
    }
}
