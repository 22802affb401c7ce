/*
 * Holds a pair of required 32-bit integers, offset and length, which CardExample uses as its
 * repeated position entries. It is its own protostuff schema through a shared DEFAULT_INSTANCE.
 * mergeFrom reads fields 1 and 2 as int32 values until field 0 ends the message. writeTo writes
 * them in the same order. Both isInitialized and writeTo require both values to be non-null.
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
import java.util.HashMap;
import java.util.Objects;

public final  class CardExamplePosition implements Externalizable, Message<CardExamplePosition>, Schema<CardExamplePosition>
{

    public static Schema<CardExamplePosition> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static CardExamplePosition getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Shared schema object returned by getSchema and cachedSchema. CardExample reads and writes
     * every position through it.
     */
    static final CardExamplePosition DEFAULT_INSTANCE = new CardExamplePosition();

    
    /**
     * Boxed so that an unset value is null. No range is checked, so negative values are stored and
     * written as given.
     */
    private Integer offset;
    private Integer length;

    public CardExamplePosition()
    {
        
    }

    /**
     * Sets both values at once. Nulls are accepted here and only rejected at write time.
     */
    public CardExamplePosition(
        Integer offset,
        Integer length
    )
    {
        this.offset = offset;
        this.length = length;
    }

    // getters and setters

    // offset

    public Integer getOffset()
    {
        return offset;
    }

    
    public CardExamplePosition setOffset(Integer offset)
    {
        this.offset = offset;
        return this;
    }

    // length

    public Integer getLength()
    {
        return length;
    }

    
    public CardExamplePosition setLength(Integer length)
    {
        this.length = length;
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
        CardExamplePosition that = (CardExamplePosition) obj;
        // Equal only when both offset and length match null-safely.
        return Objects.equals(this.offset, that.offset)
            && Objects.equals(this.length, that.length);
    }

    @Override
    public int hashCode() {
        return Objects.hash(offset, length);
    }

    @Override
    public String toString()
    {
        return "CardExamplePosition{" +
            "offset=" + offset +
            ", length=" + length +
            '}';
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges a delimited message into this instance over its current values.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<CardExamplePosition> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    // schema methods

    public CardExamplePosition newMessage()
    {
        return new CardExamplePosition();
    }

    public Class<CardExamplePosition> typeClass()
    {
        return CardExamplePosition.class;
    }

    public String messageName()
    {
        return CardExamplePosition.class.getSimpleName();
    }

    public String messageFullName()
    {
        return CardExamplePosition.class.getName();
    }

    /**
     * Both fields are required, so a position with either value null is not initialized.
     */
    public boolean isInitialized(CardExamplePosition message)
    {
        return
            message.offset != null
            && message.length != null;
    }

    public void mergeFrom(Input input, CardExamplePosition message) throws IOException
    {
        // Loops until readFieldNumber returns 0. A field seen twice keeps the last value read.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    // The readInt32 calls must stay paired with the writeInt32 calls in writeTo.
                    message.offset = input.readInt32();
                    break;

                case 2:
                    message.length = input.readInt32();
                    break;

                default:
                    // Any number other than 1 or 2 goes to handleUnknownField.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    /**
     * Checks offset before writing it, then length before writing it. If only length is null,
     * field 1 is already in the output when the exception is thrown.
     */
    public void writeTo(Output output, CardExamplePosition message) throws IOException
    {
        if(message.offset == null)
            throw new UninitializedMessageException(message);
        output.writeInt32(1, message.offset, false);


        if(message.length == null)
            throw new UninitializedMessageException(message);
        output.writeInt32(2, message.length, false);

    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "offset";
            case 2: return "length";
            default: return null;
        }
    }

    /**
     * Returns 0 for unknown names, which is also the end-of-message number in mergeFrom.
     */
    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
    }

    /**
     * Inverse of getFieldName, filled once when the class loads.
     */
    private static final HashMap<String,Integer> __fieldMap = new HashMap<String,Integer>();
    static
    {
        __fieldMap.put("offset", 1);
        __fieldMap.put("length", 2);
    }
}
