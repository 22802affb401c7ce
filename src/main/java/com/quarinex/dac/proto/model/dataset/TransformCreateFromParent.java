/*
 * Wraps a single nested From value in field 1 as a transform that protostuff can serialize. The
 * class is both the message and its own schema, with DEFAULT_INSTANCE handed out as that schema.
 * Reading and writing of the nested value go through From.getSchema(). createFrom is required:
 * isInitialized reports false and writeTo throws when it is null. Java serialization passes
 * through GraphIOUtil into mergeFrom and writeTo.
 */
package com.quarinex.dac.proto.model.dataset;

import com.quarinex.dac.explore.model.TransformBase;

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
import java.util.HashMap;
import java.util.Objects;

public final
class TransformCreateFromParent extends TransformBase implements Externalizable, Message<TransformCreateFromParent>, Schema<TransformCreateFromParent>
{

    public static Schema<TransformCreateFromParent> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static TransformCreateFromParent getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * getSchema, getDefaultInstance and cachedSchema all return this one instance. Its schema
     * methods act on the message passed in.
     */
    static final TransformCreateFromParent DEFAULT_INSTANCE = new TransformCreateFromParent();

    
    private From createFrom;

    public TransformCreateFromParent()
    {
        
    }

    public TransformCreateFromParent(
        From createFrom
    )
    {
        this.createFrom = createFrom;
    }

    // getters and setters

    // createFrom

    public From getCreateFrom()
    {
        return createFrom;
    }

    public TransformCreateFromParent setCreateFrom(From createFrom)
    {
        this.createFrom = createFrom;
        return this;
    }


    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || this.getClass() != obj.getClass()) {
            return false;
        }
        TransformCreateFromParent that = (TransformCreateFromParent) obj;
        // Equality and hashCode both depend on From's own equals and hashCode for the single
        // createFrom field.
        return Objects.equals(this.createFrom, that.createFrom);
    }

    public int hashCode() {
        return Objects.hash(createFrom);
    }

    public String toString(){
        return "TransformCreateFromParent{" +
        "createFrom=" + createFrom +
        '}';
    }


    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Reads one length-prefixed message and merges it into this object. If the stream lacks
        // field 1, createFrom keeps its current value.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<TransformCreateFromParent> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public TransformCreateFromParent newMessage()
    {
        return new TransformCreateFromParent();
    }

    public Class<TransformCreateFromParent> typeClass()
    {
        return TransformCreateFromParent.class;
    }

    public String messageName()
    {
        return TransformCreateFromParent.class.getSimpleName();
    }

    public String messageFullName()
    {
        return TransformCreateFromParent.class.getName();
    }

    public boolean isInitialized(TransformCreateFromParent message)
    {
        return 
            message.createFrom != null
            ;
    }

    public void mergeFrom(Input input, TransformCreateFromParent message) throws IOException
    {
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    // Passes the current createFrom to mergeObject, so nested fields read here
                    // merge into the existing From instead of replacing it. When createFrom is
                    // null, the From schema supplies a new instance.
                    message.createFrom = input.mergeObject(message.createFrom, From.getSchema());
                    break;
                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, TransformCreateFromParent message) throws IOException
    {
        // Throws before anything is written if createFrom is null. Otherwise the whole From is
        // written as a nested message under field 1, using its own schema.
        if(message.createFrom == null)
            throw new UninitializedMessageException(message);
        output.writeObject(1, message.createFrom, From.getSchema(), false);

    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "createFrom";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        // Returns 1 only for "createFrom" and 0 for any other name or null. getFieldName returns
        // null for any number but 1.
        final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
    }

    private static final HashMap<String,Integer> __fieldMap = new HashMap<String,Integer>();
    static
    {
        __fieldMap.put("createFrom", 1);
    }

}
