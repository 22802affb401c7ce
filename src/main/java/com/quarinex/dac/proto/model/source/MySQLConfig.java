/*
 * A MySQL source configuration that also acts as its own protostuff schema, so the class both
 * stores the connection settings and encodes them. writeTo and mergeFrom use tags 1, 2 and 4 to 7,
 * and tag 3 is not used by any field. getFieldName and __fieldMap repeat the same name-to-tag
 * pairs and must change together with the read and write code. The Externalizable methods send
 * Java serialization through this schema as well.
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
import java.util.HashMap;
import java.util.Objects;

/**
 * MySQL config
 */
public final class MySQLConfig extends com.quarinex.dac.model.sources.Source implements Externalizable, Message<MySQLConfig>, Schema<MySQLConfig>
{

    public static Schema<MySQLConfig> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static MySQLConfig getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Shared instance that getSchema, getDefaultInstance and cachedSchema all return; the schema
     * methods read only their message argument, so one instance is enough.
     */
    static final MySQLConfig DEFAULT_INSTANCE = new MySQLConfig();

    private String hostname;
    /**
     * The port is kept as text and goes through writeString and readString, so no number check
     * happens here.
     */
    private String port;
    private String username;
    private String password;
    private AuthenticationType authenticationType;
    /**
     * Encoded as an unsigned 32-bit value on both sides; writeTo and mergeFrom must keep using the
     * matching unsigned calls.
     */
    private Integer fetchSize;

    public MySQLConfig()
    {
        
    }

    // getters and setters

    /**
     * MySQL server hostname
     */
    public String getHostname()
    {
        return hostname;
    }

    public MySQLConfig setHostname(String hostname)
    {
        this.hostname = hostname;
        return this;
    }

    /**
     * MySQL server port
     */
    public String getPort()
    {
        return port;
    }

    public MySQLConfig setPort(String port)
    {
        this.port = port;
        return this;
    }

    /**
     * Username to use to authenticate
     */
    public String getUsername()
    {
        return username;
    }

    public MySQLConfig setUsername(String username)
    {
        this.username = username;
        return this;
    }

    /**
     * Password to use to authenticate
     */
    public String getPassword()
    {
        return password;
    }

    public MySQLConfig setPassword(String password)
    {
        this.password = password;
        return this;
    }

    /**
     * Authentication type to use
     */
    public AuthenticationType getAuthenticationType()
    {
        return authenticationType;
    }

    public MySQLConfig setAuthenticationType(AuthenticationType authenticationType)
    {
        this.authenticationType = authenticationType;
        return this;
    }

    /**
     * The fetch size
     */
    public Integer getFetchSize()
    {
        return fetchSize;
    }

    public MySQLConfig setFetchSize(Integer fetchSize)
    {
        this.fetchSize = fetchSize;
        return this;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges a length-prefixed message from the stream into this object, with this serving as
        // the schema.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<MySQLConfig> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public MySQLConfig newMessage()
    {
        return new MySQLConfig();
    }

    public Class<MySQLConfig> typeClass()
    {
        return MySQLConfig.class;
    }

    public String messageName()
    {
        return MySQLConfig.class.getSimpleName();
    }

    public String messageFullName()
    {
        return MySQLConfig.class.getName();
    }

    public boolean isInitialized(MySQLConfig message)
    {
      return true;
    }

    public void mergeFrom(Input input, MySQLConfig message) throws IOException
    {
        // Loops over tags until the input returns 0, and a tag that repeats overwrites the earlier
        // value.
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
                    message.port = input.readString();
                    break;
                // The case list jumps from 2 to 4, so tag 3 goes to the default branch like any
                // unknown tag.
                case 4:
                    message.username = input.readString();
                    break;
                case 5:
                    message.password = input.readString();
                    break;
                case 6:
                    message.authenticationType = AuthenticationType.valueOf(input.readEnum());
                    break;
                case 7:
                    // Read as unsigned to match writeUInt32 in writeTo; reading it with readInt32
                    // would not follow the same encoding.
                    message.fetchSize = input.readUInt32();
                    break;
                default:
                    // Unknown tags, including 3, are passed to the input's unknown-field handling
                    // so the read can go on.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, MySQLConfig message) throws IOException
    {
        // Each field is written only when non-null, under the same tags mergeFrom reads, and the
        // false flag marks a single value.
        if(message.hostname != null)
             output.writeString(1, message.hostname, false);

        if(message.port != null)
             output.writeString(2, message.port, false);

        if(message.username != null)
             output.writeString(4, message.username, false);

        if(message.password != null)
             output.writeString(5, message.password, false);

        if(message.authenticationType != null)
             output.writeEnum(6, message.authenticationType.number, false);

        // Written with the unsigned call so it pairs with readUInt32 in mergeFrom.
        if(message.fetchSize != null)
             output.writeUInt32(7, message.fetchSize, false);

    }

    public String getFieldName(int number)
    {
        // Returns null for 3 as well as for unknown numbers, in line with the tag gap.
        switch(number)
        {
            case 1: return "hostname";
            case 2: return "port";
            case 4: return "username";
            case 5: return "password";
            case 6: return "authenticationType";
            case 7: return "fetchSize";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        // Returns 0 for names not in the table, for example "fetchSize" gives 7 and "fetch" gives
        // 0.
        final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
    }

    /**
     * Static table built when the class loads, holding six entries that must match getFieldName.
     */
    private static final HashMap<String,Integer> __fieldMap = new HashMap<String,Integer>();
    static
    {
        __fieldMap.put("hostname", 1);
        __fieldMap.put("port", 2);
        __fieldMap.put("username", 4);
        __fieldMap.put("password", 5);
        __fieldMap.put("authenticationType", 6);
        __fieldMap.put("fetchSize", 7);
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (obj == null || getClass() != obj.getClass()) {
        return false;
      }
      MySQLConfig that = (MySQLConfig) obj;
      // Compares all six fields with null-safe equality, including the password, so two configs
      // that differ only in password are not equal.
      return Objects.equals(this.hostname, that.hostname)
        && Objects.equals(this.port, that.port)
        && Objects.equals(this.username, that.username)
        && Objects.equals(this.password, that.password)
        && Objects.equals(this.authenticationType, that.authenticationType)
        && Objects.equals(this.fetchSize, that.fetchSize);
    }

    @Override
    public int hashCode() {
      return Objects.hash(hostname,
        port,
        username,
        password,
        authenticationType,
        fetchSize
      );
    }

    @Override
    public String toString() {
      // Masks a non-null password as "****" and prints the other fields as they are.
      return "MySQLConfig{"
        + "hostname=" + hostname
        + ", port=" + port
        + ", username=" + username
        + ", password=" + (password == null ? null : "****")
        + ", authenticationType=" + authenticationType
        + ", fetchSize=" + fetchSize + '}';
    }
}
