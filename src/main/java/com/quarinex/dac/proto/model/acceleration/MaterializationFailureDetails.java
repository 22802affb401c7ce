/*
 * Records a materialization id and a job id as two strings and acts as its own protostuff schema
 * for encoding and decoding them. Both fields are required: isInitialized checks both for null,
 * and writeTo throws UninitializedMessageException when either is missing. Java serialization
 * hands this object to GraphIOUtil as both message and schema, which routes through writeTo and
 * mergeFrom.
 */
package com.quarinex.dac.proto.model.acceleration;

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

public final class MaterializationFailureDetails
implements Externalizable, Message<MaterializationFailureDetails>, Schema<MaterializationFailureDetails>
{

    public static Schema<MaterializationFailureDetails> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static MaterializationFailureDetails getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Shared instance returned by getSchema, getDefaultInstance and cachedSchema; the schema
     * methods act only on the message argument, not on this object's own fields.
     */
    static final MaterializationFailureDetails DEFAULT_INSTANCE = new MaterializationFailureDetails();

    private String materializationId;
    private String jobId;

    public MaterializationFailureDetails()
    {
        
    }

    /**
     * Sets both required fields in one step; with the no-argument constructor both stay null until
     * set, and writeTo would reject the message.
     */
    public MaterializationFailureDetails(
        String materializationId,
        String jobId
    )
    {
        this.materializationId = materializationId;
        this.jobId = jobId;
    }

    // materializationId

    public String getMaterializationId()
    {
        return materializationId;
    }

    public MaterializationFailureDetails setMaterializationId(String materializationId)
    {
        this.materializationId = materializationId;
        return this;
    }

    // jobId

    public String getJobId()
    {
        return jobId;
    }

    public MaterializationFailureDetails setJobId(String jobId)
    {
        this.jobId = jobId;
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
      MaterializationFailureDetails that = (MaterializationFailureDetails) obj;
      return Objects.equals(materializationId, that.materializationId) &&
        Objects.equals(jobId, that.jobId);
    }

    @Override
    public int hashCode() {
      return Objects.hash(materializationId, jobId);
    }

    @Override
    public String toString() {
      return "MaterializationFailureDetails{" +
        "materializationId=" + materializationId +
        ", jobId=" + jobId +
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

    public Schema<MaterializationFailureDetails> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    // schema methods

    public MaterializationFailureDetails newMessage()
    {
        return new MaterializationFailureDetails();
    }

    public Class<MaterializationFailureDetails> typeClass()
    {
        return MaterializationFailureDetails.class;
    }

    public String messageName()
    {
        return MaterializationFailureDetails.class.getSimpleName();
    }

    public String messageFullName()
    {
        return MaterializationFailureDetails.class.getName();
    }

    public boolean isInitialized(MaterializationFailureDetails message)
    {
        // Only null counts as missing, so any non-null string for either field passes.
        return message.materializationId != null && message.jobId != null;
    }

    public void mergeFrom(Input input, MaterializationFailureDetails message) throws IOException
    {
        // readFieldNumber returns 0 at the end of the message, which is the loop's only exit.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    // A field number seen twice overwrites the earlier value, so input carrying
                    // field 1 twice keeps the second string.
                    message.materializationId = input.readString();
                    break;
                case 2:
                    message.jobId = input.readString();
                    break;
                default:
                    // Numbers other than 1 and 2 go to the input's unknown-field handling rather
                    // than being stored.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, MaterializationFailureDetails message) throws IOException
    {
        // The check runs field by field as writing proceeds: with materializationId set and jobId
        // null, field 1 is already in the output when the exception for jobId is thrown.
        if(message.materializationId == null)
            throw new UninitializedMessageException(message);
        // The false flag marks a single, non-repeated field.
        output.writeString(1, message.materializationId, false);

        if(message.jobId == null)
            throw new UninitializedMessageException(message);
        output.writeString(2, message.jobId, false);
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "materializationId";
            case 2: return "jobId";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Unknown names yield 0, the value mergeFrom reads as end of message.
        return number == null ? 0 : number.intValue();
    }

    private static final HashMap<String,Integer> __fieldMap = new HashMap<String,Integer>();
    static
    {
        __fieldMap.put("materializationId", 1);
        __fieldMap.put("jobId", 2);
    }
    
}
