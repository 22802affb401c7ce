/*
 * Holds the state of a virtual dataset: one required From source plus optional lists of columns,
 * orders, joins, filters, group-by columns, context strings and referred table names. The class
 * serves as its own protostuff Schema. writeTo emits each list element as a repeated field
 * numbered 1 to 8, and mergeFrom reads those fields back, appending to lists it creates on first
 * use. The shared DEFAULT_INSTANCE is what getSchema and cachedSchema return. Java serialization
 * reuses the same schema through GraphIOUtil's length-delimited streams.
 */
package com.quarinex.dac.proto.model.dataset;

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
import java.util.List;
import java.util.Objects;

/**
 * Helper class that captures state of a virtual dataset
 */
public final class VirtualDatasetState implements Externalizable, Message<VirtualDatasetState>, Schema<VirtualDatasetState>
{

    /**
     * The schema methods read and write only the message passed to them, so one shared instance
     * can serve as the schema for every state.
     */
    public static Schema<VirtualDatasetState> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static VirtualDatasetState getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Setting fields on this shared instance would change what getDefaultInstance returns to every
     * caller.
     */
    static final VirtualDatasetState DEFAULT_INSTANCE = new VirtualDatasetState();

    
    /**
     * Each list stays null until a setter stores one or mergeFrom reads its first element, and
     * writeTo treats null as absent.
     */
    private List<Column> columns;
    private From from;
    private List<Order> orders;
    private List<Join> joins;
    private List<Filter> filters;
    private List<Column> groupBys;
    private List<String> context;
    private List<String> referredTables;
    
    public VirtualDatasetState()
    {
        
    }
    
    /**
     * This is the only constructor that sets from, which writeTo and isInitialized both require.
     */
    public VirtualDatasetState(
        From from
    )
    {
        this.from = from;
    }

    // getters and setters

    // columns

    public List<Column> getColumnsList()
    {
        return columns;
    }

    /**
     * The list is stored as given, so later changes the caller makes to it show up in this state.
     */
    public VirtualDatasetState setColumnsList(List<Column> columns)
    {
        this.columns = columns;
        return this;
    }

    // from

    public From getFrom()
    {
        return from;
    }

    public VirtualDatasetState setFrom(From from)
    {
        this.from = from;
        return this;
    }

    // orders

    public List<Order> getOrdersList()
    {
        return orders;
    }

    public VirtualDatasetState setOrdersList(List<Order> orders)
    {
        this.orders = orders;
        return this;
    }

    // joins

    public List<Join> getJoinsList()
    {
        return joins;
    }

    public VirtualDatasetState setJoinsList(List<Join> joins)
    {
        this.joins = joins;
        return this;
    }

    // filters

    public List<Filter> getFiltersList()
    {
        return filters;
    }

    public VirtualDatasetState setFiltersList(List<Filter> filters)
    {
        this.filters = filters;
        return this;
    }

    // groupBys

    public List<Column> getGroupBysList()
    {
        return groupBys;
    }

    public VirtualDatasetState setGroupBysList(List<Column> groupBys)
    {
        this.groupBys = groupBys;
        return this;
    }

    // context

    public List<String> getContextList()
    {
        return context;
    }

    public VirtualDatasetState setContextList(List<String> context)
    {
        this.context = context;
        return this;
    }

    // referredTables

    public List<String> getReferredTablesList()
    {
        return referredTables;
    }

