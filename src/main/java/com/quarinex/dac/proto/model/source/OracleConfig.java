/*
 * Holds seven optional settings for a source (host name, port, instance, username, password, an
 * authentication type and a fetch size) and serializes them with protostuff, serving as its own
 * schema. getSchema and cachedSchema return the shared DEFAULT_INSTANCE, whose schema methods
 * touch only the message argument. writeTo writes each non-null field under numbers 1 to 7, and
 * mergeFrom reads them back into the target until field 0, leaving fields absent from the input
 * unchanged. Java serialization reuses that schema through writeExternal and readExternal, while
 * toString masks the password.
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
import java.util.Objects;

public final class OracleConfig extends com.quarinex.dac.model.sources.Source implements Externalizable, Message<OracleConfig>, Schema<OracleConfig>
{

    public static Schema<OracleConfig> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static OracleConfig getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * A single shared, mutable instance acts as schema and default message; getSchema,
     * getDefaultInstance and cachedSchema all return it.
     */
    static final OracleConfig DEFAULT_INSTANCE = new OracleConfig();
    

    private String hostname;
    /**
     * Kept as a string, so nothing here checks that it is numeric; it is written with writeString
     * like the host name.
     */
    private String port;
    private String instance;
    private String username;
    /**
     * Stored and serialized as a plain string under field 5; only toString hides it.
     */
    private String password;
    private AuthenticationType authenticationType;
    /**
     * Boxed so null can mean unset; on the wire it is field 7, encoded as an unsigned 32-bit
     * integer.
     */
    private Integer fetchSize;

    /**
     * The public no-arg constructor is what Externalizable uses before readExternal and what
     * newMessage returns; all seven fields start null.
     */
    public OracleConfig()
    {
        
    }

    // getters and setters

    // hostname

    public String getHostname()
    {
        return hostname;
    }

    /**
     * Each setter returns this, so a config can be built in one chain such as new
     * OracleConfig().setHostname("db1").setFetchSize(500).
     */
    public OracleConfig setHostname(String hostname)
    {
        this.hostname = hostname;
        return this;
    }

    // port

    public String getPort()
    {
        return port;
    }

    public OracleConfig setPort(String port)
    {
        this.port = port;
        return this;
    }

    // instance

    public String getInstance()
    {
        return instance;
    }

    public OracleConfig setInstance(String instance)
    {
        this.instance = instance;
        return this;
    }

    // username

    public String getUsername()
    {
        return username;
    }

    public OracleConfig setUsername(String username)
    {
        this.username = username;
        return this;
    }

    // password

    public String getPassword()
    {
        return password;
    }

    public OracleConfig setPassword(String password)
    {
        this.password = password;
        return this;
    }

    // authenticationType

    public AuthenticationType getAuthenticationType()
    {
        return authenticationType;
    }

    public OracleConfig setAuthenticationType(AuthenticationType authenticationType)
    {
        this.authenticationType = authenticationType;
        return this;
    }

    // fetchSize

    public Integer getFetchSize()
    {
        return fetchSize;
    }

    public OracleConfig setFetchSize(Integer fetchSize)
    {
        this.fetchSize = fetchSize;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        OracleConfig that = (OracleConfig) obj;
        // All seven fields take part, password included, so two configs that differ only in
        // password are not equal and usually hash differently.
        return Objects.equals(this.hostname, that.hostname)
            && Objects.equals(this.port, that.port)
            && Objects.equals(this.instance, that.instance)
            && Objects.equals(this.username, that.username)
            && Objects.equals(this.password, that.password)
            && Objects.equals(this.authenticationType, that.authenticationType)
            && Objects.equals(this.fetchSize, that.fetchSize);
    }

    @Override
    public int hashCode() {
        return Objects.hash(hostname, port, instance, username, password, authenticationType, fetchSize);
    }

    @Override
    public String toString() {
        // A non-null password is printed as "****" and a null one as null, so its value is not
        // revealed; every other field is printed as stored.
        return "OracleConfig{" +
            "hostname=" + this.hostname +
            ", port=" + this.port +
            ", instance=" + this.instance +
            ", username=" + this.username +
            ", password=" + (this.password == null ? null : "****") +
            ", authenticationType=" + this.authenticationType +
            ", fetchSize=" + this.fetchSize +
        '}';
    }

// java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges a length-delimited stream into this object; fields the stream does not carry keep
        // their current values.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

// message method

    public Schema<OracleConfig> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

// schema methods

    public OracleConfig newMessage()
    {
        return new OracleConfig();
    }

    public Class<OracleConfig> typeClass()
    {
        return OracleConfig.class;
    }

    public String messageName()
    {
        return OracleConfig.class.getSimpleName();
    }

    public String messageFullName()
    {
        return OracleConfig.class.getName();
    }

    /**
     * No field is required, so any mix of null settings passes.
     */
    public boolean isInitialized(OracleConfig message)
    {
        return true;
    }

    /**
     * Reads field numbers until readFieldNumber returns 0, which ends the message; each known
     * number overwrites its field, so a number seen twice keeps the last value.
     */
    public void mergeFrom(Input input, OracleConfig message) throws IOException
    {
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch (number)
            {
                case 0:
                    return;
                case 1:
                    message.hostname = input.readString();
                    break;
                case 2:
                    message.port = input.readString();
                    break;
                case 3:
                    message.instance = input.readString();
                    break;
                case 4:
                    message.username = input.readString();
                    break;
                case 5:
                    message.password = input.readString();
                    break;
                case 6:
                    // The enum arrives as its wire number and is turned back into a constant by
                    // AuthenticationType.valueOf, matching writeTo, which sends the constant's
                    // number field.
                    message.authenticationType = AuthenticationType.valueOf(input.readEnum());
                    break;
                case 7:
                    message.fetchSize = input.readUInt32();
                    break;
                // Numbers outside 1 to 7 are passed back to the input rather than stored.
                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }


    /**
     * Example: with hostname "db1" and fetchSize 500 set and the rest null, only fields 1 and 7
     * are written; merging that into a new instance restores those two and leaves the other five
     * null.
     */
    public void writeTo(Output output, OracleConfig message) throws IOException
    {
        if(message.hostname != null)
             output.writeString(1, message.hostname, false);

        if(message.port != null)
             output.writeString(2, message.port, false);

        if(message.instance != null)
             output.writeString(3, message.instance, false);

        if(message.username != null)
             output.writeString(4, message.username, false);

        if(message.password != null)
             output.writeString(5, message.password, false);

        if(message.authenticationType != null)
             output.writeEnum(6, message.authenticationType.number, false);

        if(message.fetchSize != null)
             output.writeUInt32(7, message.fetchSize, false);
    }

    /**
     * Returns null for any number outside 1 to 7, such as 0 or 8.
     */
    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "hostname";
            case 2: return "port";
            case 3: return "instance";
            case 4: return "username";
            case 5: return "password";
            case 6: return "authenticationType";
            case 7: return "fetchSize";
            default: return null;
        }
    }

    /**
     * Example: "instance" gives 3; an unknown or differently cased name such as "Instance" gives
     * 0, the number mergeFrom treats as end of message.
     */
    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
    }

    /**
     * Filled once in the static block; these pairs must stay in step with getFieldName, mergeFrom
     * and writeTo, or a field would be read, written and named under different numbers.
     */
    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("hostname", 1);
        __fieldMap.put("port", 2);
        __fieldMap.put("instance", 3);
        __fieldMap.put("username", 4);
        __fieldMap.put("password", 5);
        __fieldMap.put("authenticationType", 6);
        __fieldMap.put("fetchSize", 7);
    }
    
}
