/*
 * Holds one acceleration record (an id, a state, three flags and a request count) and serializes
 * it with protostuff, with the class acting as both the message and its own schema. The shared
 * DEFAULT_INSTANCE is handed out as the schema, and the schema methods work on the message passed
 * to them, not on the instance they are called on. Java serialization goes through writeExternal
 * and readExternal, which delegate via GraphIOUtil to the same writeTo and mergeFrom pair. Every
 * field is required: isInitialized checks all six, and writeTo throws on the first one that is
 * null.
 */
package com.quarinex.dac.proto.model.acceleration;

import com.quarinex.service.accelerator.proto.AccelerationId;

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

public final class AccelerationInfoApiDescriptor implements Externalizable, Message<AccelerationInfoApiDescriptor>, Schema<AccelerationInfoApiDescriptor>
{

    public static Schema<AccelerationInfoApiDescriptor> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static AccelerationInfoApiDescriptor getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returned by getSchema, getDefaultInstance and cachedSchema; when it is used as a schema its
     * own fields are never read, since each schema method works on its message argument.
     */
    static final AccelerationInfoApiDescriptor DEFAULT_INSTANCE = new AccelerationInfoApiDescriptor();

    /**
     * Fields are boxed so that null can mean "not set"; writeTo rejects a null in any of the six,
     * so all of them must be filled before serializing.
     */
    private AccelerationId id;
    private AccelerationStateApiDescriptor state;
    private Boolean selfRequested;
    private Boolean aggregationEnabled;
    private Boolean rawAccelerationEnabled;
    private Integer totalRequests;

    public AccelerationInfoApiDescriptor()
    {

    }

    /**
     * Fills all six fields at once; passing a null here still builds the object, but it stays
     * unserializable until that field is set.
     */
    public AccelerationInfoApiDescriptor(
        AccelerationId id,
            AccelerationStateApiDescriptor state,
            Boolean selfRequested,
            Boolean aggregationEnabled,
            Boolean rawAccelerationEnabled,
            Integer totalRequests
    )
    {
        this.id = id;
        this.state = state;
        this.selfRequested = selfRequested;
        this.aggregationEnabled = aggregationEnabled;
        this.rawAccelerationEnabled = rawAccelerationEnabled;
        this.totalRequests = totalRequests;
    }

    // getters and setters

    public AccelerationId getId()
    {
        return id;
    }

    /**
     * Setters return this so calls can be chained, as in new
     * AccelerationInfoApiDescriptor().setId(id).setState(state); they do no null checks, since
     * that check happens only in writeTo.
     */
    public AccelerationInfoApiDescriptor setId(AccelerationId id)
    {
        this.id = id;
        return this;
    }

    public AccelerationStateApiDescriptor getState()
    {
        return state;
    }

    public AccelerationInfoApiDescriptor setState(AccelerationStateApiDescriptor state)
    {
        this.state = state;
        return this;
    }

    public Boolean getSelfRequested()
    {
        return selfRequested;
    }

    public AccelerationInfoApiDescriptor setSelfRequested(Boolean selfRequested)
    {
        this.selfRequested = selfRequested;
        return this;
    }

    public Boolean getAggregationEnabled()
    {
        return aggregationEnabled;
    }

    public AccelerationInfoApiDescriptor setAggregationEnabled(Boolean aggregationEnabled)
    {
        this.aggregationEnabled = aggregationEnabled;
        return this;
    }

    public Boolean getRawAccelerationEnabled()
    {
        return rawAccelerationEnabled;
    }

    public AccelerationInfoApiDescriptor setRawAccelerationEnabled(Boolean rawAccelerationEnabled)
    {
        this.rawAccelerationEnabled = rawAccelerationEnabled;
        return this;
    }

    public Integer getTotalRequests()
    {
        return totalRequests;
    }

    public AccelerationInfoApiDescriptor setTotalRequests(Integer totalRequests)
    {
        this.totalRequests = totalRequests;
        return this;
    }

    // java serialization