    public VirtualDatasetState setReferredTablesList(List<String> referredTables)
    {
        this.referredTables = referredTables;
        return this;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges into this object rather than replacing it, so lists already set get the decoded
        // elements appended after their current contents.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        // Fails if from is null, because writeTo refuses to write a state without it.
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<VirtualDatasetState> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj)
        return true;
      if (obj == null)
        return false;
      if (getClass() != obj.getClass())
        return false;
      VirtualDatasetState that = (VirtualDatasetState) obj;
      // A null list and an empty list compare unequal here. writeTo emits nothing for an empty
      // list, so a state with columns set to an empty list decodes with columns null and no longer
      // equals the original.
      return Objects.equals(this.columns, that.columns) && Objects.equals(this.from, that.from)
          && Objects.equals(this.orders, that.orders) && Objects.equals(this.joins, that.joins)
          && Objects.equals(this.filters, that.filters) && Objects.equals(this.groupBys, that.groupBys)
          && Objects.equals(this.context, that.context) && Objects.equals(this.referredTables, that.referredTables);
    }

    @Override
    public int hashCode() {
      // Hashes the same eight fields that equals compares, so equal states give equal hashes.
      return Objects.hash(columns, from, orders, joins, filters, groupBys, context, referredTables);
    }

    @Override
    public String toString() {
      return "VirtualDatasetState{" +
          "columns=" + columns +
          ", from=" + from +
          ", orders=" + orders +
          ", joins=" + joins +
          ", filters=" + filters +
          ", groupBys=" + groupBys +
          ", context=" + context +
          ", referredTables=" + referredTables +
          '}';
    }

    @Override
    public VirtualDatasetState newMessage()
    {
        return new VirtualDatasetState();
    }

    public Class<VirtualDatasetState> typeClass()
    {
        return VirtualDatasetState.class;
    }

    public String messageName()
    {
        return VirtualDatasetState.class.getSimpleName();
    }

    public String messageFullName()
    {
        return VirtualDatasetState.class.getName();
    }

    /**
     * Only from is checked; every list may be null and the state still counts as complete.
     */
    public boolean isInitialized(VirtualDatasetState message)
    {
        return
            
                message.from != null;
    }

    public void mergeFrom(Input input, VirtualDatasetState message) throws IOException
    {
        // readFieldNumber yields 0 once the message ends, so the loop runs until case 0 returns.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                
                case 1:
                // Each occurrence of field 1 appends one Column. Merging the same bytes twice into
                // one object therefore doubles the entries, for example two columns become four.
                if(message.columns == null)
                    message.columns = new ArrayList<Column>();
                // Passing null makes mergeObject build a fresh Column for each element instead of
                // merging into an earlier one.
                message.columns.add(input.mergeObject(null, Column.getSchema()));
                break;
                
                case 2:
                    // from is singular, so a second field 2 merges into the existing From instead
                    // of adding or replacing it.
                    message.from = input.mergeObject(message.from, From.getSchema());
                    break;
                
                case 3:
                if(message.orders == null)
                    message.orders = new ArrayList<Order>();
                message.orders.add(input.mergeObject(null, Order.getSchema()));
                break;
                
                case 4:
                if(message.joins == null)
                    message.joins = new ArrayList<Join>();
                message.joins.add(input.mergeObject(null, Join.getSchema()));
                break;
                
                case 5:
                if(message.filters == null)
                    message.filters = new ArrayList<Filter>();
                message.filters.add(input.mergeObject(null, Filter.getSchema()));
                break;
                
                case 6:
                if(message.groupBys == null)
                    message.groupBys = new ArrayList<Column>();
                message.groupBys.add(input.mergeObject(null, Column.getSchema()));
                break;
                
                // Context and referred-table entries are plain strings read inline, with no nested
                // schema.
                case 7:
                if(message.context == null)
                    message.context = new ArrayList<String>();
                message.context.add(input.readString());
                break;
                
                case 8:
                if(message.referredTables == null)
                    message.referredTables = new ArrayList<String>();
                message.referredTables.add(input.readString());
                break;
                
                // Any number outside 1 to 8 is handed to the input's own unknown-field handling,
                // so the loop continues only if that call returns normally.
                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, VirtualDatasetState message) throws IOException
    {
        // Null elements are skipped without error, so a list holding a, null and b decodes as just
        // a and b.
        if(message.columns != null)
        {
            for(Column columns : message.columns)
            {
                // The final true marks the field as repeated, matching how mergeFrom appends each
                // occurrence.
                if(columns != null)
                    output.writeObject(1, columns, Column.getSchema(), true);
            }
        }

        // The check comes after the columns have been written, so the exception is raised partway
        // through output.
        if(message.from == null)
            throw new UninitializedMessageException(message);
        // Written with repeated set to false because from occurs once per message.
        output.writeObject(2, message.from, From.getSchema(), false);


        // Orders, joins, filters and group-bys follow the same pattern as columns: nulls are
        // dropped, and each element becomes its own numbered field.
        if(message.orders != null)
        {
            for(Order orders : message.orders)
            {
                if(orders != null)
                    output.writeObject(3, orders, Order.getSchema(), true);
            }
        }

        if(message.joins != null)
        {
            for(Join joins : message.joins)
            {
                if(joins != null)
                    output.writeObject(4, joins, Join.getSchema(), true);
            }
        }

        if(message.filters != null)
        {
            for(Filter filters : message.filters)
            {
                if(filters != null)
                    output.writeObject(5, filters, Filter.getSchema(), true);
            }
        }

        if(message.groupBys != null)
        {
            for(Column groupBys : message.groupBys)
            {
                if(groupBys != null)
                    output.writeObject(6, groupBys, Column.getSchema(), true);
            }
        }

        // Strings go out one field per entry, and null entries are left out just as null objects
        // are.
        if(message.context != null)
        {
            for(String context : message.context)
            {
                if(context != null)
                    output.writeString(7, context, true);
            }
        }

        if(message.referredTables != null)
        {
            for(String referredTables : message.referredTables)
            {
                if(referredTables != null)
                    output.writeString(8, referredTables, true);
            }
        }
    }

    /**
     * Must stay in step with the case numbers in mergeFrom and writeTo; an unknown number gives
     * null.
     */
    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "columns";
            case 2: return "from";
            case 3: return "orders";
            case 4: return "joins";
            case 5: return "filters";
            case 6: return "groupBys";
            case 7: return "context";
            case 8: return "referredTables";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // An unknown name maps to 0, the same value that marks the end of a message, so no real
        // field ever uses it.
        return number == null ? 0 : number.intValue();
    }

    /**
     * Filled once by the static block below. It mirrors getFieldName in reverse, so a renumbered
     * field must change here, in getFieldName, and in both mergeFrom and writeTo.
     */
    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("columns", 1);
        __fieldMap.put("from", 2);
        __fieldMap.put("orders", 3);
        __fieldMap.put("joins", 4);
        __fieldMap.put("filters", 5);
        __fieldMap.put("groupBys", 6);
        __fieldMap.put("context", 7);
        __fieldMap.put("referredTables", 8);
    }
}
