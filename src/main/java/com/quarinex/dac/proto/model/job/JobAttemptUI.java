/*
 * Holds one job attempt's state, info, stats, details, reason, attempt id and endpoint, and
 * converts it to and from protostuff's tagged field format. The class is its own Schema. getSchema
 * and cachedSchema return the shared DEFAULT_INSTANCE, and its writeTo and mergeFrom work on the
 * fields of the message argument rather than on the schema object. Java serialization goes through
 * readExternal and writeExternal, which pass this object as both message and schema to
 * GraphIOUtil. Both paths therefore use the same field numbers 1 to 7.
 */
package com.quarinex.dac.proto.model.job;

import com.quarinex.exec.proto.beans.NodeEndpoint;
import com.quarinex.proto.model.attempts.AttemptReason;
import com.quarinex.service.job.proto.JobDetails;
import com.quarinex.service.job.proto.JobInfo;
import com.quarinex.service.job.proto.JobState;
import com.quarinex.service.job.proto.JobStats;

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

public final class JobAttemptUI implements Externalizable, Message<JobAttemptUI>, Schema<JobAttemptUI>
{

    public static Schema<JobAttemptUI> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static JobAttemptUI getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * The one instance returned by getSchema, getDefaultInstance and cachedSchema, acting as the
     * schema for every JobAttemptUI.
     */
    static final JobAttemptUI DEFAULT_INSTANCE = new JobAttemptUI();

    
    /**
     * Every field may be null, meaning "not set": writeTo skips null fields, and equals, hashCode
     * and toString accept null.
     */
    private JobState state;
    private JobInfo info;
    private JobStats stats;
    private JobDetails details;
    private AttemptReason reason;
    private String attemptId;
    private NodeEndpoint endpoint;

    public JobAttemptUI()
    {
        
    }

    // getters and setters

    // state

    public JobState getState()
    {
        return state;
    }

    /**
     * Setters return this so calls can be chained, as in new
     * JobAttemptUI().setAttemptId(id).setState(s).
     */
    public JobAttemptUI setState(JobState state)
    {
        this.state = state;
        return this;
    }

    // info

    public JobInfo getInfo()
    {
        return info;
    }

    public JobAttemptUI setInfo(JobInfo info)
    {
        this.info = info;
        return this;
    }

    // stats

    public JobStats getStats()
    {
        return stats;
    }

    public JobAttemptUI setStats(JobStats stats)
    {
        this.stats = stats;
        return this;
    }

    // details

    public JobDetails getDetails()
    {
        return details;
    }

    public JobAttemptUI setDetails(JobDetails details)
    {
        this.details = details;
        return this;
    }

    // reason

    public AttemptReason getReason()
    {
        return reason;
    }

    public JobAttemptUI setReason(AttemptReason reason)
    {
        this.reason = reason;
        return this;
    }

    // attemptId

    public String getAttemptId()
    {
        return attemptId;
    }

    public JobAttemptUI setAttemptId(String attemptId)
    {
        this.attemptId = attemptId;
        return this;
    }

    // endpoint

    public NodeEndpoint getEndpoint()
    {
        return endpoint;
    }

    public JobAttemptUI setEndpoint(NodeEndpoint endpoint)
    {
        this.endpoint = endpoint;
        return this;
    }

