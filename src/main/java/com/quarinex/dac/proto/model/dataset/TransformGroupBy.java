/*
 * Holds a group-by step as two lists of nested messages: dimensions (field 1) and measures (field
 * 2). It is serialized through protostuff, with the class as its own schema. Both lists are
 * optional, and isInitialized always returns true. Reading appends each incoming element to the
 * matching list and creates the list on first use. Writing emits one repeated entry per non-null
 * element.
 */
package com.quarinex.dac.proto.model.dataset;

import com.quarinex.dac.explore.model.TransformBase;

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

public final class TransformGroupBy extends TransformBase
    implements Externalizable, Message<TransformGroupBy>, Schema<TransformGroupBy>
{

    public static Schema<TransformGroupBy> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static TransformGroupBy getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    static final TransformGroupBy DEFAULT_INSTANCE = new TransformGroupBy();

    /**
     * Null until set, or until mergeFrom sees the first field 1. A null list and an empty list
     * both write nothing, and reading such a message gives back null rather than an empty list.
     */
    private List<Dimension> columnsDimensions;
    private List<Measure> columnsMeasures;

    public TransformGroupBy()
    {
        
    }

    // getters and setters

    // groupBy

    public List<Dimension> getColumnsDimensionsList()
    {
        // Returns the stored list itself, so changes made through it affect this object.
        return columnsDimensions;
    }

    /**
     * Stores the given list without copying, so later changes by the caller show up here.
     */
    public TransformGroupBy setColumnsDimensionsList(List<Dimension> columnsDimensions)
    {
        this.columnsDimensions = columnsDimensions;
        return this;
    }

    // aggregate

    public List<Measure> getColumnsMeasuresList()
    {
        return columnsMeasures;
    }

    public TransformGroupBy setColumnsMeasuresList(List<Measure> columnsMeasures)
    {
        this.columnsMeasures = columnsMeasures;
        return this;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Because mergeFrom appends, reading into an object that already holds lists adds to them
        // instead of replacing them.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<TransformGroupBy> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    // schema methods

    public TransformGroupBy newMessage()
    {
        return new TransformGroupBy();
    }

    public Class<TransformGroupBy> typeClass()
    {
        return TransformGroupBy.class;
    }

    public String messageName()
    {
        return TransformGroupBy.class.getSimpleName();
    }

    public String messageFullName()
    {
        return TransformGroupBy.class.getName();
    }

    /**
     * No required fields, so any instance can be written, even with both lists null.
     */
    public boolean isInitialized(TransformGroupBy message)
    {
        return true;
    }

    public void mergeFrom(Input input, TransformGroupBy message) throws IOException
    {
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    // Creates the list lazily; an input with no field 1 leaves it null.
                    if(message.columnsDimensions == null)
                        message.columnsDimensions = new ArrayList<Dimension>();
                    // Passing null makes mergeObject build a fresh Dimension for each entry, so
                    // three field-1 entries give a three-element list in wire order.
                    message.columnsDimensions.add(input.<Dimension>mergeObject(null, Dimension.getSchema()));
                    break;

                case 2:
                    if(message.columnsMeasures == null)
                        message.columnsMeasures = new ArrayList<Measure>();
                    // Same append rule for measures: one fresh Measure per field-2 entry.
                    message.columnsMeasures.add(input.<Measure>mergeObject(null, Measure.getSchema()));
                    break;

                default:
                    input.handleUnknownField(number, this);
            }
        }
    }


    public void writeTo(Output output, TransformGroupBy message) throws IOException
    {
        // A null list writes nothing for field 1.
        if(message.columnsDimensions != null)
        {
            for(Dimension columnsDimensions : message.columnsDimensions)
            {
                // Null elements are skipped, so [d1, null, d2] comes back as [d1, d2]; the final
                // true marks the field as repeated.
                if(columnsDimensions != null)
                    output.writeObject(1, columnsDimensions, Dimension.getSchema(), true);
            }
        }

        if(message.columnsMeasures != null)
        {
            for(Measure columnsMeasures : message.columnsMeasures)
            {
                if(columnsMeasures != null)
                    output.writeObject(2, columnsMeasures, Measure.getSchema(), true);
            }
        }

    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "columnsDimensions";
            case 2: return "columnsMeasures";
            default: return null;
        }
    }

    /**
     * "columnsMeasures" gives 2; unknown names give 0.
     */
    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
    }

    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("columnsDimensions", 1);
        __fieldMap.put("columnsMeasures", 2);
    }
    
    /**
     * List equality is element by element in order, so the same items in a different order make
     * the objects unequal.
     */
    @Override
    public boolean equals(Object obj) {
      if(this == obj)
        return true;
      if(obj == null || this.getClass() != obj.getClass())
        return false;

      TransformGroupBy that = (TransformGroupBy) obj;
      return Objects.equals(this.columnsDimensions, that.columnsDimensions) &&
          Objects.equals(this.columnsMeasures, that.columnsMeasures);
    }

    @Override
    public int hashCode() {
      return Objects.hash(columnsDimensions, columnsMeasures);
    }

    @Override
    public String toString() {
      return "TransformGroupBy{" +
          "columnsDimensions=" + columnsDimensions +
          ", columnsMeasures=" + columnsMeasures +
          '}';
    }

}
