/*
 * Models a required enabled flag plus an optional list of nested Info messages. Each Info carries
 * start, end and duration strings, four unsigned 64-bit counts of bytes and records, and a jobId
 * string. The outer class and Info are each their own protostuff schema, with one shared
 * DEFAULT_INSTANCE returned by getSchema and cachedSchema. Reading goes through mergeFrom, which
 * dispatches on field numbers until it sees 0. Writing goes through writeTo, which emits enabled
 * first and then each non-null Info as a repeated field 2 nested with Info's schema. Only enabled
 * is required, and every Info field is optional.
 */
package com.quarinex.dac.proto.model.dataset;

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

public final  class AccelerationData implements Externalizable, Message<AccelerationData>, Schema<AccelerationData>
{

    public static Schema<AccelerationData> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static AccelerationData getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Shared schema object for the outer message. Schema methods work on their message argument,
     * not on this instance's fields.
     */
    static final AccelerationData DEFAULT_INSTANCE = new AccelerationData();

    /**
     * Nested message with eight optional fields. isInitialized is always true and writeTo skips
     * nulls, so an Info with every field null is valid and writes no fields at all.
     */
    public static final class Info implements Externalizable, Message<Info>, Schema<Info>
    {

        public static Schema<Info> getSchema()
        {
            return DEFAULT_INSTANCE;
        }

        public static Info getDefaultInstance()
        {
            return DEFAULT_INSTANCE;
        }

        /**
         * Schema instance for Info, separate from the outer DEFAULT_INSTANCE. Info.getSchema()
         * returns this one.
         */
        static final Info DEFAULT_INSTANCE = new Info();

        
        /**
         * Fields 1 to 3 are stored and sent as plain strings. Nothing here parses or checks their
         * format.
         */
        private String start;
        private String end;
        private String duration;
        /**
         * Fields 4 to 7 travel as unsigned 64-bit varints but are held in a signed Long. A wire
         * value above Long.MAX_VALUE therefore reads back as a negative number.
         */
        private Long outputBytes;
        private Long outputRecords;
        private Long inputBytes;
        private Long inputRecords;
        /**
         * Field 8, a string like fields 1 to 3.
         */
        private String jobId;

        public Info()
        {
            
        }


        // getters and setters

        // start

        public String getStart()
        {
            return start;
        }

        
        public Info setStart(String start)
        {
            this.start = start;
            return this;
        }

        // end

        public String getEnd()
        {
            return end;
        }

        
        public Info setEnd(String end)
        {
            this.end = end;
            return this;
        }

        // duration

        public String getDuration()
        {
            return duration;
        }

        
        public Info setDuration(String duration)
        {
            this.duration = duration;
            return this;
        }

        // outputBytes

        public Long getOutputBytes()
        {
            return outputBytes;
        }

        
        public Info setOutputBytes(Long outputBytes)
        {
            this.outputBytes = outputBytes;
            return this;
        }

        // outputRecords

        public Long getOutputRecords()
        {
            return outputRecords;
        }

        
        public Info setOutputRecords(Long outputRecords)
        {
            this.outputRecords = outputRecords;
            return this;
        }

        // inputBytes

        public Long getInputBytes()
        {
            return inputBytes;
        }

        
        public Info setInputBytes(Long inputBytes)
        {
            this.inputBytes = inputBytes;
            return this;
        }

        // inputRecords

        public Long getInputRecords()
        {
            return inputRecords;
        }

        
        public Info setInputRecords(Long inputRecords)
        {
            this.inputRecords = inputRecords;
            return this;
        }

        // jobId

        public String getJobId()
        {
            return jobId;
        }

        
        public Info setJobId(String jobId)
        {
            this.jobId = jobId;
            return this;
        }

        @Override
        public boolean equals(Object obj)
        {
            if (this == obj)
            {
                return true;
            }
            if(obj == null || this.getClass() != obj.getClass())
            {
                return false;
            }
            Info that = (Info) obj;
            // Compares all eight fields null-safely, so two Infos with the same fields set and the
            // same fields left null are equal.
            return Objects.equals(this.start, that.start)
                && Objects.equals(this.end, that.end)
                && Objects.equals(this.duration, that.duration)
                && Objects.equals(this.outputBytes, that.outputBytes)
                && Objects.equals(this.outputRecords, that.outputRecords)
                && Objects.equals(this.inputBytes, that.inputBytes)
                && Objects.equals(this.inputRecords, that.inputRecords)
                && Objects.equals(this.jobId, that.jobId);
        }

