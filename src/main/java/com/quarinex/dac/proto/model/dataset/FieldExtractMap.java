/*
 * Describes a field transformation that extracts a value from a map-like field by a path string.
 * The class is both the message and its own protostuff schema, and Java serialization hands this
 * instance to GraphIOUtil in both roles. The path is the only field: it is carried as string field
 * 1 and is required whenever the message is written.
 */
package com.quarinex.dac.proto.model.dataset;

import com.quarinex.dac.explore.model.FieldTransformationBase;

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

public final class FieldExtractMap extends FieldTransformationBase implements Externalizable, Message<FieldExtractMap>, Schema<FieldExtractMap>
{

    public static Schema<FieldExtractMap> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static FieldExtractMap getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Schema singleton returned by getSchema and cachedSchema; its path is null and it is also the
     * default instance.
     */
    static final FieldExtractMap DEFAULT_INSTANCE = new FieldExtractMap();

    
    private String path;

    /**
     * Externalizable needs this public no-argument constructor; the path starts null.
     */
    public FieldExtractMap()
    {
        
    }

    public FieldExtractMap(
        String path
    )
    {
        this.path = path;
    }

    // getters and setters

    // path

    public String getPath()
    {
        return path;
    }

    public FieldExtractMap setPath(String path)
    {
        this.path = path;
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

        FieldExtractMap that = (FieldExtractMap) obj;
        // Two instances are equal when their paths are equal or both null; hashCode uses the same
        // single property.
        return Objects.equals(this.path, that.path);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(
            this.path
        );
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder("FieldExtractMap{");
        builder.append("path=").append(path);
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

    public Schema<FieldExtractMap> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    // schema methods

    @Override
    public FieldExtractMap newMessage()
    {
        return new FieldExtractMap();
    }

    public Class<FieldExtractMap> typeClass()
    {
        return FieldExtractMap.class;
    }

    public String messageName()
    {
        return FieldExtractMap.class.getSimpleName();
    }

    public String messageFullName()
    {
        return FieldExtractMap.class.getName();
    }

    public boolean isInitialized(FieldExtractMap message)
    {
        // Same rule that writeTo enforces: the path must be set.
        return message.path != null;
    }

    public void mergeFrom(Input input, FieldExtractMap message) throws IOException
    {
        // Reads fields until readFieldNumber returns 0; if field 1 occurs more than once, the last
        // value wins.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    message.path = input.readString();
                    break;
                default:
                    // Unrecognised field numbers go to handleUnknownField instead of ending the
                    // read.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, FieldExtractMap message) throws IOException
    {
        // A null path aborts the write with UninitializedMessageException, so an instance built
        // with the no-argument constructor must have setPath called first.
        if(message.path == null)
            throw new UninitializedMessageException(message);
        output.writeString(1, message.path, false);
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "path";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Maps "path" to 1 and every other name to 0, the number mergeFrom treats as the end of a
        // message.
        return number == null ? 0 : number.intValue();
    }

    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("path", 1);
    }
    
}
