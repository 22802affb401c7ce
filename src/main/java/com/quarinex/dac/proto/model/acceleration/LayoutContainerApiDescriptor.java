/*
 * Holds a layout type, an ordered list of layout descriptors and an enabled flag, and serializes
 * itself with protostuff by acting as both its own message and its own schema. Java serialization
 * goes through readExternal and writeExternal, which hand this object to GraphIOUtil as both
 * target and schema, so mergeFrom and writeTo do the field work. Type and enabled are required on
 * write, while the layout list is optional. Field numbers 1, 2 and 3 tie together the wire format,
 * getFieldName and the name map, and must stay in step across all three.
 */
package com.quarinex.dac.proto.model.acceleration;

import com.quarinex.service.accelerator.proto.LayoutType;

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

/**
 * POJO class for layout container
 */
public final class LayoutContainerApiDescriptor implements Externalizable, Message<LayoutContainerApiDescriptor>, Schema<LayoutContainerApiDescriptor>
{

    /**
     * Returns the shared default instance, which can serve as the schema because mergeFrom and
     * writeTo read and write only the message passed to them.
     */
    public static Schema<LayoutContainerApiDescriptor> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static LayoutContainerApiDescriptor getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * One mutable object returned by getSchema, getDefaultInstance and cachedSchema; calling
     * setters on it changes what every caller sees.
     */
    static final LayoutContainerApiDescriptor DEFAULT_INSTANCE = new LayoutContainerApiDescriptor();

    
    static final Boolean DEFAULT_ENABLED = new Boolean(false);

    private LayoutType type;
    /**
     * A null list and an empty one both write no entries and both read back as null, yet equals
     * tells them apart.
     */
    private List<LayoutApiDescriptor> layout;
    /**
     * Starts as false, so a no-arg instance only needs a type before writeTo accepts it.
     */
    private Boolean enabled = DEFAULT_ENABLED;

    public LayoutContainerApiDescriptor()
    {
        
    }

    public LayoutContainerApiDescriptor(
        LayoutType type,
        Boolean enabled
    )
    {
        this.type = type;
        this.enabled = enabled;
    }

    // getters and setters

    // type

    public LayoutType getType()
    {
        return type;
    }

    public LayoutContainerApiDescriptor setType(LayoutType type)
    {
        this.type = type;
        return this;
    }

    // layout

    public List<LayoutApiDescriptor> getLayoutList()
    {
        return layout;
    }

    public LayoutContainerApiDescriptor setLayoutList(List<LayoutApiDescriptor> layout)
    {
        this.layout = layout;
        return this;
    }

    // enabled

    public Boolean getEnabled()
    {
        return enabled;
    }

    public LayoutContainerApiDescriptor setEnabled(Boolean enabled)
    {
        this.enabled = enabled;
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

        LayoutContainerApiDescriptor that = (LayoutContainerApiDescriptor) obj;

        // Lists compare element by element in order, so the same layouts in a different order make
        // two descriptors unequal.
        return Objects.equals(type, that.type)
            && Objects.equals(layout, that.layout)
            && Objects.equals(enabled, that.enabled);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(type, layout, enabled);
    }

    @Override
    public String toString() {
        return "LayoutContainerApiDescriptor{"
        + "type=" + type
        + ", layout=" + layout
        + ", enabled=" + enabled        
        + '}';
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges into this object: type and enabled from the stream overwrite current values,
        // while layout entries append to any existing list, as in mergeFrom.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<LayoutContainerApiDescriptor> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public LayoutContainerApiDescriptor newMessage()
    {
        return new LayoutContainerApiDescriptor();
    }

    public Class<LayoutContainerApiDescriptor> typeClass()
    {
        return LayoutContainerApiDescriptor.class;
    }

    public String messageName()
    {
        return LayoutContainerApiDescriptor.class.getSimpleName();
    }

    public String messageFullName()
    {
        return LayoutContainerApiDescriptor.class.getName();
    }

    public boolean isInitialized(LayoutContainerApiDescriptor message)
    {
        // Mirrors the two null checks in writeTo, so an instance that fails here makes writeTo
        // throw.
        return 
            message.type != null
            && message.enabled != null;
    }

    public void mergeFrom(Input input, LayoutContainerApiDescriptor message) throws IOException
    {
        // readFieldNumber returns 0 at the end of the message, which case 0 turns into a return;
        // each other number selects one field.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    message.type = LayoutType.valueOf(input.readEnum());
                    break;
                case 2:
                    if(message.layout == null)
                        message.layout = new ArrayList<LayoutApiDescriptor>();
                    // Each occurrence of field 2 adds one new element built by the nested schema,
                    // so three entries on the wire become three items appended after any already
                    // present.
                    message.layout.add(input.mergeObject(null, LayoutApiDescriptor.getSchema()));
                    break;
                case 3:
                    message.enabled = input.readBool();
                    break;
                default:
                    // Numbers not listed here are passed back to the input rather than failing the
                    // read.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, LayoutContainerApiDescriptor message) throws IOException
    {
        // Type is required; a null type aborts before anything is written.
        if(message.type == null)
            throw new UninitializedMessageException(message);
        output.writeEnum(1, message.type.number, false);

        if(message.layout != null)
        {
            for(LayoutApiDescriptor layout : message.layout)
            {
                // Null entries are skipped, so a list [a, null, b] reads back as [a, b].
                if(layout != null)
                    output.writeObject(2, layout, LayoutApiDescriptor.getSchema(), true);
            }
        }


        // Fields 1 and 2 are already on the output when a null enabled flag throws here, so a
        // failed write can leave a partial message behind.
        if(message.enabled == null)
            throw new UninitializedMessageException(message);
        output.writeBool(3, message.enabled, false);
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "type";
            case 2: return "layout";
            case 3: return "enabled";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Unknown names give 0, the same number mergeFrom treats as end of message; for example
        // "enabled" gives 3 and "size" gives 0.
        return number == null ? 0 : number.intValue();
    }

    /**
     * Inverse of getFieldName; both must hold the same name-number pairs.
     */
    private static final HashMap<String,Integer> __fieldMap = new HashMap<String,Integer>();
    static
    {
        __fieldMap.put("type", 1);
        __fieldMap.put("layout", 2);
        __fieldMap.put("enabled", 3);
    }

}
