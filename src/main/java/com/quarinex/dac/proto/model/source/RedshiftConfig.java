/*
 * Holds five optional settings for a source (a single connection string, username, password, an
 * authentication type and a fetch size) and serializes them with protostuff, acting as its own
 * schema. getSchema and cachedSchema return the shared DEFAULT_INSTANCE, and its schema methods
 * work only on the message argument. Field numbers are 1, 4, 5, 6 and 7, with 2 and 3 left
 * unassigned in mergeFrom, writeTo, getFieldName and the name map alike. writeTo emits only
 * non-null fields, and mergeFrom reads them into the target until field 0, leaving absent ones
 * unchanged; Java serialization goes through the same schema.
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

public final class RedshiftConfig extends com.quarinex.dac.model.sources.Source implements Externalizable, Message<RedshiftConfig>, Schema<RedshiftConfig>
{

    public static Schema<RedshiftConfig> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static RedshiftConfig getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * A single shared, mutable object is both schema and default message; getSchema,
     * getDefaultInstance and cachedSchema all return it.
     */
    static final RedshiftConfig DEFAULT_INSTANCE = new RedshiftConfig();
    

    /**
     * One string stands in place of separate host, port and database fields; it is field 1 on the
     * wire.
     */
    private String connectionString;
    private String username;
    /**
     * Serialized as a plain string under field 5; only toString masks it.
     */
    private String password;
    private AuthenticationType authenticationType;
    /**
     * Boxed so null means unset; encoded as an unsigned 32-bit integer under field 7.
     */
    private Integer fetchSize;

    /**
     * Externalizable requires this public no-arg constructor before readExternal runs, and
     * newMessage uses it; all five fields start null.
     */
    public RedshiftConfig()
    {
        
    }

    // getters and setters

    // connectionString

    public String getConnectionString()
    {
        return connectionString;
    }

    /**
     * Returns this so setters chain, e.g. new
     * RedshiftConfig().setConnectionString(url).setFetchSize(1000).
     */
    public RedshiftConfig setConnectionString(String connectionString)
    {
        this.connectionString = connectionString;
        return this;
    }

    // username

    public String getUsername()
    {
        return username;
    }

    public RedshiftConfig setUsername(String username)
    {
        this.username = username;
        return this;
    }

    // password

    public String getPassword()
    {
        return password;
    }

    public RedshiftConfig setPassword(String password)
    {
        this.password = password;
        return this;
    }

    // authenticationType

    public AuthenticationType getAuthenticationType()
    {
        return authenticationType;
    }

    public RedshiftConfig setAuthenticationType(AuthenticationType authenticationType)
    {
        this.authenticationType = authenticationType;
        return this;
    }

    // fetchSize

    public Integer getFetchSize()
    {
        return fetchSize;
    }

    public RedshiftConfig setFetchSize(Integer fetchSize)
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
        RedshiftConfig that = (RedshiftConfig) obj;
        // All five fields are compared, password included, and hashCode uses the same five, so
        // equal configs hash alike.
        return Objects.equals(this.connectionString, that.connectionString)
            && Objects.equals(this.username, that.username)
            && Objects.equals(this.password, that.password)
            && Objects.equals(this.authenticationType, that.authenticationType)
            && Objects.equals(this.fetchSize, that.fetchSize);
    }

    @Override
    public int hashCode() {
        return Objects.hash(connectionString, username, password, authenticationType, fetchSize);
    }

    @Override
    public String toString() {
        // A set password prints as "****" and an unset one as null, so its value is not shown.
        return "RedshiftConfig{" +
            "connectionString=" + this.connectionString +
            ", username=" + this.username +
            ", password=" + (this.password == null ? null : "****") +
            ", authenticationType=" + this.authenticationType +
            ", fetchSize=" + this.fetchSize +
        '}';
    }

// java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges a length-delimited stream into this object; fields the stream lacks keep their
        // current values.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

// message method

    public Schema<RedshiftConfig> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

// schema methods

    public RedshiftConfig newMessage()
    {
        return new RedshiftConfig();
    }

    public Class<RedshiftConfig> typeClass()
    {
        return RedshiftConfig.class;
    }

    public String messageName()
    {
        return RedshiftConfig.class.getSimpleName();
    }

    public String messageFullName()
    {
        return RedshiftConfig.class.getName();
    }

    /**
     * No field is required, so a config with every setting null is accepted.
     */
    public boolean isInitialized(RedshiftConfig message)
    {
        return true;
    }

    /**
     * Stops when readFieldNumber returns 0; each recognised number overwrites its field, so a
     * duplicate number keeps the last value read.
     */
    public void mergeFrom(Input input, RedshiftConfig message) throws IOException
    {
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch (number)
            {
                case 0:
                    return;
                case 1:
                    message.connectionString = input.readString();
                    break;
                // Numbering jumps from 1 to 4; fields 2 and 3 fall to the default branch like any
                // other unknown number.
                case 4:
                    message.username = input.readString();
                    break;
                case 5:
                    message.password = input.readString();
                    break;
                case 6:
                    // The wire number is mapped back to a constant by AuthenticationType.valueOf,
                    // matching the number field writeTo sends.
                    message.authenticationType = AuthenticationType.valueOf(input.readEnum());
                    break;
                case 7:
                    message.fetchSize = input.readUInt32();
                    break;
                default:
                    // Numbers other than 1, 4, 5, 6 and 7, including 2 and 3, are handed back to
                    // the input and not stored.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    /**
     * Example: with connectionString and fetchSize 1000 set and the rest null, only fields 1 and 7
     * are written; merging that into a new instance restores those two and leaves username,
     * password and authenticationType null.
     */
    public void writeTo(Output output, RedshiftConfig message) throws IOException
    {
        if(message.connectionString != null)
             output.writeString(1, message.connectionString, false);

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
     * Returns null for 2 and 3 as well as for anything outside 1 to 7.
     */
    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "connectionString";
            case 4: return "username";
            case 5: return "password";
            case 6: return "authenticationType";
            case 7: return "fetchSize";
            default: return null;
        }
    }

    /**
     * Example: "username" gives 4 and "connectionString" gives 1; an unknown name gives 0, the
     * value mergeFrom treats as end of message.
     */
    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
    }

    /**
     * Filled once in the static block with the same five numbers used by getFieldName, mergeFrom
     * and writeTo; all four must change together, or a field would be read and written under
     * different numbers.
     */
    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("connectionString", 1);
        __fieldMap.put("username", 4);
        __fieldMap.put("password", 5);
        __fieldMap.put("authenticationType", 6);
        __fieldMap.put("fetchSize", 7);
    }
    
}
