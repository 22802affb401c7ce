/*
 * Holds a MapR-FS source's settings (cluster name, impersonation flag, secure flag and a list of
 * Property entries) and serializes them with protostuff under field numbers 1 to 4. The class is
 * its own schema: DEFAULT_INSTANCE is returned by getSchema and cachedSchema, and mergeFrom and
 * writeTo work on the message passed in. Java serialization runs through GraphIOUtil, with the
 * object as its own schema. Null fields, and enableImpersonation while it still holds its default
 * object, are left out of the output.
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
import java.util.List;
import java.util.Objects;

/**
 * MapR-FS source config

 */
public final class MapRFSConfig extends com.quarinex.dac.model.sources.Source implements Externalizable, Message<MapRFSConfig>, Schema<MapRFSConfig>
{

    public static Schema<MapRFSConfig> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static MapRFSConfig getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    static final MapRFSConfig DEFAULT_INSTANCE = new MapRFSConfig();

    /**
     * writeTo compares against this object by reference, so field 2 is skipped only while
     * enableImpersonation holds this very instance, as it does from construction.
     */
    static final Boolean DEFAULT_ENABLE_IMPERSONATION = new Boolean(false);
    
    private String clusterName;
    private Boolean enableImpersonation = DEFAULT_ENABLE_IMPERSONATION;
    /**
     * Has no default, so null means unset and a false value is still written, unlike
     * enableImpersonation.
     */
    private Boolean secure;
    /**
     * Stays null until it is set or until the first field-4 entry is read.
     */
    private List<Property> property;

    public MapRFSConfig()
    {
        
    }

    // getters and setters

    // clusterName

    public String getClusterName()
    {
        return clusterName;
    }

    public MapRFSConfig setClusterName(String clusterName)
    {
        this.clusterName = clusterName;
        return this;
    }

    // enableImpersonation

    public Boolean getEnableImpersonation()
    {
        return enableImpersonation;
    }

    public MapRFSConfig setEnableImpersonation(Boolean enableImpersonation)
    {
        this.enableImpersonation = enableImpersonation;
        return this;
    }

    // secure

    public Boolean getSecure()
    {
        return secure;
    }

    public MapRFSConfig setSecure(Boolean secure)
    {
        this.secure = secure;
        return this;
    }

    // property

    public List<Property> getPropertyList()
    {
        // Returns the field's own list, so edits to it change equals, hashCode and the next
        // writeTo.
        return property;
    }

    public MapRFSConfig setPropertyList(List<Property> property)
    {
        this.property = property;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj)
        return true;
      if (obj == null || getClass() != obj.getClass())
        return false;

      MapRFSConfig that = (MapRFSConfig) obj;

      // Compares all four fields with Objects.equals, the lists element by element in order.
      return
        Objects.equals(clusterName, that.clusterName) &&
        Objects.equals(enableImpersonation, that.enableImpersonation) &&
        Objects.equals(secure, that.secure) &&
        Objects.equals(property, that.property);

    }

    @Override
    public int hashCode() {
      // Hashes the same fields as equals, so equal configs hash alike.
      return Objects.hash(
        clusterName, enableImpersonation, secure, property);
    }

    @Override
    public String toString() {
      return "MapRFSConfig{" +
        "clusterName=" + clusterName +
         ", enableImpersonation=" + enableImpersonation +
         ", secure=" + secure +
         ", property=" + property +
           '}';
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges one delimited message into this object. Absent fields keep their values, and
        // property entries are appended.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<MapRFSConfig> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    // schema methods

    public MapRFSConfig newMessage()
    {
        return new MapRFSConfig();
    }

    public Class<MapRFSConfig> typeClass()
    {
        return MapRFSConfig.class;
    }

    public String messageName()
    {
        return MapRFSConfig.class.getSimpleName();
    }

    public String messageFullName()
    {
        return MapRFSConfig.class.getName();
    }

    public boolean isInitialized(MapRFSConfig message)
    {
        // No field is required, so any message counts as complete.
        return true;
    }

    public void mergeFrom(Input input, MapRFSConfig message) throws IOException
    {
        // Loops until readFieldNumber returns 0, the end of this message.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    message.clusterName = input.readString();
                    break;
                case 2:
                    // Once read, the flag no longer holds the default object, so writeTo will emit
                    // it even when it is false.
                    message.enableImpersonation = input.readBool();
                    break;
                case 3:
                    message.secure = input.readBool();
                    break;
                case 4:
                    // The list is created on the first entry, and each field-4 occurrence appends
                    // one Property, built fresh by its schema because null is passed as the
                    // target.
                    if(message.property == null)
                        message.property = new ArrayList<Property>();
                    message.property.add(input.mergeObject(null, Property.getSchema()));
                    break;
                default:
                    // Numbers outside 1 to 4 go to the input's unknown-field handling, and reading
                    // continues.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, MapRFSConfig message) throws IOException
    {
        if(message.clusterName != null)
             output.writeString(1, message.clusterName, false);

        // Skipped while the field holds DEFAULT_ENABLE_IMPERSONATION, so a reader keeps its own
        // initial false.
        if(message.enableImpersonation != null && message.enableImpersonation != DEFAULT_ENABLE_IMPERSONATION)
             output.writeBool(2, message.enableImpersonation, false);

        if(message.secure != null)
             output.writeBool(3, message.secure, false);

        // Each non-null element is written as a separate repeated field-4 nested message, and null
        // elements are dropped, so [p, null] reads back as [p].
        if(message.property != null)
        {
            for(Property property : message.property)
            {
                if(property != null)
                    output.writeObject(4, property, Property.getSchema(), true);
            }
        }

    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "clusterName";
            case 2: return "enableImpersonation";
            case 3: return "secure";
            case 4: return "property";
            // Returns null for any number outside 1 to 4.
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Returns 0 for unknown names, matching the end marker in mergeFrom.
        return number == null ? 0 : number.intValue();
    }

    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("clusterName", 1);
        __fieldMap.put("enableImpersonation", 2);
        __fieldMap.put("secure", 3);
        __fieldMap.put("property", 4);
    }
    
}
