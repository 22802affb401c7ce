/*
 * Holds connection settings for an MSSQL source (host, port as text, username, password,
 * authentication type, fetch size, database and a flag) and serializes them with protostuff. Field
 * numbers 1, 2 and 4 to 9 are used. Number 3 is not assigned here, so data carrying it goes to
 * unknown-field handling on read. The class is its own schema through DEFAULT_INSTANCE, and
 * mergeFrom, writeTo, getFieldName and __fieldMap must agree on the same numbers. toString masks
 * the password, while equals, hashCode and writeTo use it unchanged.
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

/**
 * MSSQL source config
 */
public final class MSSQLConfig extends com.quarinex.dac.model.sources.Source implements Externalizable, Message<MSSQLConfig>, Schema<MSSQLConfig>
{

    public static Schema<MSSQLConfig> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static MSSQLConfig getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    static final MSSQLConfig DEFAULT_INSTANCE = new MSSQLConfig();

    /**
     * writeTo tests this object by reference, so field 9 is skipped only while the flag holds this
     * exact object, as it does from construction until it is set or read.
     */
    static final Boolean DEFAULT_SHOW_ONLY_CONNECTION_DATABASE = new Boolean(false);

    private String hostname;
    /**
     * The port is kept as text and travels as string field 2, not as a number.
     */
    private String port;
    private String username;
    private String password;
    private AuthenticationType authenticationType;
    /**
     * Null means no fetch size was given. It is written as an unsigned 32-bit value only when set.
     */
    private Integer fetchSize;
    private String database;
    private Boolean showOnlyConnectionDatabase = DEFAULT_SHOW_ONLY_CONNECTION_DATABASE;

    public MSSQLConfig()
    {

    }

    // getters and setters

    // hostname

    public String getHostname()
    {
        return hostname;
    }

    public MSSQLConfig setHostname(String hostname)
    {
        this.hostname = hostname;
        return this;
    }

    // port

    public String getPort()
    {
        return port;
    }

    public MSSQLConfig setPort(String port)
    {
        this.port = port;
        return this;
    }

    // username

    public String getUsername()
    {
        return username;
    }

    public MSSQLConfig setUsername(String username)
    {
        this.username = username;
        return this;
    }

    // password

    public String getPassword()
    {
        return password;
    }

    public MSSQLConfig setPassword(String password)
    {
        this.password = password;
        return this;
    }

    // authenticationType

    public AuthenticationType getAuthenticationType()
    {
        return authenticationType;
    }

    public MSSQLConfig setAuthenticationType(AuthenticationType authenticationType)
    {
        this.authenticationType = authenticationType;
        return this;
    }

    // fetchSize
    public Integer getFetchSize() {
        return fetchSize;
    }

    public MSSQLConfig setFetchSize(Integer fetchSize) {
        this.fetchSize = fetchSize;
        return this;
    }

    // database

    public String getDatabase()
    {
        return database;
    }

    public MSSQLConfig setDatabase(String database)
    {
        this.database = database;
        return this;
    }

    // showOnlyConnectionDatabase

    public Boolean getShowOnlyConnectionDatabase()
    {
        return showOnlyConnectionDatabase;
    }

    public MSSQLConfig setShowOnlyConnectionDatabase(Boolean showOnlyConnectionDatabase)
    {
        this.showOnlyConnectionDatabase = showOnlyConnectionDatabase;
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

        MSSQLConfig that = (MSSQLConfig) obj;

        // All eight fields, the password included, take part in equality.
        return
                Objects.equals(hostname, that.hostname) &&
                        Objects.equals(port, that.port) &&
                        Objects.equals(username, that.username) &&
                        Objects.equals(password, that.password) &&
                        Objects.equals(authenticationType, that.authenticationType) &&
                        Objects.equals(fetchSize, that.fetchSize) &&
                        Objects.equals(database, that.database) &&
                        Objects.equals(showOnlyConnectionDatabase, that.showOnlyConnectionDatabase);

    }

    @Override
    public int hashCode() {
        return Objects.hash(
                hostname, port, username, password, authenticationType, fetchSize, database, showOnlyConnectionDatabase);
    }

