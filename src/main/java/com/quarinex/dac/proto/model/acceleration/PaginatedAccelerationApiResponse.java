/*
 * Carries one page of acceleration descriptors together with two string links, next and previous,
 * and acts as its own protostuff schema. Field 1 is the repeated list, each element encoded as a
 * nested message through the element type's schema; fields 2 and 3 are optional strings written
 * only when non-null. Java serialization passes this object to GraphIOUtil as both message and
 * schema, which calls writeTo and mergeFrom. No field is required, so isInitialized accepts any
 * state.
 */
package com.quarinex.dac.proto.model.acceleration;

import io.protostuff.GraphIOUtil;
import io.protostuff.Input;
import io.protostuff.Message;
import io.protostuff.Output;
import io.protostuff.Schema;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public final class PaginatedAccelerationApiResponse
implements Externalizable, Message<PaginatedAccelerationApiResponse>, Schema<PaginatedAccelerationApiResponse>
{

    public static Schema<PaginatedAccelerationApiResponse> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static PaginatedAccelerationApiResponse getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Shared instance returned by getSchema, getDefaultInstance and cachedSchema; the schema
     * methods act only on the message argument, never on this object's own fields.
     */
    static final PaginatedAccelerationApiResponse DEFAULT_INSTANCE = new PaginatedAccelerationApiResponse();

    private List<AccelerationInfoApiDescriptor> acceleration;
    private String next;
    private String previous;

    public PaginatedAccelerationApiResponse()
    {
        
    }

    // acceleration

    public List<AccelerationInfoApiDescriptor> getAccelerationList()
    {
        return acceleration;
    }

    public PaginatedAccelerationApiResponse setAccelerationList(List<AccelerationInfoApiDescriptor> acceleration)
    {
        // Keeps the caller's list without copying; mergeFrom appends decoded entries to it, so a
        // list set here must accept add if the message is merged into later.
        this.acceleration = acceleration;
        return this;
    }

    // next

    public String getNext()
    {
        return next;
    }

    public PaginatedAccelerationApiResponse setNext(String next)
    {
        this.next = next;
        return this;
    }

    // previous

    public String getPrevious()
    {
        return previous;
    }

    public PaginatedAccelerationApiResponse setPrevious(String previous)
    {
        this.previous = previous;
        return this;
    }

    @Override
    public boolean equals(final Object obj) {
      if (this == obj) {
        return true;
      }
      if (obj == null || getClass() != obj.getClass()) {
        return false;
      }
      PaginatedAccelerationApiResponse that = (PaginatedAccelerationApiResponse) obj;
      return Objects.equals(acceleration, that.acceleration) &&
        Objects.equals(next, that.next) &&
        Objects.equals(previous, that.previous);
    }

    @Override
    public int hashCode() {
      return Objects.hash(acceleration, next, previous);
    }

    @Override
    public String toString() {
      return "PaginatedAccelerationApiResponse{" +
        "acceleration=" + acceleration +
        ", next=" + next +
        ", previous=" + previous +
        '}';
    }
    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<PaginatedAccelerationApiResponse> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    // schema methods

    public PaginatedAccelerationApiResponse newMessage()
    {
        return new PaginatedAccelerationApiResponse();
    }

    public Class<PaginatedAccelerationApiResponse> typeClass()
    {
        return PaginatedAccelerationApiResponse.class;
    }

    public String messageName()
    {
        return PaginatedAccelerationApiResponse.class.getSimpleName();
    }

    public String messageFullName()
    {
        return PaginatedAccelerationApiResponse.class.getName();
    }

    public boolean isInitialized(PaginatedAccelerationApiResponse message)
    {
        // With all three fields null the message still counts as initialized and writeTo emits
        // nothing for it.
        return true;
    }

    public void mergeFrom(Input input, PaginatedAccelerationApiResponse message) throws IOException
    {
        // readFieldNumber returns 0 at the end of the message, the loop's only exit.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    // Decoded entries are appended in wire order, and the list is created only
                    // when the first field 1 arrives; merging two entries into a message already
                    // holding three leaves five.
                    if(message.acceleration == null)
                        message.acceleration = new ArrayList<AccelerationInfoApiDescriptor>();
                    message.acceleration.add(input.mergeObject(null, AccelerationInfoApiDescriptor.getSchema()));
                    break;

                case 2:
                    // A repeated field 2 or 3 overwrites the earlier value, so the last link read
                    // wins.
                    message.next = input.readString();
                    break;
                case 3:
                    message.previous = input.readString();
                    break;
                default:
                    // Unrecognised field numbers go to the input's unknown-field handling instead
                    // of being stored.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, PaginatedAccelerationApiResponse message) throws IOException
    {
        if(message.acceleration != null)
        {
            for(AccelerationInfoApiDescriptor acceleration : message.acceleration)
            {
                // Null elements are skipped, so [a, null, b] reads back as [a, b]; an empty list
                // writes nothing and reads back as null, which equals does not match against the
                // empty original.
                if(acceleration != null)
                    output.writeObject(1, acceleration, AccelerationInfoApiDescriptor.getSchema(), true);
            }
        }

        // A null link writes nothing and reads back as null, so an absent link round-trips
        // unchanged.
        if(message.next != null)
            output.writeString(2, message.next, false);

        if(message.previous != null)
            output.writeString(3, message.previous, false);
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "acceleration";
            case 2: return "next";
            case 3: return "previous";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Names not in the map return 0, which mergeFrom treats as end of message.
        return number == null ? 0 : number.intValue();
    }

    private static final HashMap<String,Integer> __fieldMap = new HashMap<String,Integer>();
    static
    {
        __fieldMap.put("acceleration", 1);
        __fieldMap.put("next", 2);
        __fieldMap.put("previous", 3);
    }
    
}
