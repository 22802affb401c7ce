/*
 * Describes how a layout arranges its columns: six repeated field lists for partition, sort,
 * dimension, measure, display and distribution, plus a partition distribution strategy.
 * Serialization uses protostuff with the class acting as its own schema; readExternal and
 * writeExternal pass this object to GraphIOUtil, which drives mergeFrom and writeTo. No field is
 * required here, so isInitialized returns true and writeTo has no required-field check of its own,
 * though a dimension entry without a name still fails through its own schema. The numbers 1 to 7
 * link the wire format, getFieldName and the name map, and must stay in step across all three.
 */
package com.quarinex.dac.proto.model.acceleration;

import com.quarinex.service.accelerator.proto.PartitionDistributionStrategy;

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

/**
 * POJO class for layout details
 */
public final class LayoutDetailsApiDescriptor implements Externalizable, Message<LayoutDetailsApiDescriptor>, Schema<LayoutDetailsApiDescriptor>
{

    /**
     * Returns the shared default instance, which also serves as the schema because the field logic
     * lives in this class.
     */
    public static Schema<LayoutDetailsApiDescriptor> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static LayoutDetailsApiDescriptor getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Shared and mutable: setters called on it change the object that getSchema,
     * getDefaultInstance and cachedSchema all return.
     */
    static final LayoutDetailsApiDescriptor DEFAULT_INSTANCE = new LayoutDetailsApiDescriptor();

    /**
     * Written to the wire only when a different strategy is set; readers keep it when field 7 is
     * absent.
     */
    static final PartitionDistributionStrategy DEFAULT_PARTITION_DISTRIBUTION_STRATEGY =  PartitionDistributionStrategy.CONSOLIDATED;

    /**
     * Each list is null until set or until the first matching entry is read; a null list and an
     * empty one both write nothing and both read back as null, yet equals tells them apart.
     */
    private List<LayoutFieldApiDescriptor> partitionField;
    private List<LayoutFieldApiDescriptor> sortField;
    /**
     * The only list holding dimension entries; its elements go through the dimension schema, which
     * requires a name.
     */
    private List<LayoutDimensionFieldApiDescriptor> dimensionField;
    private List<LayoutFieldApiDescriptor> measureField;
    private List<LayoutFieldApiDescriptor> displayField;
    private List<LayoutFieldApiDescriptor> distributionField;
    /**
     * Starts at CONSOLIDATED, so a fresh instance and one read from a stream without field 7
     * agree.
     */
    private PartitionDistributionStrategy partitionDistributionStrategy = DEFAULT_PARTITION_DISTRIBUTION_STRATEGY;

    public LayoutDetailsApiDescriptor()
    {
        
    }

    // getters and setters

    // partitionField

    public List<LayoutFieldApiDescriptor> getPartitionFieldList()
    {
        return partitionField;
    }

    public LayoutDetailsApiDescriptor setPartitionFieldList(List<LayoutFieldApiDescriptor> partitionField)
    {
        this.partitionField = partitionField;
        return this;
    }

    // sortField

    public List<LayoutFieldApiDescriptor> getSortFieldList()
    {
        return sortField;
    }

    public LayoutDetailsApiDescriptor setSortFieldList(List<LayoutFieldApiDescriptor> sortField)
    {
        this.sortField = sortField;
        return this;
    }

    // dimensionField

    public List<LayoutDimensionFieldApiDescriptor> getDimensionFieldList()
    {
        return dimensionField;
    }

    public LayoutDetailsApiDescriptor setDimensionFieldList(List<LayoutDimensionFieldApiDescriptor> dimensionField)
    {
        this.dimensionField = dimensionField;
        return this;
    }

    // measureField

    public List<LayoutFieldApiDescriptor> getMeasureFieldList()
    {
        return measureField;
    }

    public LayoutDetailsApiDescriptor setMeasureFieldList(List<LayoutFieldApiDescriptor> measureField)
    {
        this.measureField = measureField;
        return this;
    }

    // displayField

    public List<LayoutFieldApiDescriptor> getDisplayFieldList()
    {
        return displayField;
    }

    public LayoutDetailsApiDescriptor setDisplayFieldList(List<LayoutFieldApiDescriptor> displayField)
    {
        this.displayField = displayField;
        return this;
    }

