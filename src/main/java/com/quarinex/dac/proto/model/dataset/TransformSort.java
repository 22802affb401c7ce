/*
 * Holds a sort step as a column name and an OrderDirection and serializes it with protostuff. The
 * class is both message and schema, and one shared default instance serves as the schema for
 * getSchema and cachedSchema. Java serialization calls protostuff's graph utilities from
 * readExternal and writeExternal. Both fields are required by isInitialized and by writeTo, which
 * writes the direction as its numeric enum value.
 */
package com.quarinex.dac.proto.model.dataset;

import com.quarinex.dac.explore.model.TransformBase;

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

@SuppressWarnings("unchecked")
public final class TransformSort extends TransformBase implements Externalizable, Message<TransformSort>, Schema<TransformSort>
{

    public static Schema<TransformSort> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static TransformSort getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Shared instance used as the schema; writeTo and mergeFrom work on the message passed to
     * them, not on this object.
     */
    static final TransformSort DEFAULT_INSTANCE = new TransformSort();
    

    private String sortedColumnName;
    private OrderDirection order;

    public TransformSort()
    {
        
    }

    public TransformSort(
        String sortedColumnName,
        OrderDirection order
    )
    {
        this.sortedColumnName = sortedColumnName;
        this.order = order;
    }

    // getters and setters

    // sorted_column_name

    public String getSortedColumnName()
    {
        return sortedColumnName;
    }

    public TransformSort setSortedColumnName(String sortedColumnName)
    {
        this.sortedColumnName = sortedColumnName;
        return this;
    }

    // order

    public OrderDirection getOrder()
    {
        return order;
    }

    public TransformSort setOrder(OrderDirection order)
    {
        this.order = order;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (obj == null || (getClass() != obj.getClass())) {
        return false;
      }
      TransformSort that = (TransformSort) obj;
      // Both fields take part, matching hashCode, so equal sorts always hash alike.
      return
          Objects.equals(sortedColumnName, that.sortedColumnName) &&
          Objects.equals(order, that.order);
    }

    @Override
    public int hashCode() {
      return Objects.hash(
        sortedColumnName,
        order
        );
    }

    @Override
    public String toString() {
      return "TransformSort{" +
              "sortedColumnName=" + sortedColumnName +
              ", order=" + order +
              '}';
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges a length-delimited message from the stream into this object; fields missing from
        // the stream keep their current values.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this); 
    }

    // message method

    public Schema<TransformSort> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public TransformSort newMessage()
    {
        return new TransformSort();
    }

    public Class<TransformSort> typeClass()
    {
        return TransformSort.class;
    }

    public String messageName() 
    {
        return TransformSort.class.getSimpleName();
    }

    public String messageFullName() 
    {
        return TransformSort.class.getName();
    }

    public boolean isInitialized(TransformSort message) 
    {
        // Both the column name and the direction must be set for the message to be complete.
        return
            message.sortedColumnName != null
            && message.order != null;
    }

    public void mergeFrom(Input input, TransformSort message) throws IOException 
    {
        // Reading ends when readFieldNumber returns 0; a field that repeats replaces the earlier
        // value.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) 
        {
            switch(number) 
            {
                case 0:
                    return;
                case 1:
                    message.sortedColumnName = input.readString();
                    break;
                case 2:
                    // The wire holds the enum as a number, and OrderDirection.valueOf turns it
                    // back into the constant, the reverse of writing order.number below.
                    message.order = OrderDirection.valueOf(input.readEnum());
                    break;
                default:
                    // Numbers other than 1 and 2 are passed to the input to handle.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, TransformSort message) throws IOException 
    {
        if(message.sortedColumnName == null)
            throw new UninitializedMessageException(message);
        output.writeString(1, message.sortedColumnName, false);

        // By the time this check runs the column name has already been written, so a null
        // direction leaves partial output behind.
        if(message.order == null)
            throw new UninitializedMessageException(message);
        output.writeEnum(2, message.order.number, false);
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "sortedColumnName";
            case 2: return "order";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Unknown names give 0, which mergeFrom treats as end of message.
        return number == null ? 0 : number.intValue();
    }

    private static final HashMap<String,Integer> __fieldMap = new HashMap<String,Integer>();
    static
    {
        __fieldMap.put("sortedColumnName", 1);
        __fieldMap.put("order", 2);
    }
    
}
