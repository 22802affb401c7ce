/*
 * Holds one field-split setting (a split rule and a position, plus an optional maxFields and
 * index) and serializes it with protostuff, with the class serving as both the message and its own
 * schema. The shared default instance is returned as the schema by getSchema and cachedSchema.
 * writeTo emits fields 1 to 4, and mergeFrom reads the same numbers back into an existing object.
 * Java Externalizable calls are routed through protostuff's length-delimited graph format, so both
 * paths share one wire layout.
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

public final class FieldSplit extends FieldTransformationBase implements Externalizable, Message<FieldSplit>, Schema<FieldSplit>
{

    public static Schema<FieldSplit> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static FieldSplit getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Used only as a schema; the schema methods read and write the message argument, never this
     * instance's own fields.
     */
    static final FieldSplit DEFAULT_INSTANCE = new FieldSplit();

    
    private SplitRule rule;
    private SplitPositionType position;
    /**
     * Null means absent: writeTo skips these fields and mergeFrom leaves them null unless the
     * stream carries them.
     */
    private Integer maxFields;
    private Integer index;

    public FieldSplit()
    {
        
    }

    /**
     * Sets just the two fields that isInitialized and writeTo require.
     */
    public FieldSplit(
        SplitRule rule,
        SplitPositionType position
    )
    {
        this.rule = rule;
        this.position = position;
    }

    // getters and setters

    // rule

    public SplitRule getRule()
    {
        return rule;
    }

    public FieldSplit setRule(SplitRule rule)
    {
        this.rule = rule;
        return this;
    }

    // position

    public SplitPositionType getPosition()
    {
        return position;
    }

    public FieldSplit setPosition(SplitPositionType position)
    {
        this.position = position;
        return this;
    }

    // maxFields

    public Integer getMaxFields()
    {
        return maxFields;
    }

    public FieldSplit setMaxFields(Integer maxFields)
    {
        this.maxFields = maxFields;
        return this;
    }

    // index

    public Integer getIndex()
    {
        return index;
    }

    public FieldSplit setIndex(Integer index)

    {
        this.index = index;
        return this;
    }

    @Override
    public boolean equals(Object obj)
    {
      if (this == obj)
          return true;
      if (obj == null)
          return false;
      // Exact class comparison, so any subclass instance never equals a FieldSplit.
      if (getClass() != obj.getClass())
          return false;
      FieldSplit that = (FieldSplit) obj;
      return Objects.equals(this.rule, that.rule) &&
        Objects.equals(this.position, that.position) &&
        Objects.equals(this.maxFields, that.maxFields) &&
        Objects.equals(this.index, that.index);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(this.rule, this.position, this.maxFields, this.index);
    }

    @Override
    public String toString() {
        return "FieldSplit{" + "rule=" + this.rule + ", position=" + this.position + ", maxFields=" + this.maxFields + ", index=" + this.index + '}';
    }

    // java serialization

    @Override
    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges into this object, so fields missing from the stream keep whatever values they
        // already had.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
        // Fails with UninitializedMessageException when rule or position is null, because writeTo
        // is called underneath.
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method
    
    public Schema<FieldSplit> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    @Override
    public FieldSplit newMessage()
    {
        return new FieldSplit();
    }
    
    public Class<FieldSplit> typeClass()
    {
        return FieldSplit.class;
    }
    
    public String messageName()
    {
        return FieldSplit.class.getSimpleName();
    }
    
    public String messageFullName()
    {
        return FieldSplit.class.getName();
    }

    public boolean isInitialized(FieldSplit message)
    {
        return message.rule != null && message.position != null;
    }

    public void mergeFrom(Input input, FieldSplit message) throws IOException
    {
        // readFieldNumber yields 0 at the end of the message, which is the only way out of this
        // loop.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    // Passes the current rule so protostuff merges the nested message into it
                    // instead of starting fresh.
                    message.rule = input.mergeObject(message.rule, SplitRule.getSchema());
                    break;
                case 2:
                    // Reads the enum's wire number and maps it back; the reverse of writing
                    // position.number in writeTo.
                    message.position = SplitPositionType.valueOf(input.readEnum());
                    break;
                case 3:
                    message.maxFields = input.readInt32();
                    break;
                case 4:
                    message.index = input.readInt32();
                    break;
                default:
                    // Numbers other than 1 to 4 go to the input's own unknown-field handling
                    // rather than stopping the read.
                    input.handleUnknownField(number, this);
            }   
        }
    }

    
    public void writeTo(Output output, FieldSplit message) throws IOException
    {
        if(message.rule == null)
            throw new UninitializedMessageException(message);
        output.writeObject(1, message.rule, SplitRule.getSchema(), false);

        // This check comes after field 1 is already written, so a null position aborts with
        // partial output in the stream.
        if(message.position == null)
            throw new UninitializedMessageException(message);
        output.writeEnum(2, message.position.number, false);

        // Example: with maxFields null and index 2, only field 4 follows the required fields.
        if(message.maxFields != null)
            output.writeInt32(3, message.maxFields, false);

        if(message.index != null)
            output.writeInt32(4, message.index, false);
    }

    public String getFieldName(int number)
    {
        // Must match __fieldMap and the mergeFrom cases; unknown numbers give null.
        switch(number)
        {
            case 1: return "rule";
            case 2: return "position";
            case 3: return "maxFields";
            case 4: return "index";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // An unknown name maps to 0, the same number mergeFrom treats as end of message.
        return number == null ? 0 : number.intValue();
    }

    /**
     * Filled once by the static block below; names and numbers must stay in step with
     * getFieldName.
     */
    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("rule", 1);
        __fieldMap.put("position", 2);
        __fieldMap.put("maxFields", 3);
        __fieldMap.put("index", 4);
    }
    
}
