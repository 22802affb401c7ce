/*
 * Holds the settings for a Hive source (host, port, SASL flag, principal and a list of Property
 * entries) and serializes them with protostuff under field numbers 1 to 5. The class is both
 * message and schema. The shared DEFAULT_INSTANCE answers getSchema and cachedSchema, and its
 * mergeFrom and writeTo act only on the message passed in. Java serialization goes through
 * GraphIOUtil, with the object acting as its own schema. Null fields, and port or enableSasl while
 * they still hold their default objects, are left out of the output, so a reader falls back on the
 * field initializers.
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
 * Hive source config

 */
public final class HiveConfig extends com.quarinex.dac.model.sources.Source implements Externalizable, Message<HiveConfig>, Schema<HiveConfig>
{

    public static Schema<HiveConfig> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static HiveConfig getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * One shared instance can serve every read and write because the schema methods use only their
     * message argument and never this object's fields.
     */
    static final HiveConfig DEFAULT_INSTANCE = new HiveConfig();

    /**
     * writeTo compares against these objects by reference, so port or enableSasl is skipped only
     * while the field holds this very object, as it does after construction.
     */
    static final Integer DEFAULT_PORT = new Integer(9083);
    static final Boolean DEFAULT_ENABLE_SASL = new Boolean(false);
    
    private String hostname;
    /**
     * Starts at DEFAULT_PORT, so a message that never sets port and never reads field 2 reports
     * 9083.
     */
    private Integer port = DEFAULT_PORT;
    private Boolean enableSasl = DEFAULT_ENABLE_SASL;
    private String kerberosPrincipal;
    /**
     * Stays null until it is set or until mergeFrom reads the first field-5 entry.
     */
    private List<Property> property;

    public HiveConfig()
    {
        
    }

    // getters and setters

    // hostname

    public String getHostname()
    {
        return hostname;
    }

    public HiveConfig setHostname(String hostname)
    {
        this.hostname = hostname;
        return this;
    }

    // port

    public Integer getPort()
    {
        return port;
    }

    public HiveConfig setPort(Integer port)
    {
        this.port = port;
        return this;
    }

    // enableSasl

    public Boolean getEnableSasl()
    {
        return enableSasl;
    }

    public HiveConfig setEnableSasl(Boolean enableSasl)
    {
        this.enableSasl = enableSasl;
        return this;
    }

    // kerberosPrincipal

    public String getKerberosPrincipal()
    {
        return kerberosPrincipal;
    }

    public HiveConfig setKerberosPrincipal(String kerberosPrincipal)
    {
        this.kerberosPrincipal = kerberosPrincipal;
        return this;
    }

    // property

    public List<Property> getPropertyList()
    {
        // Returns the field's own list (or null), so changes made through it show up in equals,
        // hashCode and the next writeTo.
        return property;
    }

    public HiveConfig setPropertyList(List<Property> property)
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

      HiveConfig that = (HiveConfig) obj;

      // Objects.equals treats null as equal to null, and the property lists compare element by
      // element in order.
      return
        Objects.equals(hostname, that.hostname) &&
        Objects.equals(port, that.port) &&
        Objects.equals(enableSasl, that.enableSasl) &&
        Objects.equals(kerberosPrincipal, that.kerberosPrincipal) &&
        Objects.equals(property, that.property);

    }

    @Override
    public int hashCode() {
      // Hashes the same five fields that equals compares, so equal configs hash alike.
      return Objects.hash(
        hostname, port, enableSasl, kerberosPrincipal, property);
    }

    @Override
    public String toString() {
      return "HiveConfig{" +
        "hostname=" + hostname +
         ", port=" + port +
         ", enableSasl=" + enableSasl +
         ", kerberosPrincipal=" + kerberosPrincipal +
         ", property=" + property +
           '}';
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Reads one length-delimited message and merges it into this object: fields absent from
        // the stream keep their values, and property entries are appended.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<HiveConfig> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    // schema methods

    public HiveConfig newMessage()
    {
        return new HiveConfig();
    }

    public Class<HiveConfig> typeClass()
    {
        return HiveConfig.class;
    }

    public String messageName()
    {
        return HiveConfig.class.getSimpleName();
    }

    public String messageFullName()
    {
        return HiveConfig.class.getName();
    }

    public boolean isInitialized(HiveConfig message)
    {
        return true;
    }

    public void mergeFrom(Input input, HiveConfig message) throws IOException
    {
        // readFieldNumber yields the next field number, and the loop ends only when it yields 0,
        // the end of this message.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    message.hostname = input.readString();
                    break;
                case 2:
                    message.port = input.readInt32();
                    break;
                case 3:
                    message.enableSasl = input.readBool();
                    break;
                case 4:
                    message.kerberosPrincipal = input.readString();
                    break;
                case 5:
                    // The list is created on the first element. Each field-5 occurrence appends
                    // one Property, so merging into a message that already has entries keeps the
                    // old ones first.
                    if(message.property == null)
                        message.property = new ArrayList<Property>();
                    // Passing null lets the Property schema build a fresh instance for the nested
                    // message.
                    message.property.add(input.mergeObject(null, Property.getSchema()));
                    break;
                default:
                    // Numbers outside 1 to 5 go to the input's unknown-field handling and do not
                    // stop the loop.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, HiveConfig message) throws IOException
    {
        // Each optional field is written only when non-null. The false flag marks it as a single,
        // non-repeated value.
        if(message.hostname != null)
             output.writeString(1, message.hostname, false);

        if(message.port != null && message.port != DEFAULT_PORT)
             output.writeInt32(2, message.port, false);

        if(message.enableSasl != null && message.enableSasl != DEFAULT_ENABLE_SASL)
             output.writeBool(3, message.enableSasl, false);

        if(message.kerberosPrincipal != null)
             output.writeString(4, message.kerberosPrincipal, false);

        // Each non-null element is written as its own field-5 nested message with the repeated
        // flag set. Null elements are dropped, so [a, null, b] reads back as [a, b].
        if(message.property != null)
        {
            for(Property property : message.property)
            {
                if(property != null)
                    output.writeObject(5, property, Property.getSchema(), true);
            }
        }

    }

    public String getFieldName(int number)
    {
        // Maps numbers to the same names as __fieldMap, and returns null for any number outside 1
        // to 5.
        switch(number)
        {
            case 1: return "hostname";
            case 2: return "port";
            case 3: return "enableSasl";
            case 4: return "kerberosPrincipal";
            case 5: return "property";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // An unknown name gives 0, the same number mergeFrom treats as the end of a message.
        return number == null ? 0 : number.intValue();
    }

    /**
     * Filled once by the static block below, as the inverse of getFieldName.
     */
    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("hostname", 1);
        __fieldMap.put("port", 2);
        __fieldMap.put("enableSasl", 3);
        __fieldMap.put("kerberosPrincipal", 4);
        __fieldMap.put("property", 5);
    }
    
}
