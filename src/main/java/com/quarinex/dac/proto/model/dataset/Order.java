/*
 * Pairs a sort key name with an OrderDirection. Both are required, and the class acts as its own
 * protostuff schema via the shared DEFAULT_INSTANCE. mergeFrom maps tag 1 to name and tag 2 to
 * direction, and writeTo emits them in that order. getFieldName and getFieldNumber translate
 * between tags and names through a switch and a static map, and the two must stay in step.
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

public final class Order implements Externalizable, Message<Order>, Schema<Order>
{

    public static Schema<Order> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static Order getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    static final Order DEFAULT_INSTANCE = new Order();

    
    /**
     * Tag 1; must be set before writing.
     */
    private String name;
    /**
     * Tag 2; sent on the wire as the enum's number, not its name.
     */
    private OrderDirection direction;

    public Order()
    {
        
    }

    /**
     * Stores both arguments without checks. Nulls are accepted here and rejected only at write
     * time.
     */
    public Order(
        String name,
        OrderDirection direction
    )
    {
        this.name = name;
        this.direction = direction;
    }

    // getters and setters

    // name

    public String getName()
    {
        return name;
    }

    public Order setName(String name)
    {
        this.name = name;
        return this;
    }

    // direction

    public OrderDirection getDirection()
    {
        return direction;
    }

    public Order setDirection(OrderDirection direction)
    {
        this.direction = direction;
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

        Order that = (Order) obj;
        // Both fields must match. Two orders on the same name with different directions are
        // unequal.
        return Objects.equals(this.name, that.name)
            && Objects.equals(this.direction, that.direction);
    }

    @Override
    public int hashCode()
    {
        // Uses the same two fields as equals, so equal orders have equal hashes.
        return Objects.hash(
            this.name,
            this.direction
        );
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder("Order{");
        builder.append("name=").append(name);
        builder.append(", direction=").append(direction);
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

    public Schema<Order> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    // schema methods

    @Override
    public Order newMessage()
    {
        return new Order();
    }

    public Class<Order> typeClass()
    {
        return Order.class;
    }

    public String messageName()
    {
        return Order.class.getSimpleName();
    }

    public String messageFullName()
    {
        return Order.class.getName();
    }

    public boolean isInitialized(Order message)
    {
        // Both fields are needed; if either is null, writeTo would throw.
        return message.name != null
            && message.direction != null;
    }

    public void mergeFrom(Input input, Order message) throws IOException
    {
        // Stops on tag 0. Fields may arrive in any order, and a field missing from the stream
        // keeps whatever the target already held.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    message.name = input.readString();
                    break;
                case 2:
                    // Turns the wire number back into a constant through OrderDirection.valueOf.
                    message.direction = OrderDirection.valueOf(input.readEnum());
                    break;
                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, Order message) throws IOException
    {
        // The null checks are interleaved with the writes. If only direction is null, name has
        // already been written to output when the exception is thrown.
        if(message.name == null)
            throw new UninitializedMessageException(message);
        output.writeString(1, message.name, false);

        if(message.direction == null)
            throw new UninitializedMessageException(message);
        output.writeEnum(2, message.direction.number, false);
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "name";
            case 2: return "direction";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
    }

    /**
     * Must list the same name-to-tag pairs as getFieldName above. getFieldNumber("direction")
     * gives 2, and any unknown name gives 0.
     */
    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("name", 1);
        __fieldMap.put("direction", 2);
    }
    
}
