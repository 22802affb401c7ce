/*
 * A MongoDB source configuration that serves as both its own data object and its own protostuff
 * schema, so one class both holds and encodes the settings. Callers fill it through chained
 * setters that each return this. writeTo emits each non-null field under a fixed tag number, and
 * mergeFrom reads tags back until the end marker 0. The tag numbers 1 to 12 used by writeTo,
 * mergeFrom, getFieldName and __fieldMap must stay identical. Java serialization goes through the
 * same schema by way of GraphIOUtil, so both encodings share one wire format.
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

/**
 * Being both Message and Schema lets the shared DEFAULT_INSTANCE act as the schema for every
 * instance, because the schema methods only touch the message argument and never this.
 */
public final class MongoConfig extends com.quarinex.dac.model.sources.Source implements Externalizable, Message<MongoConfig>, Schema<MongoConfig>
{

    /**
     * Returns the shared instance typed as a schema; the static accessors used in writeTo and
     * mergeFrom for nested messages follow the same pattern.
     */
    public static Schema<MongoConfig> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static MongoConfig getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * One instance is shared by getSchema, getDefaultInstance and cachedSchema; setting fields on
     * it would change what every caller of getDefaultInstance sees.
     */
    static final MongoConfig DEFAULT_INSTANCE = new MongoConfig();

    private String username;
    private String password;
    /**
     * Repeated field 3: it stays null until set or until the first host entry is read, and an
     * empty list is never written, so it reads back as null.
     */
    private List<Host> host;
    private String replicaSet;
    /**
     * The wrapper types let null mean absent: writeTo skips null but still writes an explicit
     * false, so false and unset survive a round trip as different values.
     */
    private Boolean useSsl;
    private List<Property> property;
    private AuthenticationType authenticationType;
    private String authDatabase;
    private Integer authenticationTimeoutMillis;
    private List<String> databases;
    private Boolean secondaryReadsOnly;
    private Integer subpartitionSize;

    public MongoConfig()
    {
        
    }

    // getters and setters

    /**
     * Username to use to authenticate
     */
    public String getUsername()
    {
        return username;
    }

    public MongoConfig setUsername(String username)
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

    public MongoConfig setPassword(String password)
    {
        this.password = password;
        return this;
    }

    /**
     * List of host/port
     */
    public List<Host> getHostList()
    {
        return host;
    }

    public MongoConfig setHostList(List<Host> host)
    {
        this.host = host;
        return this;
    }

    /**
     * Replica Set
     */
    public String getReplicaSet()
    {
        return replicaSet;
    }

    public MongoConfig setReplicaSet(String replicaSet)
    {
        this.replicaSet = replicaSet;
        return this;
    }

    /**
     * Whether to enable SSL support
     */
    public Boolean getUseSsl()
    {
        return useSsl;
    }

    public MongoConfig setUseSsl(Boolean useSsl)
    {
        this.useSsl = useSsl;
        return this;
    }

    public List<Property> getPropertyList()
    {
        return property;
    }

    public MongoConfig setPropertyList(List<Property> property)
    {
        this.property = property;
        return this;
    }

    /**
     * Authentication type to use
     */
    public AuthenticationType getAuthenticationType()
    {
        return authenticationType;
    }

    public MongoConfig setAuthenticationType(AuthenticationType authenticationType)
    {
        this.authenticationType = authenticationType;
        return this;
    }

    /**
     * Auth database
     */
    public String getAuthDatabase()
    {
        return authDatabase;
    }

    public MongoConfig setAuthDatabase(String authDatabase)
    {
        this.authDatabase = authDatabase;
        return this;
    }

    /**
     * Auth Timeout Millis
     */
    public Integer getAuthenticationTimeoutMillis()
    {
        return authenticationTimeoutMillis;
    }

    public MongoConfig setAuthenticationTimeoutMillis(Integer authenticationTimeoutMillis)
    {
        this.authenticationTimeoutMillis = authenticationTimeoutMillis;
        return this;
    }

    /**
     * List of databases to enable
     */
    public List<String> getDatabasesList()
    {
        return databases;
    }

    public MongoConfig setDatabasesList(List<String> databases)
    {
        this.databases = databases;
        return this;
    }

    /**
     * Read from secondary servers only
     */
    public Boolean getSecondaryReadsOnly()
    {
        return secondaryReadsOnly;
    }

