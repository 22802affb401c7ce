/*
 * Holds one trim setting for a field transformation, and the same object serves as its own
 * protostuff schema, so it both carries the value and encodes and decodes it. readExternal and
 * writeExternal pass the instance to protostuff's graph encoding, with itself as the schema. That
 * encoding calls mergeFrom and writeTo for the field-level work. DEFAULT_INSTANCE is returned
 * wherever a schema is requested. The schema methods read and write only the message passed to
 * them, so that one shared instance serves every encode and decode.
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

/**
 * Field trimming transformation
 */
@SuppressWarnings("unused")
public final class FieldTrim extends FieldTransformationBase implements Externalizable, Message<FieldTrim>, Schema<FieldTrim>
{

    public static Schema<FieldTrim> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static FieldTrim getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Shared object returned by getSchema, getDefaultInstance and cachedSchema; the schema methods
     * work on their message argument and never read this instance's own trimType.
     */
    static final FieldTrim DEFAULT_INSTANCE = new FieldTrim();

    
    private TrimType trimType;

    public FieldTrim()
    {
        
    }

    public FieldTrim(
        TrimType trimType
    )
    {
        this.trimType = trimType;
    }

    // getters and setters

    // trimType

    public TrimType getTrimType()
    {
        return trimType;
    }

    /**
     * Returns this so that setter calls can be chained.
     */
    public FieldTrim setTrimType(TrimType trimType)
    {
        this.trimType = trimType;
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

        FieldTrim that = (FieldTrim) obj;
        // Objects.equals treats two null trim types as equal, so two unset instances compare equal
        // and also share a hash code.
        return Objects.equals(this.trimType, that.trimType);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(
            this.trimType
        );
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder("FieldTrim{");
        builder.append("trimType=").append(trimType);
        builder.append('}');
        return builder.toString();
    }

    // java serialization

    @Override
    public void readExternal(ObjectInput in) throws IOException
    {
        // Reads a length-prefixed message from the stream and merges it into this object, using
        // this object as the schema; fields absent from the stream keep their current values.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<FieldTrim> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    // schema methods

    @Override
    public FieldTrim newMessage()
    {
        return new FieldTrim();
    }

    public Class<FieldTrim> typeClass()
    {
        return FieldTrim.class;
    }

    public String messageName()
    {
        return FieldTrim.class.getSimpleName();
    }

    public String messageFullName()
    {
        return FieldTrim.class.getName();
    }

    public boolean isInitialized(FieldTrim message)
    {
        // Matches the check in writeTo: a message without a trim type is not initialized and
        // cannot be written.
        return message.trimType != null;
    }

    public void mergeFrom(Input input, FieldTrim message) throws IOException
    {
        // Reads tags until readFieldNumber returns 0, protostuff's end-of-message marker; field 1
        // carries the enum, and any other number goes to handleUnknownField.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    // Turns the wire number back into a TrimType through TrimType.valueOf; if
                    // field 1 appears twice, the later value overwrites the earlier one.
                    message.trimType = TrimType.valueOf(input.readEnum());
                    break;
                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, FieldTrim message) throws IOException
    {
        // The check comes before any output call, so a missing trim type throws with nothing
        // written for this message.
        if(message.trimType == null)
            throw new UninitializedMessageException(message);
        // Writes the enum's number field as field 1, not its ordinal; mergeFrom reads it back
        // through the same number.
        output.writeEnum(1, message.trimType.number, false);
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "trimType";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Unknown names give 0, the value readFieldNumber uses for end of message, so 0 never
        // names a field here.
        return number == null ? 0 : number.intValue();
    }

    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("trimType", 1);
    }
    
}
