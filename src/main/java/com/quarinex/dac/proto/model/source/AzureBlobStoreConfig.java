/*
 * Carries a blob store source's container, account, access key and secure flag, and converts them
 * to and from protostuff's tagged field format. The shared DEFAULT_INSTANCE serves as the schema.
 * writeTo writes only non-null fields under numbers 1 to 4, and mergeFrom reads them back until it
 * sees field number 0. readExternal and writeExternal send Java serialization through the same
 * pair by way of GraphIOUtil.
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

public final class AzureBlobStoreConfig extends com.quarinex.dac.model.sources.Source implements Externalizable, Message<AzureBlobStoreConfig>, Schema<AzureBlobStoreConfig>
{

    public static Schema<AzureBlobStoreConfig> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static AzureBlobStoreConfig getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    static final AzureBlobStoreConfig DEFAULT_INSTANCE = new AzureBlobStoreConfig();
    
    private String container;
    private String account;
    private String accessKey;
    /**
     * Boxed so that null can mean "not set": writeTo then omits field 4, and a read leaves the
     * flag null unless field 4 is present.
     */
    private Boolean secure;

    public AzureBlobStoreConfig()
    {
        
    }

    // getters and setters

    // container

    public String getContainer()
    {
        return container;
    }

    public AzureBlobStoreConfig setContainer(String container)
    {
        this.container = container;
        return this;
    }

    // account

    public String getAccount()
    {
        return account;
    }

    public AzureBlobStoreConfig setAccount(String account)
    {
        this.account = account;
        return this;
    }

    // accessKey

    public String getAccessKey()
    {
        return accessKey;
    }

    public AzureBlobStoreConfig setAccessKey(String accessKey)
    {
        this.accessKey = accessKey;
        return this;
    }

    // secure

    public Boolean getSecure()
    {
        return secure;
    }

    public AzureBlobStoreConfig setSecure(Boolean secure)
    {
        this.secure = secure;
        return this;
    }

    /**
     * Compares all four fields, including accessKey, so two configs that differ only in their key
     * are unequal. hashCode uses the same four fields.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        final AzureBlobStoreConfig that = (AzureBlobStoreConfig) obj;
        return Objects.equals(this.container, that.container) &&
                Objects.equals(this.account, that.account) &&
                Objects.equals(this.accessKey, that.accessKey) &&
                Objects.equals(this.secure, that.secure);
    }

    @Override
    public int hashCode() {
        return Objects.hash(
                this.container,
                this.account,
                this.accessKey,
                this.secure);
    }

    @Override
    public String toString() {
        final StringBuilder buf = new StringBuilder()
                .append("AzureBlobStoreConfig{");
        buf.append("container=").append(container);
        buf.append(", ").append("account=").append(account);
        // A set access key prints as four asterisks and an unset one as null, so the output shows
        // whether a key exists but not its value.
        buf.append(", ").append("accessKey=").append(accessKey == null ? null : "****");
        buf.append(", ").append("secure=").append(secure);
        return buf.append("}").toString();
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges a length-delimited message from the stream into this object, so fields missing
        // from the stream keep their current values.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    @Override
    public Schema<AzureBlobStoreConfig> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    @Override
    public AzureBlobStoreConfig newMessage()
    {
        return new AzureBlobStoreConfig();
    }

    @Override
    public Class<AzureBlobStoreConfig> typeClass()
    {
        return AzureBlobStoreConfig.class;
    }

    @Override
    public String messageName()
    {
        return AzureBlobStoreConfig.class.getSimpleName();
    }

    @Override
    public String messageFullName()
    {
        return AzureBlobStoreConfig.class.getName();
    }

    @Override
    public boolean isInitialized(AzureBlobStoreConfig message)
    {
        // No field is required, so any config counts as complete.
        return true;
    }

    @Override
    public void mergeFrom(Input input, AzureBlobStoreConfig message) throws IOException
    {
        // Every field here is a string or a boolean, so each field read overwrites the current
        // value, and fields missing from the input keep what the target already held.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    message.container = input.readString();
                    break;

                case 2:
                    message.account = input.readString();
                    break;

                case 3:
                    message.accessKey = input.readString();
                    break;

                case 4:
                    message.secure = input.readBool();
                    break;

                default:
                    // Numbers other than 1 to 4 are handed to handleUnknownField instead of
                    // failing the read.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    @Override
    public void writeTo(Output output, AzureBlobStoreConfig message) throws IOException
    {
        if(message.container != null)
             output.writeString(1, message.container, false);

        if(message.account != null)
             output.writeString(2, message.account, false);

        if(message.accessKey != null)
             output.writeString(3, message.accessKey, false);

        // writeBool takes a primitive boolean, so this null check is what keeps an unset flag from
        // being unboxed.
        if(message.secure != null)
             output.writeBool(4, message.secure, false);
    }

    @Override
    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "container";
            case 2: return "account";
            case 3: return "accessKey";
            case 4: return "secure";
            default: return null;
        }
    }

    @Override
    public int getFieldNumber(String name)
    {
        // Names not in __fieldMap give 0, the number mergeFrom treats as the end of a message.
        final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
    }

    /**
     * Must map each name to the same number as getFieldName, mergeFrom and writeTo, or data
     * already written would read into the wrong field.
     */
    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("container", 1);
        __fieldMap.put("account", 2);
        __fieldMap.put("accessKey", 3);
        __fieldMap.put("secure", 4);
    }
}
