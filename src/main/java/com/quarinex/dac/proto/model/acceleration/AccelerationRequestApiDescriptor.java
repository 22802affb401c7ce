/*
 * Describes an acceleration request: a required username, plus an optional creation time, type,
 * and a nested AccelerationRequestContext that holds a list of dataset path strings and a job id.
 * The outer class and the nested one are each protostuff messages that serve as their own schema
 * through a shared DEFAULT_INSTANCE. Java serialization routes through GraphIOUtil into the same
 * writeTo and mergeFrom. The outer writeTo writes the context as field 4 using the nested schema,
 * so a context round-trips inside the request. Only username is required; every other field,
 * including everything in the context, is written only when non-null.
 */
package com.quarinex.dac.proto.model.acceleration;

import com.quarinex.service.accelerator.proto.AccelerationType;
import com.quarinex.service.job.proto.JobId;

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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public final class AccelerationRequestApiDescriptor implements Externalizable, Message<AccelerationRequestApiDescriptor>, Schema<AccelerationRequestApiDescriptor>
{
    /**
     * Optional context for a request, made of a list of dataset path strings and a job id; nothing
     * in it is required, so isInitialized always returns true.
     */
    public static final class AccelerationRequestContext implements Externalizable, Message<AccelerationRequestContext>,
            Schema<AccelerationRequestContext>
    {

        public static Schema<AccelerationRequestContext> getSchema()
        {
            return DEFAULT_INSTANCE;
        }

        public static AccelerationRequestContext getDefaultInstance()
        {
            return DEFAULT_INSTANCE;
        }

        /**
         * Shared instance returned by getSchema, getDefaultInstance and cachedSchema; as a schema
         * it works only on the message argument.
         */
        static final AccelerationRequestContext DEFAULT_INSTANCE = new AccelerationRequestContext();

        private List<String> datasetPath;
        private JobId jobId;

        public AccelerationRequestContext()
        {

        }

        // getters and setters

        public List<String> getDatasetPathList()
        {
            return datasetPath;
        }

        /**
         * Stores the given list itself, not a copy, so a later mergeFrom into this context appends
         * its entries into that same list.
         */
        public AccelerationRequestContext setDatasetPathList(List<String> datasetPath)
        {
            this.datasetPath = datasetPath;
            return this;
        }

        public JobId getJobId()
        {
            return jobId;
        }

        public AccelerationRequestContext setJobId(JobId jobId)
        {
            this.jobId = jobId;
            return this;
        }

        // java serialization

        @Override
        public void readExternal(ObjectInput in) throws IOException
        {
            // Merges a length-delimited message from the stream into this context; any dataset
            // path entries read are appended to a list already present.
            GraphIOUtil.mergeDelimitedFrom(in, this, this);
        }

        @Override
        public void writeExternal(ObjectOutput out) throws IOException
        {
            GraphIOUtil.writeDelimitedTo(out, this, this);
        }

        // message method

        public Schema<AccelerationRequestContext> cachedSchema()
        {
            return DEFAULT_INSTANCE;
        }

        // schema methods

        public AccelerationRequestContext newMessage()
        {
            return new AccelerationRequestContext();
        }

        public Class<AccelerationRequestContext> typeClass()
        {
            return AccelerationRequestContext.class;
        }

        public String messageName()
        {
            return AccelerationRequestContext.class.getSimpleName();
        }

        public String messageFullName()
        {
            return AccelerationRequestContext.class.getName();
        }

        public boolean isInitialized(AccelerationRequestContext message)
        {
            // No field is required, so an empty context is valid and writeTo never throws for
            // missing fields.
            return true;
        }

        public void mergeFrom(Input input, AccelerationRequestContext message) throws IOException
        {
            // Ends when readFieldNumber returns 0; each occurrence of field 1 adds one string, so
            // a path of three entries arrives as three separate field-1 values, appended in the
            // order they are read.
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case 1:
                        // The list is created lazily on the first entry, so a message with no
                        // field-1 values leaves datasetPath null.
                        if(message.datasetPath == null)
                            message.datasetPath = new ArrayList<String>();

                        message.datasetPath.add(input.readString());
                        break;

                    case 2:
                        // mergeObject merges into an existing jobId rather than replacing it.
                        message.jobId = input.mergeObject(message.jobId, JobId.getSchema());
                        break;

                    default:
                        input.handleUnknownField(number, this);
                }
            }
        }


        public void writeTo(Output output, AccelerationRequestContext message) throws IOException
        {
            // Each non-null entry is written as its own field-1 value with the repeated flag set,
            // and null entries are dropped. For example, ["a", null, "b"] reads back as ["a",
            // "b"]. An empty list writes nothing and reads back as null, so equals then differs
            // from the original.
            if(message.datasetPath != null)
            {
                for(String datasetPath : message.datasetPath)
                {
                    if(datasetPath != null)
                        output.writeString(1, datasetPath, true);
                }
            }

            // jobId is optional and is skipped when null.
            if(message.jobId != null)
                output.writeObject(2, message.jobId, JobId.getSchema(), false);

        }

        /**
         * Returns null for any number other than 1 and 2.
         */
        public String getFieldName(int number)
        {
            switch(number)
            {
                case 1: return "datasetPath";
                case 2: return "jobId";
                default: return null;
            }
        }

        /**
         * Returns 0 for a name that is not in __fieldMap.
         */
        public int getFieldNumber(String name)
        {
            final Integer number = __fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }

        private static final HashMap<String,Integer> __fieldMap = new HashMap<String,Integer>();
        static
        {
            __fieldMap.put("datasetPath", 1);
            __fieldMap.put("jobId", 2);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }

            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }

            AccelerationRequestContext that = (AccelerationRequestContext) obj;
            // List equality compares elements in order, so the same paths in a different order are
            // not equal; an empty list and null also differ.
            return Objects.equals(datasetPath, that.datasetPath) &&
                    Objects.equals(jobId, that.jobId);
        }

        @Override
        public int hashCode() {
            return Objects.hash(datasetPath, jobId);
        }

        @Override
        public String toString() {
            return "AccelerationRequestContext{" +
                    "datasetPath=" + datasetPath +
                    ", jobId=" + jobId +
                    '}';
        }
    }

    public static Schema<AccelerationRequestApiDescriptor> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static AccelerationRequestApiDescriptor getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Shared schema instance for the outer message, used the same way as the nested class's
     * DEFAULT_INSTANCE.
     */
    static final AccelerationRequestApiDescriptor DEFAULT_INSTANCE = new AccelerationRequestApiDescriptor();


    /**
     * The only required field: isInitialized checks it, and writeTo throws
     * UninitializedMessageException when it is null.
     */
    private String username;

    /**
     * Optional; it is written with writeUInt64 and read with readUInt64.
     */
    private Long createdAt;

    private AccelerationType type;

    private AccelerationRequestContext context;

    public AccelerationRequestApiDescriptor()
    {

    }

    /**
     * Sets only the required username and leaves createdAt, type and context null, so writeTo
     * omits them.
     */
    public AccelerationRequestApiDescriptor(
        String username
    )
    {
        this.username = username;
    }

    // getters and setters

    public String getUsername()
    {
        return username;
    }

    public AccelerationRequestApiDescriptor setUsername(String username)
    {
        this.username = username;
        return this;
    }


    public Long getCreatedAt()
    {
        return createdAt;
    }

    public AccelerationRequestApiDescriptor setCreatedAt(Long createdAt)
    {
        this.createdAt = createdAt;
        return this;
    }


    public AccelerationType getType()
    {
        return type;
    }

    public AccelerationRequestApiDescriptor setType(AccelerationType type)
    {
        this.type = type;
        return this;
    }


    public AccelerationRequestContext getContext()
    {
        return context;
    }

    public AccelerationRequestApiDescriptor setContext(AccelerationRequestContext context)
    {
        this.context = context;
        return this;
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

    public Schema<AccelerationRequestApiDescriptor> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    // schema methods

    public AccelerationRequestApiDescriptor newMessage()
    {
        return new AccelerationRequestApiDescriptor();
    }

    public Class<AccelerationRequestApiDescriptor> typeClass()
    {
        return AccelerationRequestApiDescriptor.class;
    }

    public String messageName()
    {
        return AccelerationRequestApiDescriptor.class.getSimpleName();
    }

    public String messageFullName()
    {
        return AccelerationRequestApiDescriptor.class.getName();
    }

    public boolean isInitialized(AccelerationRequestApiDescriptor message)
    {
        return
            message.username != null  ;
    }

    /**
     * Ends at field number 0. Repeated occurrences of fields 1 to 3 overwrite the earlier value,
     * while field 4 merges into any existing context, appending its dataset path entries to the
     * current list.
     */
    public void mergeFrom(Input input, AccelerationRequestApiDescriptor message) throws IOException
    {
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    message.username = input.readString();
                    break;
                case 2:
                    message.createdAt = input.readUInt64();
                    break;
                case 3:
                    // The enum number is mapped back through AccelerationType.valueOf, the
                    // counterpart of the type.number value written in writeTo.
                    message.type = AccelerationType.valueOf(input.readEnum());
                    break;
                case 4:
                    // Reuses the nested schema, so the context is decoded by
                    // AccelerationRequestContext.mergeFrom.
                    message.context = input.mergeObject(message.context, AccelerationRequestContext.getSchema());
                    break;

                default:
                    input.handleUnknownField(number, this);
            }
        }
    }


    public void writeTo(Output output, AccelerationRequestApiDescriptor message) throws IOException
    {
        // username is checked and written first, so a request without it throws before any of its
        // fields are written.
        if(message.username == null)
            throw new UninitializedMessageException(message);
        output.writeString(1, message.username, false);

        // Optional fields are left out when null, so they read back as null rather than as a
        // default value.
        if(message.createdAt != null)
            output.writeUInt64(2, message.createdAt, false);

        if(message.type != null)
            output.writeEnum(3, message.type.number, false);

        // Written as a nested message through the context's own schema, which drops null dataset
        // path entries.
        if(message.context != null)
            output.writeObject(4, message.context, AccelerationRequestContext.getSchema(), false);

    }

    /**
     * Returns null for any number outside 1–4.
     */
    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "username";
            case 2: return "createdAt";
            case 3: return "type";
            case 4: return "context";
            default: return null;
        }
    }

    /**
     * Returns 0 for an unknown name; for example, "userName" gives 0 because the map keys are
     * case-sensitive.
     */
    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
    }

    /**
     * Must stay in step with getFieldName and with the case numbers in mergeFrom and writeTo.
     */
    private static final HashMap<String,Integer> __fieldMap = new HashMap<String,Integer>();
    static
    {
        __fieldMap.put("username", 1);
        __fieldMap.put("createdAt", 2);
        __fieldMap.put("type", 3);
        __fieldMap.put("context", 4);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        AccelerationRequestApiDescriptor that = (AccelerationRequestApiDescriptor) obj;
        // All four fields are compared null-safely; the context comparison uses
        // AccelerationRequestContext.equals, so it depends on list order and on whether a list is
        // null or empty.
        return Objects.equals(username, that.username) &&
                Objects.equals(createdAt, that.createdAt) &&
                Objects.equals(type, that.type) &&
                Objects.equals(context, that.context);
    }

    @Override
    public int hashCode() {
        return Objects.hash(username, createdAt, type, context);
    }

    @Override
    public String toString() {
        return "AccelerationRequestApiDescriptor{" +
                "username=" + username +
                ", createdAt=" + createdAt +
                ", type=" + type +
                ", context=" + context +
                '}';
    }
}
