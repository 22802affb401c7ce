/*
 * Holds a dataset's name, path segments, type and creation time, and acts as its own protostuff
 * schema, so one class both carries the values and encodes them. Callers fill an instance through
 * chained setters. writeTo emits each non-null field under field numbers 1 to 4, and mergeFrom
 * reads numbered fields back into a given message until the input reports 0. Java serialization
 * reuses the same schema by wrapping those two calls in a length-delimited stream. One shared
 * default instance serves as the schema for every message, which works because the schema methods
 * read and write only the message passed to them.
 */
package com.quarinex.service.namespace.dataset.proto;

import io.protostuff.GraphIOUtil;
import io.protostuff.Input;
import io.protostuff.Message;
import io.protostuff.Output;
import io.protostuff.Schema;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Written for this library: the dataset config of the larger program's namespace service, with only the members this model uses.
 */
public final class DatasetConfig implements Externalizable, Message<DatasetConfig>, Schema<DatasetConfig>
{

    /**
     * The returned schema is the shared default instance. Its own field values never affect
     * encoding, because mergeFrom and writeTo touch only their message argument.
     */
    public static Schema<DatasetConfig> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static DatasetConfig getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    static final DatasetConfig DEFAULT_INSTANCE = new DatasetConfig();

    
    private String name;
    private List<String> fullPath;
    private DatasetType type;
    private Long createdAt;

    public DatasetConfig()
    {
        
    }

    // getters and setters

    // name

    public String getName()
    {
        return name;
    }

    public DatasetConfig setName(String name)
    {
        this.name = name;
        return this;
    }

    // fullPath

    public List<String> getFullPathList()
    {
        return fullPath;
    }

    /**
     * The list is stored as given, not copied. Later changes by the caller show through, and
     * mergeFrom appends to this same list.
     */
    public DatasetConfig setFullPathList(List<String> fullPath)
    {
        this.fullPath = fullPath;
        return this;
    }

    // type

    public DatasetType getType()
    {
        return type;
    }

    public DatasetConfig setType(DatasetType type)
    {
        this.type = type;
        return this;
    }

    // createdAt

    public Long getCreatedAt()
    {
        return createdAt;
    }

    public DatasetConfig setCreatedAt(Long createdAt)
    {
        this.createdAt = createdAt;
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

        DatasetConfig that = (DatasetConfig) obj;
        return Objects.equals(this.name, that.name)
            && Objects.equals(this.fullPath, that.fullPath)
            && Objects.equals(this.type, that.type)
            && Objects.equals(this.createdAt, that.createdAt);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(
            this.name,
            this.fullPath,
            this.type,
            this.createdAt
        );
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder("DatasetConfig{");
        builder.append("name=").append(name);
        builder.append(", fullPath=").append(fullPath);
        builder.append(", type=").append(type);
        builder.append(", createdAt=").append(createdAt);
        builder.append('}');
        return builder.toString();
    }

    // java serialization

    @Override
    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges into this instance. Fields the stream does not carry keep their current values,
        // and path entries from the stream are appended after any existing ones.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<DatasetConfig> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    // schema methods

    @Override
    public DatasetConfig newMessage()
    {
        return new DatasetConfig();
    }

    public Class<DatasetConfig> typeClass()
    {
        return DatasetConfig.class;
    }

    public String messageName()
    {
        return DatasetConfig.class.getSimpleName();
    }

    public String messageFullName()
    {
        return DatasetConfig.class.getName();
    }

    /**
     * No field is required, so a message with every field null passes this check and writes as an
     * empty message.
     */
    public boolean isInitialized(DatasetConfig message)
    {
        return true;
    }

    public void mergeFrom(Input input, DatasetConfig message) throws IOException
    {
        // The input returns 0 at the end of the message, and case 0 uses that to leave the loop.
        // Apart from exceptions, the loop has no other exit.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    message.name = input.readString();
                    break;
                case 2:
                    // fullPath is a repeated field: each field-2 entry adds one element. For
                    // example, entries 2:"a" then 2:"b" give ["a","b"], appended after anything
                    // already in the list.
                    if(message.fullPath == null)
                        message.fullPath = new ArrayList<String>();
                    message.fullPath.add(input.readString());
                    break;
                case 3:
                    // DatasetType.valueOf maps only 1 and 2. Any other enum number sets type to
                    // null.
                    message.type = DatasetType.valueOf(input.readEnum());
                    break;
                case 4:
                    message.createdAt = input.readInt64();
                    break;
                default:
                    // A field number this schema does not know is passed back to the input to
                    // skip, so it does not stop the read.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, DatasetConfig message) throws IOException
    {
        if(message.name != null)
            output.writeString(1, message.name, false);

        // An empty list writes nothing and reads back as null rather than empty. Null elements are
        // skipped, so ["a", null] reads back as ["a"], and the result no longer equals the
        // original.
        if(message.fullPath != null)
        {
            for(String fullPath : message.fullPath)
            {
                // The true flag marks this write as one element of a repeated field.
                if(fullPath != null)
                    output.writeString(2, fullPath, true);
            }
        }

        if(message.type != null)
            output.writeEnum(3, message.type.number, false);

        if(message.createdAt != null)
            output.writeInt64(4, message.createdAt, false);
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "name";
            case 2: return "fullPath";
            case 3: return "type";
            case 4: return "createdAt";
            default: return null;
        }
    }

    /**
     * Unknown names give 0, the same value that mergeFrom treats as the end of the message.
     */
    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
    }

    /**
     * This map is the reverse of getFieldName, so both must list the same name and number pairs.
     */
    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("name", 1);
        __fieldMap.put("fullPath", 2);
        __fieldMap.put("type", 3);
        __fieldMap.put("createdAt", 4);
    }
    
}
