/*
 * Holds two lists of layout-field descriptors, dimensions and measures, and acts as its own
 * protostuff schema, so one class carries the data, the field-number mapping and the wire
 * encoding. Field 1 carries each dimension entry and field 2 each measure entry, each encoded as a
 * nested message through the element type's schema. Java serialization goes through writeExternal
 * and readExternal, which hand this object to GraphIOUtil as both message and schema, so writeTo
 * and mergeFrom do the actual encoding. Both lists are optional, and isInitialized accepts any
 * state.
 */
package com.quarinex.dac.proto.model.acceleration;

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
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public final class LogicalAggregationApiDescriptor
implements Externalizable, Message<LogicalAggregationApiDescriptor>, Schema<LogicalAggregationApiDescriptor>
{

    public static Schema<LogicalAggregationApiDescriptor> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static LogicalAggregationApiDescriptor getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Shared instance returned by getSchema, getDefaultInstance and cachedSchema; the schema
     * methods read and write only the message passed to them, never this object's own lists.
     */
    static final LogicalAggregationApiDescriptor DEFAULT_INSTANCE = new LogicalAggregationApiDescriptor();

    private List<LayoutFieldApiDescriptor> dimension;
    private List<LayoutFieldApiDescriptor> measure;

    public LogicalAggregationApiDescriptor()
    {
        
    }

    // dimension

    public List<LayoutFieldApiDescriptor> getDimensionList()
    {
        return dimension;
    }

    /**
     * Stores the given list itself, without copying; mergeFrom later appends decoded entries to
     * it, so a list set here must accept add if the message is merged into afterwards.
     */
    public LogicalAggregationApiDescriptor setDimensionList(List<LayoutFieldApiDescriptor> dimension)
    {
        this.dimension = dimension;
        return this;
    }

    // measure

    public List<LayoutFieldApiDescriptor> getMeasureList()
    {
        return measure;
    }

    public LogicalAggregationApiDescriptor setMeasureList(List<LayoutFieldApiDescriptor> measure)
    {
        this.measure = measure;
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
      LogicalAggregationApiDescriptor that = (LogicalAggregationApiDescriptor) obj;
      return Objects.equals(dimension, that.dimension) &&
        Objects.equals(measure, that.measure);
    }

    @Override
    public int hashCode() {
      return Objects.hash(dimension, measure);
    }

    @Override
    public String toString() {
      return "LogicalAggregationApiDescriptor{" +
        "dimension=" + dimension +
        ", measure=" + measure +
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

    public Schema<LogicalAggregationApiDescriptor> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    // schema methods

    public LogicalAggregationApiDescriptor newMessage()
    {
        return new LogicalAggregationApiDescriptor();
    }

    public Class<LogicalAggregationApiDescriptor> typeClass()
    {
        return LogicalAggregationApiDescriptor.class;
    }

    public String messageName()
    {
        return LogicalAggregationApiDescriptor.class.getSimpleName();
    }

    public String messageFullName()
    {
        return LogicalAggregationApiDescriptor.class.getName();
    }

    public boolean isInitialized(LogicalAggregationApiDescriptor message)
    {
        return true;
    }

    public void mergeFrom(Input input, LogicalAggregationApiDescriptor message) throws IOException
    {
        // readFieldNumber yields the next field's number and 0 once the message ends, so the loop
        // keeps decoding until case 0 returns.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    // Entries are appended, not replaced: merging one more dimension into a
                    // message that already holds two leaves three. The list is created lazily, so
                    // input with no field 1 leaves it null.
                    if(message.dimension == null)
                        message.dimension = new ArrayList<LayoutFieldApiDescriptor>();
                    message.dimension.add(input.mergeObject(null, LayoutFieldApiDescriptor.getSchema()));
                    break;
                case 2:
                    if(message.measure == null)
                        message.measure = new ArrayList<LayoutFieldApiDescriptor>();
                    message.measure.add(input.mergeObject(null, LayoutFieldApiDescriptor.getSchema()));
                    break;
                default:
                    // Field numbers other than 1 and 2 go to the input's unknown-field handling
                    // instead of ending the loop.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, LogicalAggregationApiDescriptor message) throws IOException
    {
        if(message.dimension != null)
        {
            for(LayoutFieldApiDescriptor dimension : message.dimension)
            {
                // Null elements are dropped on write, so [a, null, b] reads back as [a, b]; an
                // empty list writes nothing and reads back as null, which equals does not match
                // against the original empty list.
                if(dimension != null)
                    output.writeObject(1, dimension, LayoutFieldApiDescriptor.getSchema(), true);
            }
        }

        if(message.measure != null)
        {
            for(LayoutFieldApiDescriptor measure : message.measure)
            {
                if(measure != null)
                    output.writeObject(2, measure, LayoutFieldApiDescriptor.getSchema(), true);
            }
        }
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "dimension";
            case 2: return "measure";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Unknown names map to 0, the same number mergeFrom treats as the end of a message.
        return number == null ? 0 : number.intValue();
    }

    private static final HashMap<String,Integer> __fieldMap = new HashMap<String,Integer>();
    static
    {
        __fieldMap.put("dimension", 1);
        __fieldMap.put("measure", 2);
    }
    
}