        @Override
        public int hashCode() {
            return Objects.hash(start, end, duration, outputBytes, outputRecords, inputBytes, inputRecords, jobId);
        }

        @Override
        public String toString()
        {
            return "Info{" +
                "start=" + start +
                ", end=" + end +
                ", duration=" + duration +
                ", outputBytes=" + outputBytes +
                ", outputRecords=" + outputRecords +
                ", inputBytes=" + inputBytes +
                ", inputRecords=" + inputRecords +
                ", jobId=" + jobId +
                '}';
        }

        // java serialization

        public void readExternal(ObjectInput in) throws IOException
        {
            // Merges a delimited Info into this instance through its own schema, using the same
            // graph form that writeExternal writes.
            GraphIOUtil.mergeDelimitedFrom(in, this, this);
        }

        public void writeExternal(ObjectOutput out) throws IOException
        {
            GraphIOUtil.writeDelimitedTo(out, this, this);
        }

        // message method

        public Schema<Info> cachedSchema()
        {
            return DEFAULT_INSTANCE;
        }

        // schema methods

        public Info newMessage()
        {
            return new Info();
        }

        public Class<Info> typeClass()
        {
            return Info.class;
        }

        public String messageName()
        {
            return Info.class.getSimpleName();
        }

        public String messageFullName()
        {
            return Info.class.getName();
        }

        /**
         * No Info field is required, so any Info counts as initialized, including an empty one.
         */
        public boolean isInitialized(Info message)
        {
            return
            true;
        }

