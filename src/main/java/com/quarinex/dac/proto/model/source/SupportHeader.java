/*
 * Bundles supportability metadata, a ClusterInfo, a Submission and a JobAttemptUI, into one
 * message and reads and writes it in protostuff's tagged-field format. Each of the three fields is
 * a nested message, encoded and decoded through that type's own getSchema, so changing a nested
 * type's fields changes this header's encoding too. The class doubles as its own schema via
 * DEFAULT_INSTANCE, and Java serialization goes through GraphIOUtil in readExternal and
 * writeExternal. Field numbers 1 to 3 must agree across mergeFrom, writeTo, getFieldName and
 * __fieldMap.
 */
package com.quarinex.dac.proto.model.source;

import com.quarinex.dac.proto.model.job.JobAttemptUI;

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
 * Support header containing metadata for supportability
 */
public final class SupportHeader implements Externalizable, Message<SupportHeader>, Schema<SupportHeader>
{

    public static Schema<SupportHeader> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static SupportHeader getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    static final SupportHeader DEFAULT_INSTANCE = new SupportHeader();

    /**
     * Externalizable needs this public no-argument constructor to create an instance before
     * readExternal fills it.
     */
    public SupportHeader()
    {
        
    }

    private ClusterInfo clusterInfo;
    private Submission submission;
    private JobAttemptUI job;

    public ClusterInfo getClusterInfo()
    {
        return clusterInfo;
    }

    /**
     * The setters store the object passed in, not a copy, so later changes the caller makes to it
     * show up in this header and in what writeTo emits.
     */
    public SupportHeader setClusterInfo(ClusterInfo clusterInfo)
    {
        this.clusterInfo = clusterInfo;
        return this;
    }

    public Submission getSubmission()
    {
        return submission;
    }

    public SupportHeader setSubmission(Submission submission)
    {
        this.submission = submission;
        return this;
    }

    public JobAttemptUI getJob()
    {
        return job;
    }

    public SupportHeader setJob(JobAttemptUI job)
    {
        this.job = job;
        return this;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null || this.getClass() != obj.getClass())
            return false;

        final SupportHeader that = (SupportHeader) obj;
        // Equality and hashCode defer to each nested type's own equals and hashCode, and two
        // headers with all three fields null are equal.
        return Objects.equals(this.clusterInfo, that.clusterInfo) &&
            Objects.equals(this.submission, that.submission) &&
            Objects.equals(this.job, that.job);
    }

    @Override
    public int hashCode()
    {
       return Objects.hash(this.clusterInfo, this.submission, this.job);
    }

    @Override
    public String toString()
    {
        return "SupportHeader{" +
            "clusterInfo=" + clusterInfo +
            ", submission=" + submission +
            ", job=" + job +
            '}';
    }

    // java serialization

    @Override
    public void readExternal(ObjectInput in) throws IOException
    {
        // Reads one length-prefixed header from the stream and merges it into this instance;
        // writeExternal below writes the matching format.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<SupportHeader> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    // schema methods

    public SupportHeader newMessage()
    {
        return new SupportHeader();
    }

    public Class<SupportHeader> typeClass()
    {
        return SupportHeader.class;
    }

    public String messageName()
    {
        return SupportHeader.class.getSimpleName();
    }

    public String messageFullName()
    {
        return SupportHeader.class.getName();
    }

    public boolean isInitialized(SupportHeader message)
    {
        return true;
    }

    public void mergeFrom(Input input, SupportHeader message) throws IOException
    {
        // Loops over field numbers until 0 ends the message, and the numbers may come in any
        // order.
        for (int number = input.readFieldNumber(this);; number = input
            .readFieldNumber(this))
        {
            switch (number)
            {
                case 0:
                    return;
                case 1:
                    // Passing the current value makes a repeated field 1 merge into the existing
                    // ClusterInfo instead of replacing it, so if one occurrence sets one of its
                    // fields and a later one sets another, the result holds both; when the current
                    // value is null a new object is built from the schema.
                    message.clusterInfo = input.mergeObject(message.clusterInfo, ClusterInfo.getSchema());
                    break;
                case 2:
                    message.submission = input.mergeObject(message.submission, Submission.getSchema());
                    break;
                case 3:
                    message.job = input.mergeObject(message.job, JobAttemptUI.getSchema());
                    break;
                default:
                    // Unrecognized numbers go to the input's handleUnknownField instead of
                    // stopping the loop.
                    input.handleUnknownField(number, this);
            }
        }
    }

    public void writeTo(Output output, SupportHeader message) throws IOException
    {
        // Nested messages are written only when set, and false marks each as a single field rather
        // than a repeated one.
        if (message.clusterInfo != null)
             output.writeObject(1, message.clusterInfo, ClusterInfo.getSchema(), false);

        if (message.submission != null)
            output.writeObject(2, message.submission, Submission.getSchema(), false);

        if (message.job != null)
            output.writeObject(3, message.job, JobAttemptUI.getSchema(), false);
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "clusterInfo";
            case 2: return "submission";
            case 3: return "job";
            // Numbers other than 1 to 3 have no name and give null.
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Names not in __fieldMap give 0, which no field of this header uses.
        return number == null ? 0 : number.intValue();
    }

    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("clusterInfo", 1);
        __fieldMap.put("submission", 2);
        __fieldMap.put("job", 3);
    }


}
