/*
 * Records one required table name as a protostuff message that is its own schema, through the
 * shared DEFAULT_INSTANCE. The name is set through the constructor or setter, or read from tag 1
 * by mergeFrom. writeTo throws when the name is null, and isInitialized reports the same
 * condition, so callers can test before serializing. readExternal and writeExternal carry the
 * message through Java serialization as a length-delimited protostuff payload.
 */
package com.quarinex.datastore;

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
import java.util.Objects;

/**
 * Written for this library: the info of a key-value store table of the larger program's datastore, with only the members this model uses.
 */
public final class KVStoreInfo implements Externalizable, Message<KVStoreInfo>, Schema<KVStoreInfo>
{

    public static Schema<KVStoreInfo> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static KVStoreInfo getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    static final KVStoreInfo DEFAULT_INSTANCE = new KVStoreInfo();

    
    /**
     * Tag 1 and the only field. Null counts as unset and blocks serialization.
     */
    private String tablename;

    public KVStoreInfo()
    {
        
    }

    /**
     * Same as new KVStoreInfo().setTablename(tablename); the argument is not checked.
     */
    public KVStoreInfo(
        String tablename
    )
    {
        this.tablename = tablename;
    }

    // getters and setters

    // tablename

    public String getTablename()
    {
        return tablename;
    }

    public KVStoreInfo setTablename(String tablename)
    {
        this.tablename = tablename;
        return this;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        KVStoreInfo that = (KVStoreInfo) obj;
        // Two instances are equal exactly when their table names are equal, with null equal to
        // null.
        return Objects.equals(this.tablename, that.tablename);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(
            this.tablename
        );
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder("KVStoreInfo{");
        // For example, KVStoreInfo{tablename=jobs}.
        builder.append("tablename=").append(tablename);
        builder.append('}');
        return builder.toString();
    }

    // java serialization

    @Override
    public void readExternal(ObjectInput in) throws IOException
    {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
        // Throws UninitializedMessageException, raised by writeTo, when the table name is unset.
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<KVStoreInfo> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    // schema methods

    @Override
    public KVStoreInfo newMessage()
    {
        return new KVStoreInfo();
    }

    public Class<KVStoreInfo> typeClass()
    {
        return KVStoreInfo.class;
    }

    public String messageName()
    {
        return KVStoreInfo.class.getSimpleName();
    }

    public String messageFullName()
    {
        return KVStoreInfo.class.getName();
    }

    public boolean isInitialized(KVStoreInfo message)
    {
        // Tests the same condition writeTo enforces, so true here means writeTo will not throw for
        // a missing field.
        return message.tablename != null;
    }

    public void mergeFrom(Input input, KVStoreInfo message) throws IOException
    {
        // Reads tags until 0. Tag 1 replaces the current name, and other tags go to the input's
        // unknown-field handler.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    message.tablename = input.readString();
                    break;
                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, KVStoreInfo message) throws IOException
    {
        // Checked before any output, so writeTo emits nothing for this message before throwing.
        if(message.tablename == null)
            throw new UninitializedMessageException(message);
        output.writeString(1, message.tablename, false);
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "tablename";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Returns 0 for names other than "tablename"; 0 cannot be a real tag.
        return number == null ? 0 : number.intValue();
    }

    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("tablename", 1);
    }
    
}
