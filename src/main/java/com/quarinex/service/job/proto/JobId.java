/*
 * Wraps one required string id for a job and serializes it through protostuff, serving as both the
 * message and its own schema. The shared DEFAULT_INSTANCE is the schema returned by getSchema,
 * getDefaultInstance and cachedSchema, and it reads and writes only the message it is given.
 * JobInfo writes and reads its nested job id through this schema, so the required-id rule also
 * applies there.
 */
package com.quarinex.service.job.proto;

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
 * Written for this library: the id of a job of the larger program's job service, with only the members this model uses.
 */
public final class JobId implements Externalizable, Message<JobId>, Schema<JobId>
{

    public static Schema<JobId> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static JobId getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    static final JobId DEFAULT_INSTANCE = new JobId();

    
    private String id;

    public JobId()
    {
        
    }

    /**
     * Sets the required id; a null here leaves the instance unwritable until setId is called.
     */
    public JobId(
        String id
    )
    {
        this.id = id;
    }

    // getters and setters

    // id

    public String getId()
    {
        return id;
    }

    public JobId setId(String id)
    {
        this.id = id;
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

        JobId that = (JobId) obj;
        // Compares only id, with two null ids counted equal; hashCode uses the same field.
        return Objects.equals(this.id, that.id);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(
            this.id
        );
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder("JobId{");
        // A missing id prints as null, e.g. JobId{id=null}.
        builder.append("id=").append(id);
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
        // Java serialization writes a length-prefixed form through writeTo, so it throws
        // UninitializedMessageException when id is null.
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<JobId> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    // schema methods

    @Override
    public JobId newMessage()
    {
        return new JobId();
    }

    public Class<JobId> typeClass()
    {
        return JobId.class;
    }

    public String messageName()
    {
        return JobId.class.getSimpleName();
    }

    public String messageFullName()
    {
        return JobId.class.getName();
    }

    public boolean isInitialized(JobId message)
    {
        // Reports whether the single required field, id, has been set.
        return message.id != null;
    }

    public void mergeFrom(Input input, JobId message) throws IOException
    {
        // Reads until readFieldNumber gives 0; id is not checked here, so input without field 1
        // leaves it as it was.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    message.id = input.readString();
                    break;
                default:
                    // Unknown field numbers are skipped rather than treated as errors.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, JobId message) throws IOException
    {
        // Fails before writing anything when id is missing, so the output never holds a JobId
        // without it.
        if(message.id == null)
            throw new UninitializedMessageException(message);
        output.writeString(1, message.id, false);
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "id";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
    }

    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("id", 1);
    }
    
}
