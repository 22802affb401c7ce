/*
 * Records where a field comes from: a name, the path of the dataset it belongs to, and a column
 * name. The class is also its own protostuff schema. Unlike the other fields, name is required:
 * isInitialized reports it, and writeTo refuses to encode a message without it. mergeFrom fills a
 * given message from numbered fields 1 to 3 until the input reports 0. Java serialization
 * delegates to the same schema through length-delimited reads and writes. The shared default
 * instance acts as the schema because the schema methods use only their message argument.
 */
package com.quarinex.service.namespace.dataset.proto;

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
import java.util.List;
import java.util.Objects;

/**
 * Written for this library: the origin of a field of the larger program's namespace service, with only the members this model uses.
 */
public final class FieldOrigin implements Externalizable, Message<FieldOrigin>, Schema<FieldOrigin>
{

    public static Schema<FieldOrigin> getSchema()
    {
        // Returns the shared instance. Its own fields play no part in encoding other messages.
        return DEFAULT_INSTANCE;
    }

    public static FieldOrigin getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    static final FieldOrigin DEFAULT_INSTANCE = new FieldOrigin();

    
    private String name;
    private List<String> datasetPath;
    private String columnName;

    public FieldOrigin()
    {
        
    }

    /**
     * Sets only name, the one field writeTo requires, so an instance built this way can be written
     * at once.
     */
    public FieldOrigin(
        String name
    )
    {
        this.name = name;
    }

    // getters and setters

    // name

    public String getName()
    {
        return name;
    }

    public FieldOrigin setName(String name)
    {
        this.name = name;
        return this;
    }

    // datasetPath

    public List<String> getDatasetPathList()
    {
        return datasetPath;
    }

    /**
     * The list is kept by reference, and mergeFrom later appends to it in place.
     */
    public FieldOrigin setDatasetPathList(List<String> datasetPath)
    {
        this.datasetPath = datasetPath;
        return this;
    }

    // columnName

    public String getColumnName()
    {
        return columnName;
    }

    public FieldOrigin setColumnName(String columnName)
    {
        this.columnName = columnName;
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

        FieldOrigin that = (FieldOrigin) obj;
        return Objects.equals(this.name, that.name)
            && Objects.equals(this.datasetPath, that.datasetPath)
            && Objects.equals(this.columnName, that.columnName);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(
            this.name,
            this.datasetPath,
            this.columnName
        );
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder("FieldOrigin{");
        builder.append("name=").append(name);
        builder.append(", datasetPath=").append(datasetPath);
        builder.append(", columnName=").append(columnName);
        builder.append('}');
        return builder.toString();
    }

    // java serialization

    @Override
    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges into this instance: scalar fields from the stream overwrite, and datasetPath
        // entries are appended to the existing list.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<FieldOrigin> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    // schema methods

    @Override
    public FieldOrigin newMessage()
    {
        return new FieldOrigin();
    }

    public Class<FieldOrigin> typeClass()
    {
        return FieldOrigin.class;
    }

    public String messageName()
    {
        return FieldOrigin.class.getSimpleName();
    }

    public String messageFullName()
    {
        return FieldOrigin.class.getName();
    }

    public boolean isInitialized(FieldOrigin message)
    {
        // Only name counts as required. datasetPath and columnName may stay null.
        return message.name != null;
    }

    public void mergeFrom(Input input, FieldOrigin message) throws IOException
    {
        // The loop ends when the input returns field number 0, which marks the end of the message.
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
                    // The list is created on the first path entry, so a message with no field-2
                    // entries keeps datasetPath null. An empty list therefore does not survive a
                    // write and read.
                    if(message.datasetPath == null)
                        message.datasetPath = new ArrayList<String>();
                    message.datasetPath.add(input.readString());
                    break;
                case 3:
                    message.columnName = input.readString();
                    break;
                default:
                    // A field number outside 1 to 3 is handed to the input to skip rather than
                    // failing the read.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, FieldOrigin message) throws IOException
    {
        // The check runs before anything is written, so a message without a name adds no bytes to
        // the output before the exception.
        if(message.name == null)
            throw new UninitializedMessageException(message);
        output.writeString(1, message.name, false);

        if(message.datasetPath != null)
        {
            for(String datasetPath : message.datasetPath)
            {
                // Null elements are dropped. For example, ["db", null, "t"] is written as two
                // entries and reads back as ["db","t"].
                if(datasetPath != null)
                    output.writeString(2, datasetPath, true);
            }
        }

        // columnName is optional and is left out entirely when null.
        if(message.columnName != null)
            output.writeString(3, message.columnName, false);
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "name";
            case 2: return "datasetPath";
            case 3: return "columnName";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Names not in the map give 0, which no field uses.
        return number == null ? 0 : number.intValue();
    }

    /**
     * Must stay in step with getFieldName, which maps the same numbers back to names.
     */
    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("name", 1);
        __fieldMap.put("datasetPath", 2);
        __fieldMap.put("columnName", 3);
    }
    
}