    // distributionField

    public List<LayoutFieldApiDescriptor> getDistributionFieldList()
    {
        return distributionField;
    }

    public LayoutDetailsApiDescriptor setDistributionFieldList(List<LayoutFieldApiDescriptor> distributionField)
    {
        this.distributionField = distributionField;
        return this;
    }

    // partitionDistributionStrategy

    public PartitionDistributionStrategy getPartitionDistributionStrategy()
    {
        return partitionDistributionStrategy;
    }

    public LayoutDetailsApiDescriptor setPartitionDistributionStrategy(PartitionDistributionStrategy partitionDistributionStrategy)
    {
        this.partitionDistributionStrategy = partitionDistributionStrategy;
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

        LayoutDetailsApiDescriptor that = (LayoutDetailsApiDescriptor) obj;

        // Lists compare element by element in order, so reordering sort fields, for instance,
        // makes two descriptors unequal.
        return Objects.equals(partitionField, that.partitionField)
            && Objects.equals(sortField, that.sortField)
            && Objects.equals(dimensionField, that.dimensionField)
            && Objects.equals(measureField, that.measureField)
            && Objects.equals(displayField, that.displayField)
            && Objects.equals(distributionField, that.distributionField)
            && Objects.equals(partitionDistributionStrategy, that.partitionDistributionStrategy);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(partitionField, sortField, dimensionField, measureField, displayField, distributionField, partitionDistributionStrategy);
    }

