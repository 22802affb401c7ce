/*
 * Defines a message with no fields that still takes part in protostuff and Java serialization,
 * acting as its own schema. Every instance is equal to every other, writeTo emits nothing, and
 * mergeFrom skips whatever fields it meets until the message ends. The shared DEFAULT_INSTANCE
 * serves as the schema for getSchema, getDefaultInstance and cachedSchema.
 */
package com.quarinex.service.job.proto;

import io.protostuff.GraphIOUtil;
import io.protostuff.Input;
import io.protostuff.Message;
import io.protostuff.Output;
import io.protostuff.Schema;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Objects;

/**
 * Written for this library: the details of a job of the larger program's job service, with only the members this model uses.
 */
public final class JobDetails implements Externalizable, Message<JobDetails>, Schema<JobDetails>
{

    public static Schema<JobDetails> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static JobDetails getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    static final JobDetails DEFAULT_INSTANCE = new JobDetails();

    
    public JobDetails()
    {
        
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

        // With no fields to compare, any two instances of this class are equal.
        return true;
    }

    @Override
    public int hashCode()
    {
        // Objects.hash with no arguments hashes an empty array, giving 1 for every instance and
        // keeping hashCode consistent with equals.
        return Objects.hash();
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder("JobDetails{");
        // Prints as JobDetails{} since there are no fields.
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
        // Since writeTo adds nothing, only the delimiting framing around an empty body is written.
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<JobDetails> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    // schema methods

    @Override
    public JobDetails newMessage()
    {
        return new JobDetails();
    }

    public Class<JobDetails> typeClass()
    {
        return JobDetails.class;
    }

    public String messageName()
    {
        return JobDetails.class.getSimpleName();
    }

    public String messageFullName()
    {
        return JobDetails.class.getName();
    }

    public boolean isInitialized(JobDetails message)
    {
        return true;
    }

    public void mergeFrom(Input input, JobDetails message) throws IOException
    {
        // Every field number read is unknown here and goes to handleUnknownField, which skips it;
        // the loop ends when readFieldNumber returns 0 at message end.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, JobDetails message) throws IOException
    {
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // The map stays empty, so every name yields 0.
        return number == null ? 0 : number.intValue();
    }

    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
    }
    
}