    @Override
    public String toString() {
        return "MSSQLConfig{" +
                "hostname=" + hostname +
                ", port=" + port +
                ", username=" + username +
                ", password=" + (password == null ? null : "****") +
                ", authenticationType=" + authenticationType +
                ", fetchSize=" + fetchSize +
                ", database=" + database +
                ", showOnlyConnectionDatabase=" + showOnlyConnectionDatabase +
                '}';
    }


    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges one delimited message into this object. Fields absent from the stream keep their
        // current values.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<MSSQLConfig> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    // schema methods

    public MSSQLConfig newMessage()
    {
        return new MSSQLConfig();
    }

    public Class<MSSQLConfig> typeClass()
    {
        return MSSQLConfig.class;
    }

    public String messageName()
    {
        return MSSQLConfig.class.getSimpleName();
    }

    public String messageFullName()
    {
        return MSSQLConfig.class.getName();
    }

    public boolean isInitialized(MSSQLConfig message)
    {
        // No field is required, so an empty message is accepted.
        return true;
    }

    public void mergeFrom(Input input, MSSQLConfig message) throws IOException
    {
        // Reads field numbers until 0, which marks the end of this message.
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
                // There is no case 3: a field-3 tag falls through to the default branch.
                case 4:
                    message.username = input.readString();
                    break;
                case 5:
                    message.password = input.readString();
                    break;
                case 6:
                    // The stream carries the enum's number, which AuthenticationType.valueOf turns
                    // back into a constant. This is the reverse of the number written by writeTo.
                    message.authenticationType = AuthenticationType.valueOf(input.readEnum());
                    break;
                case 7:
                    // Read as an unsigned 32-bit value to match the writeUInt32 call in writeTo.
                    message.fetchSize = input.readUInt32();
                    break;
                case 8:
                    message.database = input.readString();
                    break;
                case 9:
                    // After a read, the flag holds the value from the stream rather than the
                    // default object, so a later writeTo emits it even when it is false.
                    message.showOnlyConnectionDatabase = input.readBool();
                    break;
                default:
                    // Any number not listed above, including 3, is handed to the input's
                    // unknown-field handling, and reading continues.
                    input.handleUnknownField(number, this);
            }
        }
    }


    /**
     * Each non-null field is written once. The false flag marks it as non-repeated, and null
     * fields are simply omitted.
     */
    public void writeTo(Output output, MSSQLConfig message) throws IOException
    {
        if (message.hostname != null) {
            output.writeString(1, message.hostname, false);
        }

        if (message.port != null) {
            output.writeString(2, message.port, false);
        }

        if (message.username != null) {
            output.writeString(4, message.username, false);
        }

        if (message.password != null) {
            output.writeString(5, message.password, false);
        }

        if (message.authenticationType != null) {
            // Writes the constant's number field, so those numbers must stay stable for stored
            // configs to read back.
            output.writeEnum(6, message.authenticationType.number, false);
        }

        if (message.fetchSize != null) {
            output.writeUInt32(7, message.fetchSize, false);
        }

        if (message.database != null) {
            output.writeString(8, message.database, false);
        }

        // Omitted while the flag still holds the default object, so a reader keeps its own initial
        // false.
        if (message.showOnlyConnectionDatabase != null && message.showOnlyConnectionDatabase != DEFAULT_SHOW_ONLY_CONNECTION_DATABASE) {
            output.writeBool(9, message.showOnlyConnectionDatabase, false);
        }
    }

    public String getFieldName(int number)
    {
        // Returns null for 3 and for any other unassigned number.
        switch(number)
        {
            case 1: return "hostname";
            case 2: return "port";
            case 4: return "username";
            case 5: return "password";
            case 6: return "authenticationType";
            case 7: return "fetchSize";
            case 8: return "database";
            case 9: return "showOnlyConnectionDatabase";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // An unknown name gives 0, the value mergeFrom treats as the end of a message.
        return number == null ? 0 : number.intValue();
    }

    /**
     * Filled once by the static block below, with the same numbers as getFieldName.
     */
    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("hostname", 1);
        __fieldMap.put("port", 2);
        __fieldMap.put("username", 4);
        __fieldMap.put("password", 5);
        __fieldMap.put("authenticationType", 6);
        __fieldMap.put("fetchSize", 7);
        __fieldMap.put("database", 8);
        __fieldMap.put("showOnlyConnectionDatabase", 9);
    }

}
