/*
 * Describes a selection from a list as a pair of Offset values, start and end, and serializes the
 * pair with protostuff. The class is its own schema, shared through the default instance. Both
 * offsets are nested messages, written and read through Offset's schema. Both are required:
 * isInitialized checks them and writeTo throws if either is null. Reading merges into offsets
 * already present rather than replacing them.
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

/**
 * uses the std list offsets
 */
public final class ListSelection implements Externalizable, Message<ListSelection>, Schema<ListSelection>
{

    public static Schema<ListSelection> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static ListSelection getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Serves as the schema for every call to getSchema, getDefaultInstance and cachedSchema. The
     * schema methods use only the message they are given.
     */
    static final ListSelection DEFAULT_INSTANCE = new ListSelection();

    private Offset start;
    private Offset end;

    public ListSelection()
    {
        
    }

    /**
     * Sets both required offsets. The no-argument constructor leaves them null until they are set
     * or read.
     */
    public ListSelection(
        Offset start,
        Offset end
    )
    {
        this.start = start;
        this.end = end;
    }

    // getters and setters

    // start

    public Offset getStart()
    {
        return start;
    }

    public ListSelection setStart(Offset start)
    {
        this.start = start;
        return this;
    }

    // end

    public Offset getEnd()
    {
        return end;
    }

    public ListSelection setEnd(Offset end)
    {
        this.end = end;
        return this;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges the stream into this object, so existing offsets are merged into rather than
        // swapped out.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<ListSelection> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    // schema methods

    public ListSelection newMessage()
    {
        return new ListSelection();
    }

    public Class<ListSelection> typeClass()
    {
        return ListSelection.class;
    }

    public String messageName()
    {
        return ListSelection.class.getSimpleName();
    }

    public String messageFullName()
    {
        return ListSelection.class.getName();
    }

    public boolean isInitialized(ListSelection message)
    {
        return
            message.start != null
            
            && message.end != null;
    }


    public void mergeFrom(Input input, ListSelection message) throws IOException
    {
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    // Passing the current start lets the input merge the nested fields into it.
                    // When start is null, a new Offset is created from Offset's schema.
                    message.start = input.mergeObject(message.start, Offset.getSchema());
                    break;

                case 2:
                    // Follows the same merge rule as start: a second field 2 in the input updates
                    // the existing end rather than starting over.
                    message.end = input.mergeObject(message.end, Offset.getSchema());
                    break;

                default:
                    // Numbers other than 1 and 2 are left to the input to skip.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, ListSelection message) throws IOException
    {
        // start is checked and written before end is checked, so a null end throws only after
        // field 1 is already in the output.
        if(message.start == null)
            throw new UninitializedMessageException(message);
        // The false flag marks field 1 as a single, non-repeated value.
        output.writeObject(1, message.start, Offset.getSchema(), false);


        if(message.end == null)
            throw new UninitializedMessageException(message);
        output.writeObject(2, message.end, Offset.getSchema(), false);
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "start";
            case 2: return "end";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        // Unknown names give 0, which no field uses.
        final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
    }

    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("start", 1);
        __fieldMap.put("end", 2);
    }
    
    
    @Override
    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (obj == null || obj.getClass() != getClass()) {
        return false;
      }
      ListSelection that = (ListSelection) obj;
      return
          Objects.equals(this.start, that.start) 
        && Objects.equals(this.end, that.end);
    }

    @Override
    public int hashCode() {
      return Objects.hash(start, end);
    }
    
    @Override
    public String toString() {
      return "ListSelection{start=" + start + ", end=" + end + '}';
    }
}
