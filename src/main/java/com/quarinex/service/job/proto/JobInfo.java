/*
 * Pairs a required job id with optional SQL text and serializes them through protostuff, acting as
 * both the message and its own schema. The job id is a nested JobId read and written through
 * JobId's own schema, so its required id is enforced as well when writing. The shared
 * DEFAULT_INSTANCE is returned by getSchema, getDefaultInstance and cachedSchema, and Java
 * serialization reuses mergeFrom and writeTo so both paths share one layout.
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
 * Written for this library: the info of a job of the larger program's job service, with only the members this model uses.
 */
public final class JobInfo implements Externalizable, Message<JobInfo>, Schema<JobInfo>
{

    public static Schema<JobInfo> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static JobInfo getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    static final JobInfo DEFAULT_INSTANCE = new JobInfo();

    
    private JobId jobId;
    private String sql;

    public JobInfo()
    {
        
    }

    /**
     * Sets only the required jobId; sql stays null until setSql is called.
     */
    public JobInfo(
        JobId jobId
    )
    {
        this.jobId = jobId;
    }

    // getters and setters

    // jobId

    public JobId getJobId()
    {
        return jobId;
    }

    public JobInfo setJobId(JobId jobId)
    {
        this.jobId = jobId;
        return this;
    }

    // sql

    public String getSql()
    {
        return sql;
    }

    public JobInfo setSql(String sql)
    {
        this.sql = sql;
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

        JobInfo that = (JobInfo) obj;
        // Compares jobId through JobId.equals, so two infos with equal id strings and equal sql
        // are equal.
        return Objects.equals(this.jobId, that.jobId)
            && Objects.equals(this.sql, that.sql);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(
            this.jobId,
            this.sql
        );
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder("JobInfo{");
        builder.append("jobId=").append(jobId);
        builder.append(", sql=").append(sql);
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

    public Schema<JobInfo> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    // schema methods

    @Override
    public JobInfo newMessage()
    {
        return new JobInfo();
    }

    public Class<JobInfo> typeClass()
    {
        return JobInfo.class;
    }

    public String messageName()
    {
        return JobInfo.class.getSimpleName();
    }

    public String messageFullName()
    {
        return JobInfo.class.getName();
    }

    public boolean isInitialized(JobInfo message)
    {
        // Checks only that jobId is present, not whether the nested JobId is itself initialized.
        return message.jobId != null;
    }

    public void mergeFrom(Input input, JobInfo message) throws IOException
    {
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    // mergeObject merges into the existing jobId when there is one, so a repeated
                    // field 1 or a prior value is combined rather than replaced; with null it
                    // builds a new JobId.
                    message.jobId = input.mergeObject(message.jobId, JobId.getSchema());
                    break;
                case 2:
                    message.sql = input.readString();
                    break;
                default:
                    // Unknown field numbers are skipped, not rejected.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, JobInfo message) throws IOException
    {
        // A missing jobId throws before anything is written; a JobId whose own id is null throws
        // inside JobId.writeTo instead.
        if(message.jobId == null)
            throw new UninitializedMessageException(message);
        output.writeObject(1, message.jobId, JobId.getSchema(), false);

        // sql is optional and omitted from the output when null.
        if(message.sql != null)
            output.writeString(2, message.sql, false);
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "jobId";
            case 2: return "sql";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Names other than jobId and sql map to 0.
        return number == null ? 0 : number.intValue();
    }

    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("jobId", 1);
        __fieldMap.put("sql", 2);
    }
    
}
