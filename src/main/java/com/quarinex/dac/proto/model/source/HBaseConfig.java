/*
 * Holds settings for a data source and serializes them with protostuff: a quorum string, a port, a
 * size-calculation flag and a list of Property entries. The static DEFAULT_INSTANCE acts as the
 * schema, writeTo emits fields 1 to 4, and mergeFrom reads them back into a message. readExternal
 * and writeExternal route Java serialization through that same pair via GraphIOUtil. No field has
 * a default value, so every field left unset is simply not written and stays null after a round
 * trip.
 */
package com.quarinex.dac.proto.model.source;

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

public final class HBaseConfig extends com.quarinex.dac.model.sources.Source implements Externalizable, Message<HBaseConfig>, Schema<HBaseConfig>
{

    public static Schema<HBaseConfig> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static HBaseConfig getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Single shared instance used as the schema by getSchema and cachedSchema. Schema methods work
     * only on their message argument.
     */
    static final HBaseConfig DEFAULT_INSTANCE = new HBaseConfig();

    
    private String zkQuorum;
    private Integer port;
    /**
     * No default object here: any non-null value, false included, is written as field 3.
     */
    private Boolean isSizeCalcEnabled;
    /**
     * Null until it is set or until mergeFrom meets field 4. Each non-null element is written as
     * its own field-4 entry.
     */
    private List<Property> property;

    // getters and setters

    // zkQuorum

    public String getZkQuorum()
    {
        return zkQuorum;
    }

    public HBaseConfig setZkQuorum(String zkQuorum)
    {
        this.zkQuorum = zkQuorum;
        return this;
    }

    // port

    public Integer getPort()
    {
        return port;
    }

    public HBaseConfig setPort(Integer port)
    {
        this.port = port;
        return this;
    }

    // isSizeCalcEnabled

    public Boolean getIsSizeCalcEnabled()
    {
        return isSizeCalcEnabled;
    }

    public HBaseConfig setIsSizeCalcEnabled(Boolean isSizeCalcEnabled)
    {
        this.isSizeCalcEnabled = isSizeCalcEnabled;
        return this;
    }

    // property

    public List<Property> getPropertyList()
    {
        return property;
    }

    /**
     * Stores the caller's list rather than a copy, and mergeFrom later appends to that same list.
     */
    public HBaseConfig setPropertyList(List<Property> property)
    {
        this.property = property;
        return this;
    }

    /**
     * Compares all four fields by value, including the Property list element by element through
     * List.equals.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;

        HBaseConfig that = (HBaseConfig) obj;
        return
            Objects.equals(this.zkQuorum, that.zkQuorum) &&
            Objects.equals(this.port, that.port) &&
            Objects.equals(this.isSizeCalcEnabled, that.isSizeCalcEnabled) &&
            Objects.equals(this.property, that.property);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(
            this.zkQuorum,
            this.port,
            this.isSizeCalcEnabled,
            this.property);

    }

    @Override
    public String toString()
    {
        return "HBaseConfig{" +
            "zkQuorum=" + zkQuorum +
            ", port=" + port +
            ", isSizeCalcEnabled=" + isSizeCalcEnabled +
            ", property=" + property + '}';

    }

    // java serialization

    @Override
    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges a length-prefixed message from the stream into this instance, using this instance
        // as the schema.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
        // Writes the length prefix before the writeTo fields so readExternal can find the end of
        // the message.
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    @Override
    public Schema<HBaseConfig> cachedSchema() {
        return DEFAULT_INSTANCE;
    }

    // schema methods

    @Override
    public HBaseConfig newMessage() {
        // A fresh instance has every field null, so fields absent from the input stay null.
        return new HBaseConfig();
    }

    @Override
    public Class<HBaseConfig> typeClass() {
        return HBaseConfig.class;
    }

    @Override
    public String messageName() {
        return HBaseConfig.class.getSimpleName();
    }

    @Override
    public String messageFullName() {
        return HBaseConfig.class.getName();
    }

    @Override
    public boolean isInitialized(HBaseConfig message) {
        return true;
    }

    @Override
    public void mergeFrom(Input input, HBaseConfig message) throws IOException {
        // Reads until field number 0 marks the end. A later occurrence of field 1, 2 or 3
        // overwrites the earlier value.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    message.zkQuorum = input.readString();
                    break;
                case 2:
                    message.port = input.readInt32();
                    break;
                case 3:
                    message.isSizeCalcEnabled = input.readBool();
                    break;
                case 4:
                    // The list is made on the first property. Merging into an existing message
                    // appends to its list rather than replacing it.
                    if(message.property == null)
                        message.property = new ArrayList<Property>();
                    // mergeObject with null builds a new Property through Property's schema for
                    // each entry.
                    message.property.add(input.mergeObject(null, Property.getSchema()));
                    break;
                default:
                    // Unknown numbers go back to the input to handle instead of stopping the loop.
                    input.handleUnknownField(number, this);
            }
        }
    }

    /**
     * Writes each non-null field in number order. With no defaults to compare against, a value of
     * false or 0 is still sent.
     */
    @Override
    public void writeTo(Output output, HBaseConfig message) throws IOException {
        if(message.zkQuorum != null)
            output.writeString(1, message.zkQuorum, false);
        if(message.port != null)
            output.writeInt32(2, message.port, false);
        if(message.isSizeCalcEnabled != null)
            output.writeBool(3, message.isSizeCalcEnabled, false);
        if(message.property != null)
        {
            for(Property property : message.property)
            {
                // Null entries are skipped, so they do not survive a round trip.
                if(property != null)
                    output.writeObject(4, property, Property.getSchema(), true);
            }
        }
    }

    /**
     * Inverse of __fieldMap; gives null for numbers outside 1 to 4.
     */
    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "zkQuorum";
            case 2: return "port";
            case 3: return "isSizeCalcEnabled";
            case 4: return "property";
            default: return null;
        }
    }

    @Override
    public int getFieldNumber(String name) {
        // Returns 0 for a name not in the table.
        final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
    }

    /**
     * Must keep the same name-number pairs as getFieldName, mergeFrom and writeTo.
     */
    private static final HashMap<String,Integer> __fieldMap = new HashMap<String, Integer>();

    static
    {
        __fieldMap.put("zkQuorum", 1);
        __fieldMap.put("port", 2);
        __fieldMap.put("isSizeCalcEnabled", 3);
        __fieldMap.put("property", 4);
    }
}
