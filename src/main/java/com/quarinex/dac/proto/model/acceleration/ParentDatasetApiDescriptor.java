/*
 * Describes a parent dataset by a list of path segments and a dataset type, and acts as its own
 * protostuff schema. Field 1 carries each path segment as a repeated string and field 2 carries
 * the type as its enum number. The type is required, checked by isInitialized and enforced by
 * writeTo, while the path may be absent. Java serialization hands this object to GraphIOUtil as
 * message and schema, which calls writeTo and mergeFrom.
 */
package com.quarinex.dac.proto.model.acceleration;

import com.quarinex.service.namespace.dataset.proto.DatasetType;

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

public final class ParentDatasetApiDescriptor
implements Externalizable, Message<ParentDatasetApiDescriptor>, Schema<ParentDatasetApiDescriptor>
{

    public static Schema<ParentDatasetApiDescriptor> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static ParentDatasetApiDescriptor getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Shared instance returned by getSchema, getDefaultInstance and cachedSchema; the schema
     * methods act only on the message argument.
     */
    static final ParentDatasetApiDescriptor DEFAULT_INSTANCE = new ParentDatasetApiDescriptor();

    private List<String> path;
    private DatasetType type;

    public ParentDatasetApiDescriptor()
    {
        
    }

    /**
     * Sets only the required type; path stays null until setPathList or a merge fills it.
     */
    public ParentDatasetApiDescriptor(
        DatasetType type
    )
    {
        this.type = type;
    }

    // path

    public List<String> getPathList()
    {
        return path;
    }

    public ParentDatasetApiDescriptor setPathList(List<String> path)
    {
        this.path = path;
        return this;
    }

    // type

    public DatasetType getType()
    {
        return type;
    }

    public ParentDatasetApiDescriptor setType(DatasetType type)
    {
        this.type = type;
        return this;
    }

    @Override
    public boolean equals(final Object obj) {
      if (this == obj) {
        return true;
      }
      if (obj == null || getClass() != obj.getClass()) {
        return false;
      }
      ParentDatasetApiDescriptor that = (ParentDatasetApiDescriptor) obj;
      return Objects.equals(path, that.path) &&
        Objects.equals(type, that.type);
    }

    @Override
    public int hashCode() {
      return Objects.hash(path, type);
    }

    @Override
    public String toString() {
      return "ParentDatasetApiDescriptor{" +
        "path=" + path +
        ", type=" + type +
        '}';
    }
    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<ParentDatasetApiDescriptor> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    // schema methods

    public ParentDatasetApiDescriptor newMessage()
    {
        return new ParentDatasetApiDescriptor();
    }

    public Class<ParentDatasetApiDescriptor> typeClass()
    {
        return ParentDatasetApiDescriptor.class;
    }

    public String messageName()
    {
        return ParentDatasetApiDescriptor.class.getSimpleName();
    }

    public String messageFullName()
    {
        return ParentDatasetApiDescriptor.class.getName();
    }

    public boolean isInitialized(ParentDatasetApiDescriptor message)
    {
        // Only the type is required; a null or empty path still passes.
        return message.type != null;
    }

    public void mergeFrom(Input input, ParentDatasetApiDescriptor message) throws IOException
    {
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    if(message.path == null)
                        message.path = new ArrayList<String>();
                    // Segments are appended in the order read, so a path written as [a, b, c]
                    // reads back in that order, and merging into a message that already has a path
                    // extends it rather than replacing it.
                    message.path.add(input.readString());
                    break;

                case 2:
                    // The type travels as its enum number and is mapped back through
                    // DatasetType.valueOf; a later field 2 overwrites an earlier one.
                    message.type = DatasetType.valueOf(input.readEnum());
                    break;
                default:
                    // Numbers other than 1 and 2 go to the input's unknown-field handling.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, ParentDatasetApiDescriptor message) throws IOException
    {
        if(message.path != null)
        {
            for(String path : message.path)
            {
                // Null segments are dropped, and an empty path writes nothing, so it reads back as
                // null rather than an empty list.
                if(path != null)
                    output.writeString(1, path, true);
            }
        }

        // Path segments are written before this check, so a message with a path but no type
        // already has its segments in the output when the exception is thrown.
        if(message.type == null)
            throw new UninitializedMessageException(message);
        // Writes the enum's number field, the same value DatasetType.valueOf maps back in
        // mergeFrom.
        output.writeEnum(2, message.type.number, false);
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "path";
            case 2: return "type";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Unknown names return 0, the number mergeFrom treats as end of message.
        return number == null ? 0 : number.intValue();
    }

    private static final HashMap<String,Integer> __fieldMap = new HashMap<String,Integer>();
    static
    {
        __fieldMap.put("path", 1);
        __fieldMap.put("type", 2);
    }
    
}