    public MongoConfig setSecondaryReadsOnly(Boolean secondaryReadsOnly)
    {
        this.secondaryReadsOnly = secondaryReadsOnly;
        return this;
    }

    /**
     * The number of records to go through to create subpartitions
     */
    public Integer getSubpartitionSize()
    {
        return subpartitionSize;
    }

    public MongoConfig setSubpartitionSize(Integer subpartitionSize)
    {
        this.subpartitionSize = subpartitionSize;
        return this;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Reads a length-prefixed protostuff message from the Java stream into this object, with
        // this passed as both the target and the schema; fields read are merged onto current
        // values.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        // Writes this object as one length-prefixed message using its own schema, in the format
        // readExternal expects.
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<MongoConfig> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public MongoConfig newMessage()
    {
        return new MongoConfig();
    }

    public Class<MongoConfig> typeClass()
    {
        return MongoConfig.class;
    }

    public String messageName()
    {
        return MongoConfig.class.getSimpleName();
    }

    public String messageFullName()
    {
        return MongoConfig.class.getName();
    }

    public boolean isInitialized(MongoConfig message)
    {
      // No field is required, so a message with any subset of fields set, including none, counts
      // as complete.
      return true;
    }

    public void mergeFrom(Input input, MongoConfig message) throws IOException
    {
        // Reads tags one at a time until readFieldNumber yields 0; a scalar tag that appears twice
        // overwrites, so the last value wins.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                // Tag 0 marks the end of the message and is the only way out of the loop.
                case 0:
                    return;
                case 1:
                    message.username = input.readString();
                    break;
                case 2:
                    message.password = input.readString();
                    break;
                case 3:
                    // The list is created only when the first element arrives and later elements
                    // are appended, so merging into a message that already has hosts adds to them
                    // and doesn't replace them.
                    if(message.host == null)
                        message.host = new ArrayList<Host>();
                    // Passing null makes mergeObject build a fresh Host for each occurrence, so
                    // two tag-3 entries give a list of two separate hosts in stream order.
                    message.host.add(input.mergeObject(null, Host.getSchema()));
                    break;

                case 4:
                    message.replicaSet = input.readString();
                    break;
                case 5:
                    message.useSsl = input.readBool();
                    break;
                case 6:
                    if(message.property == null)
                        message.property = new ArrayList<Property>();
                    message.property.add(input.mergeObject(null, Property.getSchema()));
                    break;

                case 7:
                    // The wire carries the enum's number, which AuthenticationType.valueOf maps
                    // back to a constant; writeTo sends the constant's number field, so both must
                    // use the same numbering.
                    message.authenticationType = AuthenticationType.valueOf(input.readEnum());
                    break;
                case 8:
                    message.authDatabase = input.readString();
                    break;
                case 9:
                    message.authenticationTimeoutMillis = input.readInt32();
                    break;
                case 10:
                    if(message.databases == null)
                        message.databases = new ArrayList<String>();
                    // Each tag-10 string is one database name, appended in order, so a stream with
                    // "a" then "b" yields the list [a, b].
                    message.databases.add(input.readString());
                    break;
                case 11:
                    message.secondaryReadsOnly = input.readBool();
                    break;
                case 12:
                    message.subpartitionSize = input.readInt32();
                    break;
                default:
                    // Tags outside 1 to 12 go to the input's unknown-field handling instead of
                    // stopping the read.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, MongoConfig message) throws IOException
    {
        // Each field is written only when non-null, and the false flag marks a single value, not
        // an element of a repeated field.
        if(message.username != null)
             output.writeString(1, message.username, false);

        if(message.password != null)
             output.writeString(2, message.password, false);

        if(message.host != null)
        {
            for(Host host : message.host)
            {
                // Null entries in the list are skipped, so a list like [h1, null, h2] reads back
                // as [h1, h2] and no longer equals the original.
                if(host != null)
                    output.writeObject(3, host, Host.getSchema(), true);
            }
        }


        if(message.replicaSet != null)
             output.writeString(4, message.replicaSet, false);

        if(message.useSsl != null)
             output.writeBool(5, message.useSsl, false);

        // Properties are written as nested messages under tag 6, one per non-null entry and each
        // flagged as repeated, matching the append logic in mergeFrom.
        if(message.property != null)
        {
            for(Property property : message.property)
            {
                if(property != null)
                    output.writeObject(6, property, Property.getSchema(), true);
            }
        }


        // Writes the enum's number field, not its name or ordinal.
        if(message.authenticationType != null)
             output.writeEnum(7, message.authenticationType.number, false);

        if(message.authDatabase != null)
             output.writeString(8, message.authDatabase, false);

        if(message.authenticationTimeoutMillis != null)
             output.writeInt32(9, message.authenticationTimeoutMillis, false);

        if(message.databases != null)
        {
            for(String databases : message.databases)
            {
                // Null names are dropped, and each remaining string is written as one repeated
                // tag-10 entry.
                if(databases != null)
                    output.writeString(10, databases, true);
            }
        }


        if(message.secondaryReadsOnly != null)
             output.writeBool(11, message.secondaryReadsOnly, false);

        if(message.subpartitionSize != null)
             output.writeInt32(12, message.subpartitionSize, false);

    }

    /**
     * Maps a tag back to its field name; it returns null for 0 and for any number above 12.
     */
    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "username";
            case 2: return "password";
            case 3: return "host";
            case 4: return "replicaSet";
            case 5: return "useSsl";
            case 6: return "property";
            case 7: return "authenticationType";
            case 8: return "authDatabase";
            case 9: return "authenticationTimeoutMillis";
            case 10: return "databases";
            case 11: return "secondaryReadsOnly";
            case 12: return "subpartitionSize";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        // Unknown names return 0, the same value the read loop treats as the end marker; for
        // example "host" gives 3 and "hosts" gives 0.
        final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
    }

    /**
     * Name-to-tag table filled once when the class loads; it must list the same twelve pairs as
     * getFieldName.
     */
    private static final HashMap<String,Integer> __fieldMap = new HashMap<String,Integer>();
    static
    {
        __fieldMap.put("username", 1);
        __fieldMap.put("password", 2);
        __fieldMap.put("host", 3);
        __fieldMap.put("replicaSet", 4);
        __fieldMap.put("useSsl", 5);
        __fieldMap.put("property", 6);
        __fieldMap.put("authenticationType", 7);
        __fieldMap.put("authDatabase", 8);
        __fieldMap.put("authenticationTimeoutMillis", 9);
        __fieldMap.put("databases", 10);
        __fieldMap.put("secondaryReadsOnly", 11);
        __fieldMap.put("subpartitionSize", 12);
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      // The exact class check means an instance of another Source subtype is never equal to this
      // one, even if its fields look the same.
      if (obj == null || getClass() != obj.getClass()) {
        return false;
      }
      MongoConfig that = (MongoConfig) obj;
      // Lists are compared with List.equals, so order and size matter, and an empty list is not
      // equal to null.
      return Objects.equals(this.username, that.username)
        && Objects.equals(this.password, that.password)
        && Objects.equals(this.host, that.host)
        && Objects.equals(this.replicaSet, that.replicaSet)
        && Objects.equals(this.useSsl, that.useSsl)
        && Objects.equals(this.property, that.property)
        && Objects.equals(this.authenticationType, that.authenticationType)
        && Objects.equals(this.authDatabase, that.authDatabase)
        && Objects.equals(this.authenticationTimeoutMillis, that.authenticationTimeoutMillis)
        && Objects.equals(this.databases, that.databases)
        && Objects.equals(this.secondaryReadsOnly, that.secondaryReadsOnly)
        && Objects.equals(this.subpartitionSize, that.subpartitionSize);
    }

    @Override
    public int hashCode() {
      // Hashes the same twelve fields that equals compares, so equal objects get equal hash codes.
      return Objects.hash(username,
        password,
        host,
        replicaSet,
        useSsl,
        property,
        authenticationType,
        authDatabase,
        authenticationTimeoutMillis,
        databases,
        secondaryReadsOnly,
        subpartitionSize
      );
    }

    @Override
    public String toString() {
      // The password is shown as "****" when set and as null when absent, so logs show whether one
      // was given without showing it.
      return "MongoConfig{"
        + "username=" + username
        + ", password=" + (password == null ? null : "****")
        + ", host=" + host
        + ", replicaSet=" + replicaSet
        + ", useSsl=" + useSsl
        + ", property=" + property
        + ", authenticationType=" + authenticationType
        + ", authDatabase=" + authDatabase
        + ", authenticationTimeoutMillis=" + authenticationTimeoutMillis
        + ", databases=" + databases
        + ", secondaryReadsOnly=" + secondaryReadsOnly
        + ", subpartitionSize=" + subpartitionSize + '}';
    }
}