        public void mergeFrom(Input input, Info message) throws IOException
        {
            // Same end-at-0 loop as the outer message. If a field number appears twice, the last
            // value read wins.
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case 1:
                        message.start = input.readString();
                        break;
                    case 2:
                        message.end = input.readString();
                        break;
                    case 3:
                        message.duration = input.readString();
                        break;
                    case 4:
                        // The readUInt64 calls for fields 4 to 7 must stay paired with the
                        // writeUInt64 calls in writeTo.
                        message.outputBytes = input.readUInt64();
                        break;
                    case 5:
                        message.outputRecords = input.readUInt64();
                        break;
                    case 6:
                        message.inputBytes = input.readUInt64();
                        break;
                    case 7:
                        message.inputRecords = input.readUInt64();
                        break;
                    case 8:
                        message.jobId = input.readString();
                        break;
                    default:
                        // Numbers 9 and above, and any other unlisted number, go to
                        // handleUnknownField instead of being stored.
                        input.handleUnknownField(number, this);
                }   
            }
        }


        /**
         * Writes only the non-null fields, in number order. A field left null is absent on the
         * wire and reads back as null.
         */
        public void writeTo(Output output, Info message) throws IOException
        {
            if(message.start != null)
                output.writeString(1, message.start, false);

            if(message.end != null)
                output.writeString(2, message.end, false);

            if(message.duration != null)
                output.writeString(3, message.duration, false);

            if(message.outputBytes != null)
                output.writeUInt64(4, message.outputBytes, false);

            if(message.outputRecords != null)
                output.writeUInt64(5, message.outputRecords, false);

            if(message.inputBytes != null)
                output.writeUInt64(6, message.inputBytes, false);

            if(message.inputRecords != null)
                output.writeUInt64(7, message.inputRecords, false);

            if(message.jobId != null)
                output.writeString(8, message.jobId, false);

        }

        /**
         * Returns null for any number outside 1 to 8.
         */
        public String getFieldName(int number)
        {
            switch(number)
            {
                case 1: return "start";
                case 2: return "end";
                case 3: return "duration";
                case 4: return "outputBytes";
                case 5: return "outputRecords";
                case 6: return "inputBytes";
                case 7: return "inputRecords";
                case 8: return "jobId";
                default: return null;
            }
        }

        /**
         * Returns 0 for unknown names, which no field uses.
         */
        public int getFieldNumber(String name)
        {
            final Integer number = __fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }

        /**
         * Inverse of getFieldName for Info. Both tables must be edited together.
         */
        private static final HashMap<String,Integer> __fieldMap = new HashMap<String,Integer>();
        static
        {
            __fieldMap.put("start", 1);
            __fieldMap.put("end", 2);
            __fieldMap.put("duration", 3);
            __fieldMap.put("outputBytes", 4);
            __fieldMap.put("outputRecords", 5);
            __fieldMap.put("inputBytes", 6);
            __fieldMap.put("inputRecords", 7);
            __fieldMap.put("jobId", 8);
        }
    }
    

    
    /**
     * Field 1, the only required field of the outer message.
     */
    private Boolean enabled;
    /**
     * Field 2, repeated. It stays null until it is set or a field 2 is read, and no method here
     * replaces null with an empty list.
     */
    private List<Info> info;

    public AccelerationData()
    {
        
    }

    /**
     * Sets only enabled; the info list stays null.
     */
    public AccelerationData(
        Boolean enabled
    )
    {
        this.enabled = enabled;
    }

    // getters and setters

    // enabled

    public Boolean getEnabled()
    {
        return enabled;
    }

    
    public AccelerationData setEnabled(Boolean enabled)
    {
        this.enabled = enabled;
        return this;
    }

    // info

    public List<Info> getInfoList()
    {
        // Returns the held list itself rather than a copy, so changes made through it change this
        // message and what writeTo emits.
        return info;
    }

    
    public AccelerationData setInfoList(List<Info> info)
    {
        // Keeps the caller's list by reference, so later changes to that list show up in this
        // message.
        this.info = info;
        return this;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if(obj == null || this.getClass() != obj.getClass())
        {
            return false;
        }
        AccelerationData that = (AccelerationData) obj;
        // The list is compared element by element in order through Info.equals. A null list is not
        // equal to an empty one.
        return Objects.equals(this.enabled, that.enabled)
            && Objects.equals(this.info, that.info);
    }

    @Override
    public int hashCode() {
        return Objects.hash(enabled, info);
    }

    @Override
    public String toString()
    {
        return "AccelerationData{" +
            "enabled=" + enabled +
            ", info=" + info +
            '}';
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges a delimited message into this instance. Entries read from the stream are appended
        // to any Info list already held.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<AccelerationData> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    // schema methods

    public AccelerationData newMessage()
    {
        return new AccelerationData();
    }

    public Class<AccelerationData> typeClass()
    {
        return AccelerationData.class;
    }

    public String messageName()
    {
        return AccelerationData.class.getSimpleName();
    }

    public String messageFullName()
    {
        return AccelerationData.class.getName();
    }

    /**
     * Checks only enabled. The info list, and whether its elements have any fields set, play no
     * part.
     */
    public boolean isInitialized(AccelerationData message)
    {
        return
            message.enabled != null;
    }

    public void mergeFrom(Input input, AccelerationData message) throws IOException
    {
        // Reads field numbers until 0, which ends the message.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    message.enabled = input.readBool();
                    break;

                case 2:
                    // Creates the list on the first field 2, so a message with no entries keeps
                    // info null.
                    if(message.info == null)
                        message.info = new ArrayList<Info>();
                    // Each field 2 becomes a fresh Info, because mergeObject is given null, and is
                    // appended. Two entries on the wire yield two list items in wire order, and
                    // reading into a message that already holds entries adds to them.
                    message.info.add(input.<Info>mergeObject(null, Info.getSchema()));
                    break;

                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, AccelerationData message) throws IOException
    {
        // enabled is required, and a null value throws before anything is written.
        if(message.enabled == null)
            throw new UninitializedMessageException(message);
        output.writeBool(1, message.enabled, false);

        // A null list writes nothing for field 2. Null elements are skipped, so a list [a, null,
        // b] writes two entries and reads back as [a, b].
        if(message.info != null)
        {
            for(Info info : message.info)
            {
                if(info != null)
                    output.writeObject(2, info, Info.getSchema(), true);
            }
        }

    }

    /**
     * Returns null for any number other than 1 or 2.
     */
    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "enabled";
            case 2: return "info";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
    }

    /**
     * Inverse of getFieldName for the outer message.
     */
    private static final HashMap<String,Integer> __fieldMap = new HashMap<String,Integer>();
    static
    {
        __fieldMap.put("enabled", 1);
        __fieldMap.put("info", 2);
    }
}
