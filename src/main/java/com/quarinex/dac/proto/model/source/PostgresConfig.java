/*
 * Holds seven optional settings for a source (host name, port, database name, username, password,
 * an authentication type and a fetch size) and serializes them with protostuff, acting as its own
 * schema. The shared DEFAULT_INSTANCE is what getSchema and cachedSchema return, and its schema
 * methods work only on the message passed to them. writeTo emits each non-null field under numbers
 * 1 to 7, and mergeFrom reads numbered fields back into the target until the input reports 0, so
 * settings absent from the input keep their previous values. writeExternal and readExternal route
 * Java serialization through the same schema.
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

public final class PostgresConfig extends com.quarinex.dac.model.sources.Source implements Externalizable, Message<PostgresConfig>, Schema<PostgresConfig>
{

    public static Schema<PostgresConfig> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static PostgresConfig getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * One shared, mutable object serves as schema and default message; getSchema,
     * getDefaultInstance and cachedSchema all return this instance.
     */
    static final PostgresConfig DEFAULT_INSTANCE = new PostgresConfig();
    

    private String hostname;
    /**
     * A string rather than a number, so no range or format check happens here; it travels as field
     * 2 via writeString.
     */
    private String port;
    /**
     * Sent as field 3, the number other configs in this package may give a different setting.
     */
    private String databaseName;
    private String username;
    /**
     * Serialized as a plain string under field 5; toString is the only place it is masked.
     */
    private String password;
    private AuthenticationType authenticationType;
    /**
     * Boxed so null means unset; written as an unsigned 32-bit integer under field 7.
     */
    private Integer fetchSize;

    /**
     * Externalizable needs this public no-arg constructor to create the object before readExternal
     * fills it, and newMessage calls it; all fields begin null.
     */
    public PostgresConfig()
    {
        
    }

    // getters and setters

    // hostname

    public String getHostname()
    {
        return hostname;
    }

    /**
     * Setters return this for chaining, e.g. new
     * PostgresConfig().setDatabaseName("sales").setPort("5432").
     */
    public PostgresConfig setHostname(String hostname)
    {
        this.hostname = hostname;
        return this;
    }

    // port

    public String getPort()
    {
        return port;
    }

    public PostgresConfig setPort(String port)
    {
        this.port = port;
        return this;
    }

    // databaseName

    public String getDatabaseName()
    {
        return databaseName;
    }

    public PostgresConfig setDatabaseName(String databaseName)
    {
        this.databaseName = databaseName;
        return this;
    }

    // username

    public String getUsername()
    {
        return username;
    }

    public PostgresConfig setUsername(String username)
    {
        this.username = username;
        return this;
    }

    // password

    public String getPassword()
    {
        return password;
    }

    public PostgresConfig setPassword(String password)
    {
        this.password = password;
        return this;
    }

    // authenticationType

    public AuthenticationType getAuthenticationType()
    {
        return authenticationType;
    }

    public PostgresConfig setAuthenticationType(AuthenticationType authenticationType)
    {
        this.authenticationType = authenticationType;
        return this;
    }

    // fetchSize

    public Integer getFetchSize()
    {
        return fetchSize;
    }

    public PostgresConfig setFetchSize(Integer fetchSize)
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
        PostgresConfig that = (PostgresConfig) obj;
        // Compares all seven fields including password, so configs differing only in password are
        // unequal, and hashCode uses the same seven fields so equal configs hash alike.
        return Objects.equals(this.hostname, that.hostname)
            && Objects.equals(this.port, that.port)
            && Objects.equals(this.databaseName, that.databaseName)
            && Objects.equals(this.username, that.username)
            && Objects.equals(this.password, that.password)
            && Objects.equals(this.authenticationType, that.authenticationType)
            && Objects.equals(this.fetchSize, that.fetchSize);
    }

    @Override
    public int hashCode() {
        return Objects.hash(hostname, port, databaseName, username, password, authenticationType, fetchSize);
    }

    @Override
    public String toString() {
        // A set password appears as "****" and an unset one as null, so its value is not printed;
        // the other fields appear as stored.
        return "PostgresConfig{" +
            "hostname=" + this.hostname +
            ", port=" + this.port +
            ", databaseName=" + this.databaseName +
            ", username=" + this.username +
            ", password=" + (this.password == null ? null : "****") +
            ", authenticationType=" + this.authenticationType +
            ", fetchSize=" + this.fetchSize +
        '}';
    }

// java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges a length-delimited stream into this object; fields missing from the stream are
        // left as they were.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

// message method

    public Schema<PostgresConfig> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

// schema methods

    public PostgresConfig newMessage()
    {
        return new PostgresConfig();
    }

    public Class<PostgresConfig> typeClass()
    {
        return PostgresConfig.class;
    }

    public String messageName()
    {
        return PostgresConfig.class.getSimpleName();
    }

    public String messageFullName()
    {
        return PostgresConfig.class.getName();
    }

    /**
     * Nothing is required, so a config with every setting null is accepted.
     */
    public boolean isInitialized(PostgresConfig message)
    {
        return true;
    }

    /**
     * readFieldNumber returns 0 at the end of the message and the loop stops there; each
     * recognised number overwrites its field, so a duplicate number leaves the last value read.
     */
    public void mergeFrom(Input input, PostgresConfig message) throws IOException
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
                    message.databaseName = input.readString();
                    break;
                case 4:
                    message.username = input.readString();
                    break;
                case 5:
                    message.password = input.readString();
                    break;
                case 6:
                    // The enum is read as its wire number and mapped back to a constant by
                    // AuthenticationType.valueOf, mirroring writeTo, which sends the constant's
                    // number field.
                    message.authenticationType = AuthenticationType.valueOf(input.readEnum());
                    break;
                case 7:
                    message.fetchSize = input.readUInt32();
                    break;
                // Any number outside 1 to 7 is handed back to the input instead of being stored.
                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }


    /**
     * Example: with databaseName "sales" and username "app" set and the rest null, only fields 3
     * and 4 are written; reading them into a new instance restores both and leaves the other five
     * null.
     */
    public void writeTo(Output output, PostgresConfig message) throws IOException
    {
        if(message.hostname != null)
             output.writeString(1, message.hostname, false);

        if(message.port != null)
             output.writeString(2, message.port, false);

        if(message.databaseName != null)
             output.writeString(3, message.databaseName, false);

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
     * Gives null for numbers outside 1 to 7, including 0.
     */
    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "hostname";
            case 2: return "port";
            case 3: return "databaseName";
            case 4: return "username";
            case 5: return "password";
            case 6: return "authenticationType";
            case 7: return "fetchSize";
            default: return null;
        }
    }

    /**
     * Example: "databaseName" gives 3; an unknown or differently cased name such as "databasename"
     * gives 0, the number mergeFrom reads as end of message.
     */
    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
    }

    /**
     * Built once in the static block; the pairs here must match getFieldName, mergeFrom and
     * writeTo, or name-based and number-based lookups would disagree.
     */
    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("hostname", 1);
        __fieldMap.put("port", 2);
        __fieldMap.put("databaseName", 3);
        __fieldMap.put("username", 4);
        __fieldMap.put("password", 5);
        __fieldMap.put("authenticationType", 6);
        __fieldMap.put("fetchSize", 7);
    }
    
}
