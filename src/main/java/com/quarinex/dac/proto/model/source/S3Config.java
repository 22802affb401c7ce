/*
 * Holds S3 source settings (access key and secret, a secure flag, extra bucket names and a list of
 * Property entries) and converts them to and from protostuff's tagged-field format. The class is
 * both the message and its own schema: the shared DEFAULT_INSTANCE answers getSchema and
 * cachedSchema, while writeTo and mergeFrom do the field work for whichever instance they are
 * given. Java serialization goes through readExternal and writeExternal, which hand this object to
 * GraphIOUtil as both message and schema. Field numbers 1 to 5 are fixed in mergeFrom, writeTo,
 * getFieldName and __fieldMap, and all four must stay in step.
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
 * S3 config
 */
public final class S3Config extends com.quarinex.dac.model.sources.Source implements Externalizable, Message<S3Config>, Schema<S3Config>
{

    public static Schema<S3Config> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static S3Config getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * One shared instance is enough as the schema, because the schema methods work only on their
     * arguments and static data.
     */
    static final S3Config DEFAULT_INSTANCE = new S3Config();

    /**
     * Externalizable needs this public no-argument constructor to create an instance before
     * readExternal fills it.
     */
    public S3Config()
    {
        
    }

    private String accessKey;
    private String accessSecret;
    private Boolean secure;
    private List<String> externalBucket;
    private List<Property> property;

    public String getAccessKey()
    {
        return accessKey;
    }

    public S3Config setAccessKey(String accessKey)
    {
        this.accessKey = accessKey;
        return this;
    }

    public String getAccessSecret()
    {
        return accessSecret;
    }

    public S3Config setAccessSecret(String accessSecret)
    {
        this.accessSecret = accessSecret;
        return this;
    }

    public Boolean getSecure()
    {
        return secure;
    }

    public S3Config setSecure(Boolean secure)
    {
        this.secure = secure;
        return this;
    }

    // list getters

    public List<String> getExternalBucketList()
    {
        return externalBucket;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to it show up here and in
     * writeTo, and mergeFrom appends to this same list.
     */
    public S3Config setExternalBucketList(List<String> externalBucket)
    {
        this.externalBucket = externalBucket;
        return this;
    }

    public List<Property> getPropertyList()
    {
        return property;
    }

    public S3Config setPropertyList(List<Property> property)
    {
        this.property = property;
        return this;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null || this.getClass() != obj.getClass())
            return false;

        final S3Config that = (S3Config) obj;
        // Compares only the five fields declared in this class, and lists match only with the same
        // elements in the same order.
        return Objects.equals(this.accessKey, that.accessKey) &&
            Objects.equals(this.accessSecret, that.accessSecret) &&
            Objects.equals(this.secure, that.secure) &&
            Objects.equals(this.externalBucket, that.externalBucket) &&
            Objects.equals(this.property, that.property);
    }

    @Override
    public int hashCode()
    {
       return Objects.hash(this.accessKey, this.accessSecret, this.secure, this.externalBucket, this.property);
    }

    @Override
    public String toString()
    {
        // The secret is never printed: a set value shows as four asterisks and an unset one as
        // null.
        return "S3Config{" +
            "accessKey=" + accessKey +
            ", accessSecret=" + (accessSecret == null ? null : "****") +
            ", secure=" + secure +
            ", externalBucket=" + externalBucket +
            ", property=" + property +
            '}';
    }

    // java serialization

    @Override
    public void readExternal(ObjectInput in) throws IOException
    {
        // Reads a length-prefixed message from the stream and merges it into this instance, so
        // scalar fields the stream carries are overwritten and list entries are appended.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<S3Config> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    // schema methods

    public S3Config newMessage()
    {
        return new S3Config();
    }

    public Class<S3Config> typeClass()
    {
        return S3Config.class;
    }

    public String messageName()
    {
        return S3Config.class.getSimpleName();
    }

    public String messageFullName()
    {
        return S3Config.class.getName();
    }

    /**
     * No field is required, so any instance, even an empty one, counts as complete.
     */
    public boolean isInitialized(S3Config message)
    {
        return true;
    }

    public void mergeFrom(Input input, S3Config message) throws IOException
    {
        // Field numbers are read one at a time until the input returns 0, which marks the end of
        // this message, and numbers may arrive in any order or repeat.
        for (int number = input.readFieldNumber(this);; number = input
            .readFieldNumber(this))
        {
            switch (number)
            {
                case 0:
                    return;
                case 1:
                    message.accessKey = input.readString();
                    break;
                case 2:
                    message.accessSecret = input.readString();
                    break;
                case 3:
                    message.secure = input.readBool();
                    break;
                case 4:
                    // Each occurrence of field 4 carries one bucket name, so "a" then "b" yields
                    // ["a","b"], added after any names already in the list.
                    if (message.externalBucket == null)
                        message.externalBucket = new ArrayList<String>();
                    message.externalBucket.add(input.readString());
                    break;
                case 5:
                    if (message.property == null)
                        message.property = new ArrayList<Property>();
                    // Passing null makes each occurrence build a fresh Property instead of merging
                    // into an earlier one.
                    message.property.add(input.mergeObject(null, Property.getSchema()));
                    break;
                default:
                    // Unrecognized numbers go to the input's handleUnknownField rather than ending
                    // the loop.
                    input.handleUnknownField(number, this);
            }
        }
    }

    public void writeTo(Output output, S3Config message) throws IOException
    {
        // Null fields are left out entirely, so mergeFrom later leaves them unset.
        if (message.accessKey != null)
             output.writeString(1, message.accessKey, false);

        if (message.accessSecret != null)
            output.writeString(2, message.accessSecret, false);

        if (message.secure != null)
            output.writeBool(3, message.secure, false);

        // The list is written as repeated field 4, one entry per element, and a null list writes
        // nothing, so it reads back as null rather than empty.
        if (message.externalBucket != null)
        {
            for (String externalBucket : message.externalBucket)
            {
                // Null elements are dropped, so ["a", null, "b"] reads back as ["a","b"].
                if(externalBucket != null)
                    output.writeString(4, externalBucket, true);
            }
        }

        if (message.property != null)
        {
            for (Property property : message.property)
            {
                if(property != null)
                    output.writeObject(5, property, Property.getSchema(), true);
            }
        }
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "accessKey";
            case 2: return "accessSecret";
            case 3: return "secure";
            case 4: return "externalBucket";
            case 5: return "property";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Unknown names give 0, which no field here uses.
        return number == null ? 0 : number.intValue();
    }

    /**
     * Filled once in the static block below and afterwards only read, by getFieldNumber.
     */
    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("accessKey", 1);
        __fieldMap.put("accessSecret", 2);
        __fieldMap.put("secure", 3);
        __fieldMap.put("externalBucket", 4);
        __fieldMap.put("property", 5);
    }


}
