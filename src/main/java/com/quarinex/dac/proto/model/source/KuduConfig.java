/*
 * Holds a Kudu source's list of master addresses and serializes it with protostuff as repeated
 * string field 1. The class is its own schema: DEFAULT_INSTANCE is returned by getSchema and
 * cachedSchema. mergeFrom appends each field-1 string to the message's list, and writeTo emits one
 * field-1 entry per non-null address. Java serialization runs through GraphIOUtil, with the object
 * acting as its own schema.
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
 * Kudu source config

 */
public final class KuduConfig extends com.quarinex.dac.model.sources.Source implements Externalizable, Message<KuduConfig>, Schema<KuduConfig>
{

    public static Schema<KuduConfig> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static KuduConfig getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    static final KuduConfig DEFAULT_INSTANCE = new KuduConfig();

    
    /**
     * Stays null until it is set or until the first field-1 value is read. A null list and an
     * empty list both write nothing, and reading that back leaves the field null.
     */
    private List<String> masterAddress;

    public KuduConfig()
    {
        
    }

    // getters and setters

    // masterAddress

    public List<String> getMasterAddressList()
    {
        return masterAddress;
    }

    public KuduConfig setMasterAddressList(List<String> masterAddress)
    {
        this.masterAddress = masterAddress;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj)
        return true;
      if (obj == null || getClass() != obj.getClass())
        return false;

      KuduConfig that = (KuduConfig) obj;

      return
        Objects.equals(masterAddress, that.masterAddress);

    }

    @Override
    public int hashCode() {
      return Objects.hash(
        masterAddress);
    }

    @Override
    public String toString() {
      return "KuduConfig{" +
        "masterAddress=" + masterAddress +
           '}';
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges one delimited message into this object, so addresses from the stream are appended
        // after any already present.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<KuduConfig> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    // schema methods

    public KuduConfig newMessage()
    {
        return new KuduConfig();
    }

    public Class<KuduConfig> typeClass()
    {
        return KuduConfig.class;
    }

    public String messageName()
    {
        return KuduConfig.class.getSimpleName();
    }

    public String messageFullName()
    {
        return KuduConfig.class.getName();
    }

    public boolean isInitialized(KuduConfig message)
    {
        return true;
    }

    public void mergeFrom(Input input, KuduConfig message) throws IOException
    {
        // Loops until readFieldNumber returns 0, the end of this message. Every number other than
        // 1 is handed to handleUnknownField.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    // The list is created on the first value, and each field-1 occurrence appends
                    // one address. Reading "a" then "b" into a message holding ["x"] gives ["x",
                    // "a", "b"].
                    if(message.masterAddress == null)
                        message.masterAddress = new ArrayList<String>();
                    message.masterAddress.add(input.readString());
                    break;
                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, KuduConfig message) throws IOException
    {
        if(message.masterAddress != null)
        {
            for(String masterAddress : message.masterAddress)
            {
                // Null addresses are skipped, so [x, null, y] round-trips as [x, y]. The true flag
                // marks field 1 as repeated.
                if(masterAddress != null)
                    output.writeString(1, masterAddress, true);
            }
        }

    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "masterAddress";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Returns 0 for any name other than masterAddress.
        return number == null ? 0 : number.intValue();
    }

    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("masterAddress", 1);
    }
    
}