    /**
     * Compares all seven fields through Objects.equals, so matching nulls count as equal. hashCode
     * hashes the same seven fields, and a new field has to be added to both to keep them
     * consistent.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        final JobAttemptUI that = (JobAttemptUI) obj;
        return Objects.equals(this.state, that.state) &&
                Objects.equals(this.info, that.info) &&
                Objects.equals(this.stats, that.stats) &&
                Objects.equals(this.details, that.details) &&
                Objects.equals(this.reason, that.reason) &&
                Objects.equals(this.attemptId, that.attemptId) &&
                Objects.equals(this.endpoint, that.endpoint);
    }

    @Override
    public int hashCode() {
        return Objects.hash(
                this.state,
                this.info,
                this.stats,
                this.details,
                this.reason,
                this.attemptId,
                this.endpoint);
    }

    @Override
    public String toString() {
        final StringBuilder buf = new StringBuilder()
                .append("JobAttemptUI{");
        buf.append("state=").append(state);
        buf.append(", ").append("info=").append(info);
        buf.append(", ").append("stats=").append(stats);
        buf.append(", ").append("details=").append(details);
        buf.append(", ").append("reason=").append(reason);
        buf.append(", ").append("attemptId=").append(attemptId);
        buf.append(", ").append("endpoint=").append(endpoint);
        return buf.append("}").toString();
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException
    {
        // Reads a length-delimited message from the stream and merges it into this object, so
        // fields absent from the stream keep their current values.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
        // Writes this object as the length-delimited message that readExternal reads back.
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    @Override
    public Schema<JobAttemptUI> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    @Override
    public JobAttemptUI newMessage()
    {
        return new JobAttemptUI();
    }

    @Override
    public Class<JobAttemptUI> typeClass()
    {
        return JobAttemptUI.class;
    }

    @Override
    public String messageName()
    {
        return JobAttemptUI.class.getSimpleName();
    }

    @Override
    public String messageFullName()
    {
        return JobAttemptUI.class.getName();
    }

    @Override
    public boolean isInitialized(JobAttemptUI message)
    {
        // No field is required, so every message counts as complete.
        return true;
    }

    @Override
    public void mergeFrom(Input input, JobAttemptUI message) throws IOException
    {
        // readFieldNumber yields the next field's number, and 0 once the message ends, which is
        // why case 0 returns. Enum and string fields are overwritten when read. Nested messages go
        // through mergeObject, which merges into any value already held, so reading into an
        // instance that has info set combines the two.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    // The state travels as its numeric code and is turned back into a JobState by
                    // JobState.valueOf.
                    message.state = JobState.valueOf(input.readEnum());
                    break;

                case 2:
                    message.info = input.mergeObject(message.info, JobInfo.getSchema());
                    break;

                case 3:
                    message.stats = input.mergeObject(message.stats, JobStats.getSchema());
                    break;

                case 4:
                    message.details = input.mergeObject(message.details, JobDetails.getSchema());
                    break;

                case 5:
                    message.reason = AttemptReason.valueOf(input.readEnum());
                    break;

                case 6:
                    message.attemptId = input.readString();
                    break;

                case 7:
                    message.endpoint = input.mergeObject(message.endpoint, NodeEndpoint.getSchema());
                    break;

                default:
                    // Numbers other than 1 to 7 are handed to handleUnknownField instead of ending
                    // the read.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    @Override
    public void writeTo(Output output, JobAttemptUI message) throws IOException
    {
        // Only non-null fields are written, each tagged with its number, so an instance with only
        // attemptId set produces field 6 alone. The false argument marks a field as not repeated.
        if(message.state != null)
             output.writeEnum(1, message.state.number, false);

        if(message.info != null)
             output.writeObject(2, message.info, JobInfo.getSchema(), false);


        if(message.stats != null)
             output.writeObject(3, message.stats, JobStats.getSchema(), false);


        if(message.details != null)
             output.writeObject(4, message.details, JobDetails.getSchema(), false);


        if(message.reason != null)
             output.writeEnum(5, message.reason.number, false);

        if(message.attemptId != null)
             output.writeString(6, message.attemptId, false);


        if(message.endpoint != null)
             output.writeObject(7, message.endpoint, NodeEndpoint.getSchema(), false);

    }

    /**
     * getFieldName, getFieldNumber and __fieldMap must keep the numbers used by mergeFrom and
     * writeTo. Changing a number in one place only makes already written data read into the wrong
     * field.
     */
    @Override
    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "state";
            case 2: return "info";
            case 3: return "stats";
            case 4: return "details";
            case 5: return "reason";
            case 6: return "attemptId";
            case 7: return "endpoint";
            default: return null;
        }
    }

    @Override
    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Names not in the map give 0, the value mergeFrom treats as the end of a message.
        return number == null ? 0 : number.intValue();
    }

    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("state", 1);
        __fieldMap.put("info", 2);
        __fieldMap.put("stats", 3);
        __fieldMap.put("details", 4);
        __fieldMap.put("reason", 5);
        __fieldMap.put("attemptId", 6);
        __fieldMap.put("endpoint", 7);
    }
}