    @Override
    public String toString() {
        return "LayoutDetailsApiDescriptor{"
        + "partitionField=" + partitionField
        + ", sortField=" + sortField
        + ", dimensionField=" + dimensionField        
        + ", measureField=" + measureField        
        + ", displayField=" + displayField        
        + ", distributionField=" + distributionField        
        + ", partitionDistributionStrategy=" + partitionDistributionStrategy        
        + '}';
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges into this object: repeated fields append to existing lists and field 7 overwrites
        // the strategy, as in mergeFrom.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<LayoutDetailsApiDescriptor> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public LayoutDetailsApiDescriptor newMessage()
    {
        return new LayoutDetailsApiDescriptor();
    }

    public Class<LayoutDetailsApiDescriptor> typeClass()
    {
        return LayoutDetailsApiDescriptor.class;
    }

    public String messageName()
    {
        return LayoutDetailsApiDescriptor.class.getSimpleName();
    }

    public String messageFullName()
    {
        return LayoutDetailsApiDescriptor.class.getName();
    }

    public boolean isInitialized(LayoutDetailsApiDescriptor message)
    {
        // Nested entries are validated by their own schemas during writeTo, not here.
        return true;
    }

    public void mergeFrom(Input input, LayoutDetailsApiDescriptor message) throws IOException
    {
        // readFieldNumber returns 0 once the message ends, which case 0 turns into a return; each
        // other number picks one field.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    // Repeated fields arrive one element per occurrence; the list is created on
                    // the first one and later ones append, so interleaved numbers such as 1, 2, 1
                    // still yield a partition list of two.
                    if(message.partitionField == null)
                        message.partitionField = new ArrayList<LayoutFieldApiDescriptor>();
                    // Passing null lets the nested schema build a fresh element rather than
                    // merging into an existing one.
                    message.partitionField.add(input.mergeObject(null, LayoutFieldApiDescriptor.getSchema()));
                    break;
                case 2:
                    if(message.sortField == null)
                        message.sortField = new ArrayList<LayoutFieldApiDescriptor>();
                    message.sortField.add(input.mergeObject(null, LayoutFieldApiDescriptor.getSchema()));
                    break;
                case 3:
                    if(message.dimensionField == null)
                        message.dimensionField = new ArrayList<LayoutDimensionFieldApiDescriptor>();
                    message.dimensionField.add(input.mergeObject(null, LayoutDimensionFieldApiDescriptor.getSchema()));
                    break;
                case 4:
                    if(message.measureField == null)
                        message.measureField = new ArrayList<LayoutFieldApiDescriptor>();
                    message.measureField.add(input.mergeObject(null, LayoutFieldApiDescriptor.getSchema()));
                    break;
                case 5:
                    if(message.displayField == null)
                        message.displayField = new ArrayList<LayoutFieldApiDescriptor>();
                    message.displayField.add(input.mergeObject(null, LayoutFieldApiDescriptor.getSchema()));
                    break;
                case 6:
                    if(message.distributionField == null)
                        message.distributionField = new ArrayList<LayoutFieldApiDescriptor>();
                    message.distributionField.add(input.mergeObject(null, LayoutFieldApiDescriptor.getSchema()));
                    break;
                case 7:
                    // Overwrites whatever strategy the message already holds, including the
                    // CONSOLIDATED default.
                    message.partitionDistributionStrategy = PartitionDistributionStrategy.valueOf(input.readEnum());
                    break;
                default:
                    // Unlisted numbers go back to the input instead of failing the read.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, LayoutDetailsApiDescriptor message) throws IOException
    {
        // Null entries in any list are skipped, so [a, null, b] written as partition fields reads
        // back as [a, b]; the lists are written in field-number order.
        if(message.partitionField != null)
        {
            for(LayoutFieldApiDescriptor partitionField : message.partitionField)
            {
                if(partitionField != null)
                    output.writeObject(1, partitionField, LayoutFieldApiDescriptor.getSchema(), true);
            }
        }


        if(message.sortField != null)
        {
            for(LayoutFieldApiDescriptor sortField : message.sortField)
            {
                if(sortField != null)
                    output.writeObject(2, sortField, LayoutFieldApiDescriptor.getSchema(), true);
            }
        }


        if(message.dimensionField != null)
        {
            for(LayoutDimensionFieldApiDescriptor dimensionField : message.dimensionField)
            {
                // A dimension entry with a null name throws from its schema's writeTo, after any
                // earlier fields are already on the output.
                if(dimensionField != null)
                    output.writeObject(3, dimensionField, LayoutDimensionFieldApiDescriptor.getSchema(), true);
            }
        }


        if(message.measureField != null)
        {
            for(LayoutFieldApiDescriptor measureField : message.measureField)
            {
                if(measureField != null)
                    output.writeObject(4, measureField, LayoutFieldApiDescriptor.getSchema(), true);
            }
        }


        if(message.displayField != null)
        {
            for(LayoutFieldApiDescriptor displayField : message.displayField)
            {
                if(displayField != null)
                    output.writeObject(5, displayField, LayoutFieldApiDescriptor.getSchema(), true);
            }
        }


        if(message.distributionField != null)
        {
            for(LayoutFieldApiDescriptor distributionField : message.distributionField)
            {
                if(distributionField != null)
                    output.writeObject(6, distributionField, LayoutFieldApiDescriptor.getSchema(), true);
            }
        }


        // For example, CONSOLIDATED writes nothing while any other value writes its number as
        // field 7; a null strategy is omitted too, so it reads back as CONSOLIDATED.
        if(message.partitionDistributionStrategy != null && message.partitionDistributionStrategy != DEFAULT_PARTITION_DISTRIBUTION_STRATEGY)
        {
            output.writeEnum(7, message.partitionDistributionStrategy.number, false);
        }
    }

    /**
     * Maps wire numbers to names for the protostuff input and output; 0 and numbers above 7 give
     * null.
     */
    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "partitionField";
            case 2: return "sortField";
            case 3: return "dimensionField";
            case 4: return "measureField";
            case 5: return "displayField";
            case 6: return "distributionField";
            case 7: return "partitionDistributionStrategy";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Unknown names give 0, the same value mergeFrom reads as end of message; "sortField"
        // gives 2.
        return number == null ? 0 : number.intValue();
    }

    /**
     * Inverse of getFieldName; both must hold the same seven pairs.
     */
    private static final HashMap<String,Integer> __fieldMap = new HashMap<String,Integer>();
    static
    {
        __fieldMap.put("partitionField", 1);
        __fieldMap.put("sortField", 2);
        __fieldMap.put("dimensionField", 3);
        __fieldMap.put("measureField", 4);
        __fieldMap.put("displayField", 5);
        __fieldMap.put("distributionField", 6);
        __fieldMap.put("partitionDistributionStrategy", 7);
    }

}