    @Override
    public void readExternal(ObjectInput in) throws IOException
    {
        // Reads a length-delimited message from the stream and merges it into this instance, which
        // also serves as the schema; fields absent from the stream keep their current values.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
        // Goes through writeTo, so it throws UninitializedMessageException if any field is still
        // null.
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<AccelerationInfoApiDescriptor> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    // schema methods

    public AccelerationInfoApiDescriptor newMessage()
    {
        return new AccelerationInfoApiDescriptor();
    }

    public Class<AccelerationInfoApiDescriptor> typeClass()
    {
        return AccelerationInfoApiDescriptor.class;
    }

    public String messageName()
    {
        return AccelerationInfoApiDescriptor.class.getSimpleName();
    }

    public String messageFullName()
    {
        return AccelerationInfoApiDescriptor.class.getName();
    }

    public boolean isInitialized(AccelerationInfoApiDescriptor message)
    {
        // True only when all six fields are non-null, which is the same condition under which
        // writeTo completes without throwing.
        return
                 message.id != null && message.state != null && message.selfRequested != null && message.aggregationEnabled != null && message.rawAccelerationEnabled != null  && message.totalRequests != null ;
    }

    public void mergeFrom(Input input, AccelerationInfoApiDescriptor message) throws IOException
    {
        // readFieldNumber returns 0 at the end of the message, which ends the loop; if a field
        // number appears twice, the later value replaces the earlier one, except for id, which is
        // merged.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    // mergeObject merges into the existing id when there is one, instead of
                    // replacing it.
                    message.id = input.mergeObject(message.id, AccelerationId.getSchema());
                    break;

                case 2:
                    // An enum number outside 1–7 makes valueOf return null, so state ends up null
                    // and the message then fails isInitialized and writeTo.
                    message.state = AccelerationStateApiDescriptor.valueOf(input.readEnum());
                    break;
                case 3:
                    message.selfRequested = input.readBool();
                    break;
                case 4:
                    message.aggregationEnabled = input.readBool();
                    break;
                case 5:
                    message.rawAccelerationEnabled = input.readBool();
                    break;
                case 6:
                    message.totalRequests = input.readInt32();
                    break;
                default:
                    // Unknown field numbers are handed to the input's handleUnknownField instead
                    // of stopping the loop.
                    input.handleUnknownField(number, this);
            }
        }
    }


    public void writeTo(Output output, AccelerationInfoApiDescriptor message) throws IOException
    {
        // Fields are checked and written in number order, so a null field throws only after the
        // fields before it have already gone to the output; for example, a null state fails after
        // id has been written.
        if(message.id == null)
            throw new UninitializedMessageException(message);
        output.writeObject(1, message.id, AccelerationId.getSchema(), false);

        if(message.state == null)
            throw new UninitializedMessageException(message);
        // The state goes on the wire as its number, 1 to 7, which mergeFrom maps back through
        // valueOf.
        output.writeEnum(2, message.state.number, false);

        if(message.selfRequested == null)
            throw new UninitializedMessageException(message);
        output.writeBool(3, message.selfRequested, false);

        if(message.aggregationEnabled == null)
            throw new UninitializedMessageException(message);
        output.writeBool(4, message.aggregationEnabled, false);

        if(message.rawAccelerationEnabled == null)
            throw new UninitializedMessageException(message);
        output.writeBool(5, message.rawAccelerationEnabled, false);

        if(message.totalRequests == null)
            throw new UninitializedMessageException(message);
        output.writeInt32(6, message.totalRequests, false);

    }

    /**
     * Inverse of getFieldNumber; returns null for any number outside 1–6.
     */
    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "id";
            case 2: return "state";
            case 3: return "selfRequested";
            case 4: return "aggregationEnabled";
            case 5: return "rawAccelerationEnabled";
            case 6: return "totalRequests";
            default: return null;
        }
    }

    /**
     * Looks the name up in __fieldMap and returns 0 for an unknown name; for example, "ID" gives 0
     * because the lookup is case-sensitive.
     */
    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
    }

    /**
     * Filled once in the static block below; it must stay in step with getFieldName and with the
     * case numbers in mergeFrom and writeTo.
     */
    private static final HashMap<String,Integer> __fieldMap = new HashMap<String,Integer>();
    static
    {
        __fieldMap.put("id", 1);
        __fieldMap.put("state", 2);
        __fieldMap.put("selfRequested", 3);
        __fieldMap.put("aggregationEnabled", 4);
        __fieldMap.put("rawAccelerationEnabled", 5);
        __fieldMap.put("totalRequests", 6);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        AccelerationInfoApiDescriptor that = (AccelerationInfoApiDescriptor) obj;
        // Two descriptors are equal when all six fields match, with nulls compared null-safely;
        // hashCode uses the same six fields, so equal objects hash alike.
        return Objects.equals(id, that.id) &&
                Objects.equals(state, that.state) &&
                Objects.equals(selfRequested, that.selfRequested) &&
                Objects.equals(aggregationEnabled, that.aggregationEnabled) &&
                Objects.equals(rawAccelerationEnabled, that.rawAccelerationEnabled) &&
                Objects.equals(totalRequests, that.totalRequests);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, state, selfRequested, aggregationEnabled, rawAccelerationEnabled, totalRequests);
    }

    @Override
    public String toString() {
        return "AccelerationInfoApiDescriptor{" +
                "id=" + id +
                ", state=" + state +
                ", selfRequested=" + selfRequested +
                ", aggregationEnabled=" + aggregationEnabled +
                ", rawAccelerationEnabled=" + rawAccelerationEnabled +
                ", totalRequests=" + totalRequests +
                '}';
    }
}
