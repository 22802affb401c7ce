/*
 * Holds a required text string and an optional repeated list of CardExamplePosition messages, and
 * is its own protostuff schema through one shared DEFAULT_INSTANCE. mergeFrom reads field 1 as the
 * text and appends each field 2 as a new CardExamplePosition read with that class's schema.
 * writeTo writes the text first and then each non-null position. The text must be set before
 * writing, and each position needs both offset and length, or its own writeTo throws.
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
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public final  class CardExample implements Externalizable, Message<CardExample>, Schema<CardExample>
{

    public static Schema<CardExample> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static CardExample getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Shared schema object; the schema methods use only their message argument.
     */
    static final CardExample DEFAULT_INSTANCE = new CardExample();

    
    private String text;
    /**
     * Field 2, repeated. It stays null until it is set or first read.
     */
    private List<CardExamplePosition> position;

    public CardExample()
    {
        
    }

    /**
     * Sets only text; the position list stays null.
     */
    public CardExample(
        String text
    )
    {
        this.text = text;
    }

    // getters and setters

    // text

    public String getText()
    {
        return text;
    }

    
    public CardExample setText(String text)
    {
        this.text = text;
        return this;
    }

    // position

    public List<CardExamplePosition> getPositionList()
    {
        // Returns the held list itself rather than a copy, so edits made through it reach writeTo.
        return position;
    }

    
    public CardExample setPositionList(List<CardExamplePosition> position)
    {
        // Keeps the caller's list by reference.
        this.position = position;
        return this;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if(obj == null || this.getClass() != obj.getClass())
        {
            return false;
        }
        CardExample that = (CardExample) obj;
        // Positions are compared in order through CardExamplePosition.equals. A null list is not
        // equal to an empty one.
        return Objects.equals(this.text, that.text)
            && Objects.equals(this.position, that.position);
    }

    @Override
    public int hashCode() {
        return Objects.hash(text, position);
    }

    @Override
    public String toString()
    {
        return "CardExample{" +
            "text=" + text +
            ", position=" + position +
            '}';
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges a delimited message into this instance and appends any positions read to those
        // already held.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<CardExample> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    // schema methods

    public CardExample newMessage()
    {
        return new CardExample();
    }

    public Class<CardExample> typeClass()
    {
        return CardExample.class;
    }

    public String messageName()
    {
        return CardExample.class.getSimpleName();
    }

    public String messageFullName()
    {
        return CardExample.class.getName();
    }

    public boolean isInitialized(CardExample message)
    {
        // Checks only text. A message can pass this check and still throw in writeTo if one of its
        // positions lacks an offset or a length.
        return
            message.text != null;
    }

    public void mergeFrom(Input input, CardExample message) throws IOException
    {
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    message.text = input.readString();
                    break;

                case 2:
                    // Creates the list on the first field 2, so a message with no positions keeps
                    // it null.
                    if(message.position == null)
                        message.position = new ArrayList<CardExamplePosition>();
                    // Each field 2 becomes a new CardExamplePosition appended in wire order, so
                    // two entries on the wire give two list items.
                    message.position.add(input.<CardExamplePosition>mergeObject(null, CardExamplePosition.getSchema()));
                    break;

                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, CardExample message) throws IOException
    {
        // text is required, and a null value throws before anything is written.
        if(message.text == null)
            throw new UninitializedMessageException(message);
        output.writeString(1, message.text, false);

        // A null list writes no field 2, and null elements are skipped, so [p, null] writes a
        // single entry.
        if(message.position != null)
        {
            for(CardExamplePosition position : message.position)
            {
                if(position != null)
                    output.writeObject(2, position, CardExamplePosition.getSchema(), true);
            }
        }

    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "text";
            case 2: return "position";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
    }

    /**
     * Inverse of getFieldName. Both tables must change together.
     */
    private static final HashMap<String,Integer> __fieldMap = new HashMap<String,Integer>();
    static
    {
        __fieldMap.put("text", 1);
        __fieldMap.put("position", 2);
    }
}
