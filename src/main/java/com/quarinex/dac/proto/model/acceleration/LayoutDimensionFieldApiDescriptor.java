/*
 * Names one dimension column with an optional granularity and serializes it through protostuff,
 * the class acting as its own schema. Java serialization goes through readExternal and
 * writeExternal, which let GraphIOUtil call mergeFrom and writeTo on this object. The name is
 * required: isInitialized and writeTo both reject a null name, while granularity is written only
 * when set.
 */
package com.quarinex.dac.proto.model.acceleration;

import com.quarinex.service.accelerator.proto.DimensionGranularity;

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

/**
 * POJO class for layout dimension field
 */
public final class LayoutDimensionFieldApiDescriptor implements Externalizable, Message<LayoutDimensionFieldApiDescriptor>, Schema<LayoutDimensionFieldApiDescriptor>
{

    public static Schema<LayoutDimensionFieldApiDescriptor> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static LayoutDimensionFieldApiDescriptor getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Shared mutable instance returned as both default and schema; its name is null, so writing it
     * fails.
     */
    static final LayoutDimensionFieldApiDescriptor DEFAULT_INSTANCE = new LayoutDimensionFieldApiDescriptor();

    
    private String name;
    /**
     * Optional; when null, field 2 is left off the wire and stays null on read.
     */
    private DimensionGranularity granularity;

    public LayoutDimensionFieldApiDescriptor()
    {
        
    }

    /**
     * Sets only the required name, which is enough for writeTo to accept the instance.
     */
    public LayoutDimensionFieldApiDescriptor(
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

    public LayoutDimensionFieldApiDescriptor setName(String name)
    {
        this.name = name;
        return this;
    }

    // granularity

    public DimensionGranularity getGranularity()
    {
        return granularity;
    }

    public LayoutDimensionFieldApiDescriptor setGranularity(DimensionGranularity granularity)
    {
        this.granularity = granularity;
        return this;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj) {
          return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
          return false;
        }

        LayoutDimensionFieldApiDescriptor that = (LayoutDimensionFieldApiDescriptor) obj;

        // Two entries with the same name but different granularities are unequal.
        return Objects.equals(name, that.name)
            && Objects.equals(granularity, that.granularity);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(name, granularity);
    }

    @Override
    public String toString() {
        return "LayoutDimensionFieldApiDescriptor{"
        + "name=" + name
        + ", granularity=" + granularity        
        + '}';
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges into this object, so values from the stream overwrite any name and granularity
        // already set.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<LayoutDimensionFieldApiDescriptor> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public LayoutDimensionFieldApiDescriptor newMessage()
    {
        return new LayoutDimensionFieldApiDescriptor();
    }

    public Class<LayoutDimensionFieldApiDescriptor> typeClass()
    {
        return LayoutDimensionFieldApiDescriptor.class;
    }

    public String messageName()
    {
        return LayoutDimensionFieldApiDescriptor.class.getSimpleName();
    }

    public String messageFullName()
    {
        return LayoutDimensionFieldApiDescriptor.class.getName();
    }

    public boolean isInitialized(LayoutDimensionFieldApiDescriptor message)
    {
        // Matches the check at the start of writeTo: false here means writeTo will throw.
        return 
            message.name != null;
    }

    public void mergeFrom(Input input, LayoutDimensionFieldApiDescriptor message) throws IOException
    {
        // The loop ends when readFieldNumber returns 0 at the end of the message.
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
                    // A later occurrence of either field overwrites the earlier one rather than
                    // accumulating.
                    message.granularity = DimensionGranularity.valueOf(input.readEnum());
                    break;
                default:
                    // Unknown numbers go back to the input instead of failing the read.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, LayoutDimensionFieldApiDescriptor message) throws IOException
    {
        // Name is checked first, so a nameless entry throws before anything is written; inside a
        // layout details list the exception ends that whole write.
        if(message.name == null)
            throw new UninitializedMessageException(message);
        output.writeString(1, message.name, false);

        // For example, name "region" with a null granularity writes only field 1.
        if(message.granularity != null)
            output.writeEnum(2, message.granularity.number, false);
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "name";
            case 2: return "granularity";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Unknown names give 0, which mergeFrom treats as end of message; "granularity" gives 2.
        return number == null ? 0 : number.intValue();
    }

    /**
     * Inverse of getFieldName; the two must hold the same pairs.
     */
    private static final HashMap<String,Integer> __fieldMap = new HashMap<String,Integer>();
    static
    {
        __fieldMap.put("name", 1);
        __fieldMap.put("granularity", 2);
    }

}
