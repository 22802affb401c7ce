/*
 * Carries four optional long counters for a job and serializes them through protostuff, acting as
 * both the message and its own schema. Each counter keeps one field number, 1 to 4 in declaration
 * order, used alike by mergeFrom, writeTo, getFieldName and the name map. The shared
 * DEFAULT_INSTANCE is the schema returned by getSchema, getDefaultInstance and cachedSchema. Java
 * serialization reuses mergeFrom and writeTo, so both paths carry the same layout and a counter
 * that was never set travels as an absent field.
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
 * Written for this library: the stats of a job of the larger program's job service, with only the members this model uses.
 */
public final class JobStats implements Externalizable, Message<JobStats>, Schema<JobStats>
{

    public static Schema<JobStats> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static JobStats getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    static final JobStats DEFAULT_INSTANCE = new JobStats();

    
    /**
     * Boxed Longs let an unset counter stay null, which differs from a counter set to 0: only the
     * latter is written.
     */
    private Long inputBytes;
    private Long outputBytes;
    private Long inputRecords;
    private Long outputRecords;

    public JobStats()
    {
        
    }

    // getters and setters

    // inputBytes

    public Long getInputBytes()
    {
        return inputBytes;
    }

    /**
     * Returns this so stats can be filled in one chain, e.g.
     * setInputBytes(10L).setOutputBytes(4L).
     */
    public JobStats setInputBytes(Long inputBytes)
    {
        this.inputBytes = inputBytes;
        return this;
    }

    // outputBytes

    public Long getOutputBytes()
    {
        return outputBytes;
    }

    public JobStats setOutputBytes(Long outputBytes)
    {
        this.outputBytes = outputBytes;
        return this;
    }

    // inputRecords

    public Long getInputRecords()
    {
        return inputRecords;
    }

    public JobStats setInputRecords(Long inputRecords)
    {
        this.inputRecords = inputRecords;
        return this;
    }

    // outputRecords

    public Long getOutputRecords()
    {
        return outputRecords;
    }

    public JobStats setOutputRecords(Long outputRecords)
    {
        this.outputRecords = outputRecords;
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

        JobStats that = (JobStats) obj;
        // All four counters must match, null to null, for two stats to be equal; hashCode hashes
        // the same four in the same order.
        return Objects.equals(this.inputBytes, that.inputBytes)
            && Objects.equals(this.outputBytes, that.outputBytes)
            && Objects.equals(this.inputRecords, that.inputRecords)
            && Objects.equals(this.outputRecords, that.outputRecords);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(
            this.inputBytes,
            this.outputBytes,
            this.inputRecords,
            this.outputRecords
        );
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder("JobStats{");
        // Unset counters print as null, e.g. JobStats{inputBytes=10, outputBytes=null,
        // inputRecords=null, outputRecords=null}.
        builder.append("inputBytes=").append(inputBytes);
        builder.append(", outputBytes=").append(outputBytes);
        builder.append(", inputRecords=").append(inputRecords);
        builder.append(", outputRecords=").append(outputRecords);
        builder.append('}');
        return builder.toString();
    }

    // java serialization

    @Override
    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges into this instance, so counters missing from the stream keep what they held; the
        // stream must be length-prefixed as writeExternal writes it.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<JobStats> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    // schema methods

    @Override
    public JobStats newMessage()
    {
        return new JobStats();
    }

    public Class<JobStats> typeClass()
    {
        return JobStats.class;
    }

    public String messageName()
    {
        return JobStats.class.getSimpleName();
    }

    public String messageFullName()
    {
        return JobStats.class.getName();
    }

    public boolean isInitialized(JobStats message)
    {
        // No counter is required, so any JobStats can be written.
        return true;
    }

    public void mergeFrom(Input input, JobStats message) throws IOException
    {
        // Loops until readFieldNumber returns 0 at message end; each known number overwrites its
        // counter, so with field 1 present twice the second value wins.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    message.inputBytes = input.readInt64();
                    break;
                case 2:
                    message.outputBytes = input.readInt64();
                    break;
                case 3:
                    message.inputRecords = input.readInt64();
                    break;
                case 4:
                    message.outputRecords = input.readInt64();
                    break;
                default:
                    // Unknown numbers are skipped so extra fields do not break reading.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, JobStats message) throws IOException
    {
        // Each counter is written only when set, unboxed for writeInt64; with only inputBytes set
        // to 10, the output holds just field 1 with value 10.
        if(message.inputBytes != null)
            output.writeInt64(1, message.inputBytes, false);

        if(message.outputBytes != null)
            output.writeInt64(2, message.outputBytes, false);

        if(message.inputRecords != null)
            output.writeInt64(3, message.inputRecords, false);

        if(message.outputRecords != null)
            output.writeInt64(4, message.outputRecords, false);
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "inputBytes";
            case 2: return "outputBytes";
            case 3: return "inputRecords";
            case 4: return "outputRecords";
            // Numbers outside 1 to 4 have no name.
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Unknown names give 0, which none of the four counters uses.
        return number == null ? 0 : number.intValue();
    }

    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("inputBytes", 1);
        __fieldMap.put("outputBytes", 2);
        __fieldMap.put("inputRecords", 3);
        __fieldMap.put("outputRecords", 4);
    }
    
}
