/*
 * Describes a filter step on one column. The column name and a nested FilterDefinition are
 * required, while keepNull and exclude are optional flags. Like the other transform messages, the
 * class is its own protostuff schema, and getSchema, getDefaultInstance and cachedSchema return
 * the shared DEFAULT_INSTANCE. writeTo throws if either required field is null but simply omits an
 * unset flag. mergeFrom does not touch a flag that is absent from the input, so null round-trips
 * as "not set".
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
import java.util.Objects;

public final class TransformFilter extends TransformBase
    implements Externalizable, Message<TransformFilter>, Schema<TransformFilter>
{

    public static Schema<TransformFilter> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static TransformFilter getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    static final TransformFilter DEFAULT_INSTANCE = new TransformFilter();

    /**
     * Required: field 1 here and the filter as field 2.
     */
    private String sourceColumnName;
    private FilterDefinition filter;
    /**
     * Optional flags, fields 3 and 4; null means absent on the wire and is distinct from false.
     */
    private Boolean keepNull;
    private Boolean exclude;

    public TransformFilter()
    {
        
    }

    /**
     * Leaves keepNull and exclude null, so the object is initialized but writes neither flag.
     */
    public TransformFilter(
        String sourceColumnName,
        FilterDefinition filter
    )
    {
        this.sourceColumnName = sourceColumnName;
        this.filter = filter;
    }

    // getters and setters

    public String getSourceColumnName()
    {
        return sourceColumnName;
    }

    public TransformFilter setSourceColumnName(String sourceColumnName)
    {
        this.sourceColumnName = sourceColumnName;
        return this;
    }

    public FilterDefinition getFilter()
    {
        return filter;
    }

    public TransformFilter setFilter(FilterDefinition filter)
    {
        this.filter = filter;
        return this;
    }

    public Boolean getKeepNull()
    {
        return keepNull;
    }

    /**
     * Setting null removes the flag from the next serialization.
     */
    public TransformFilter setKeepNull(Boolean keepNull)
    {
        this.keepNull = keepNull;
        return this;
    }

    public Boolean getExclude()
    {
        return exclude;
    }

    public TransformFilter setExclude(Boolean exclude)
    {
        this.exclude = exclude;
        return this;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges a length-delimited graph-format stream into this object through its own schema
        // methods.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        // Writes length-delimited; throws through writeTo if the column name or filter is null.
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<TransformFilter> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    // schema methods

    public TransformFilter newMessage()
    {
        return new TransformFilter();
    }

    public Class<TransformFilter> typeClass()
    {
        return TransformFilter.class;
    }

    public String messageName()
    {
        return TransformFilter.class.getSimpleName();
    }

    public String messageFullName()
    {
        return TransformFilter.class.getName();
    }

    /**
     * Only the two required fields count; keepNull and exclude may stay null.
     */
    public boolean isInitialized(TransformFilter message)
    {
        return message.sourceColumnName != null 
            && message.filter != null;
    }

    public void mergeFrom(Input input, TransformFilter message) throws IOException
    {
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    message.sourceColumnName = input.readString();
                    break;
                case 2:
                    // Merges into an existing filter rather than replacing it.
                    message.filter = input.mergeObject(message.filter, FilterDefinition.getSchema());
                    break;

                case 3:
                    // Set only when the writer had a non-null value; otherwise it keeps its prior
                    // value, which is null on a fresh message.
                    message.keepNull = input.readBool();
                    break;

                case 4:
                    message.exclude = input.readBool();
                    break;
                default:
                    // Unknown numbers are skipped.
                    input.handleUnknownField(number, this);
            }   
        }
    }

    public void writeTo(Output output, TransformFilter message) throws IOException
    {
        if(message.sourceColumnName == null)
            throw new UninitializedMessageException(message);
        output.writeString(1, message.sourceColumnName, false);

        if(message.filter == null)
            throw new UninitializedMessageException(message);
        output.writeObject(2, message.filter, FilterDefinition.getSchema(), false);

        // Optional fields are skipped when null, so a reader sees no field 3 and keeps keepNull
        // null.
        if(message.keepNull != null)
            output.writeBool(3, message.keepNull, false);

        if(message.exclude != null)
            output.writeBool(4, message.exclude, false);
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "sourceColumnName";
            case 2: return "filter";
            case 3: return "keepNull";
            case 4: return "exclude";
            default: return null;
        }
    }

    /**
     * "exclude" gives 4; any name not in the map gives 0.
     */
    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
    }

    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("sourceColumnName", 1);
        __fieldMap.put("filter", 2);
        __fieldMap.put("keepNull", 3);
        __fieldMap.put("exclude", 4);
    }
    
    /**
     * The flags take part in equality, so objects whose keepNull is null and false respectively
     * are unequal.
     */
    @Override
    public boolean equals(Object obj) {
      if(this == obj)
        return true;
      if(obj == null || this.getClass() != obj.getClass())
        return false;

      TransformFilter that = (TransformFilter) obj;
      return Objects.equals(this.sourceColumnName, that.sourceColumnName) &&
          Objects.equals(this.filter, that.filter) &&
          Objects.equals(this.keepNull, that.keepNull) &&
          Objects.equals(this.exclude, that.exclude);
    }

    @Override
    public int hashCode() {
      return Objects.hash(sourceColumnName, filter, keepNull, exclude);
    }

    @Override
    public String toString() {
      return "TransformFilter{" +
          "sourceColumnName=" + sourceColumnName +
          ", filter=" + filter +
          ", keepNull=" + keepNull +
          ", exclude=" + exclude +
          '}';
    }

}
