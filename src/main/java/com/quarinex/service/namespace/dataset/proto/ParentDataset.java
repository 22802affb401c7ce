/*
 * Describes a parent dataset by its path segments and its DatasetType, and serves as its own
 * protostuff schema. Here the path is field 1 and the type field 2, numbers that differ from the
 * same kinds of field in DatasetConfig. Neither field is required: writeTo skips nulls, and
 * mergeFrom reads numbered fields into a given message until the input returns 0. Java
 * serialization goes through the same schema as length-delimited data. One shared default instance
 * serves as the schema for all messages.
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
 * Written for this library: the parent of a dataset of the larger program's namespace service, with only the members this model uses.
 */
public final class ParentDataset implements Externalizable, Message<ParentDataset>, Schema<ParentDataset>
{

    public static Schema<ParentDataset> getSchema()
    {
        // Returns the shared default instance, whose schema methods depend only on the message
        // they are given.
        return DEFAULT_INSTANCE;
    }

    public static ParentDataset getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    static final ParentDataset DEFAULT_INSTANCE = new ParentDataset();

    
    private List<String> datasetPath;
    private DatasetType type;

    public ParentDataset()
    {
        
    }

    // getters and setters

    // datasetPath

    public List<String> getDatasetPathList()
    {
        return datasetPath;
    }

    /**
     * Stored by reference, so a later mergeFrom into this object appends to the caller's list.
     */
    public ParentDataset setDatasetPathList(List<String> datasetPath)
    {
        this.datasetPath = datasetPath;
        return this;
    }

    // type

    public DatasetType getType()
    {
        return type;
    }

    public ParentDataset setType(DatasetType type)
    {
        this.type = type;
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

        ParentDataset that = (ParentDataset) obj;
        return Objects.equals(this.datasetPath, that.datasetPath)
            && Objects.equals(this.type, that.type);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(
            this.datasetPath,
            this.type
        );
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder("ParentDataset{");
        builder.append("datasetPath=").append(datasetPath);
        builder.append(", type=").append(type);
        builder.append('}');
        return builder.toString();
    }

    // java serialization

    @Override
    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges into this object rather than replacing it, so path entries already present come
        // before those read from the stream.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<ParentDataset> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    // schema methods

    @Override
    public ParentDataset newMessage()
    {
        return new ParentDataset();
    }

    public Class<ParentDataset> typeClass()
    {
        return ParentDataset.class;
    }

    public String messageName()
    {
        return ParentDataset.class.getSimpleName();
    }

    public String messageFullName()
    {
        return ParentDataset.class.getName();
    }

    public boolean isInitialized(ParentDataset message)
    {
        // Always true, since neither field is required.
        return true;
    }

    public void mergeFrom(Input input, ParentDataset message) throws IOException
    {
        // Field number 0 from the input marks the end of the message and is the loop's only normal
        // exit.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    // Each field-1 entry appends one segment. Entries "a" then "b" yield
                    // ["a","b"].
                    if(message.datasetPath == null)
                        message.datasetPath = new ArrayList<String>();
                    message.datasetPath.add(input.readString());
                    break;
                case 2:
                    // Enum numbers other than 1 and 2 come back from DatasetType.valueOf as null,
                    // so type ends up null.
                    message.type = DatasetType.valueOf(input.readEnum());
                    break;
                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, ParentDataset message) throws IOException
    {
        if(message.datasetPath != null)
        {
            // Null segments are skipped and an empty list writes nothing. Both differences show
            // after a round trip: ["a", null] returns as ["a"], and [] returns as null.
            for(String datasetPath : message.datasetPath)
            {
                if(datasetPath != null)
                    output.writeString(1, datasetPath, true);
            }
        }

        if(message.type != null)
            output.writeEnum(2, message.type.number, false);
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "datasetPath";
            case 2: return "type";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        // A name not in the map yields 0, the number reserved for the end of the message.
        final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
    }

    /**
     * Name-to-number pairs must match getFieldName, which supplies the reverse lookup.
     */
    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("datasetPath", 1);
        __fieldMap.put("type", 2);
    }
    
}
