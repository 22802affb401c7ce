/*
 * Holds one backup entry made of a KVStoreInfo and two 64-bit counts, checksum and records, and
 * serializes it with protostuff. The class is its own schema: one shared DEFAULT_INSTANCE is
 * returned by both getSchema and cachedSchema. Its mergeFrom and writeTo read and write the
 * message passed to them, not the instance's own fields. All three fields are required, since
 * isInitialized checks each one and writeTo throws on any null. Java serialization goes through
 * the same schema in GraphIOUtil's length-delimited form.
 */
package com.quarinex.dac.proto.model.backup;

import com.quarinex.datastore.KVStoreInfo;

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
import java.util.HashMap;
import java.util.Objects;

public final  class BackupFileInfo implements Externalizable, Message<BackupFileInfo>, Schema<BackupFileInfo>
{

    public static Schema<BackupFileInfo> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static BackupFileInfo getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Shared schema object. The schema methods act only on their message argument, so this
     * instance's own fields are never read by them.
     */
    static final BackupFileInfo DEFAULT_INSTANCE = new BackupFileInfo();

    
    /**
     * Field 1 on the wire, written as a nested message with KVStoreInfo's schema.
     */
    private KVStoreInfo kvstoreInfo;
    private Long checksum;
    private Long records;

    public BackupFileInfo()
    {
        
    }

    /**
     * Fills all three required fields at once. Nulls are accepted here and are only rejected when
     * the message is written.
     */
    public BackupFileInfo(
        KVStoreInfo kvstoreInfo,
        Long checksum,
        Long records
    )
    {
        this.kvstoreInfo = kvstoreInfo;
        this.checksum = checksum;
        this.records = records;
    }

    // getters and setters

    // kvstoreInfo

    public KVStoreInfo getKvstoreInfo()
    {
        return kvstoreInfo;
    }

    
    public BackupFileInfo setKvstoreInfo(KVStoreInfo kvstoreInfo)
    {
        this.kvstoreInfo = kvstoreInfo;
        return this;
    }

    // checksum

    public Long getChecksum()
    {
        return checksum;
    }

    
    public BackupFileInfo setChecksum(Long checksum)
    {
        this.checksum = checksum;
        return this;
    }

    // records

    public Long getRecords()
    {
        return records;
    }

    
    public BackupFileInfo setRecords(Long records)
    {
        this.records = records;
        return this;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if(obj == null || this.getClass() != obj.getClass())
        {
            return false;
        }
        BackupFileInfo that = (BackupFileInfo) obj;
        return Objects.equals(this.kvstoreInfo, that.kvstoreInfo)
            && Objects.equals(this.checksum, that.checksum)
            && Objects.equals(this.records, that.records);
    }

    @Override
    public int hashCode() {
        return Objects.hash(kvstoreInfo, checksum, records);
    }

    @Override
    public String toString()
    {
        return "BackupFileInfo{" +
            "kvstoreInfo=" + kvstoreInfo +
            ", checksum=" + checksum +
            ", records=" + records +
            '}';
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges a length-delimited message into this instance over its current values.
        // writeExternal must use GraphIOUtil too, or the two sides will not match.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<BackupFileInfo> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    // schema methods

    public BackupFileInfo newMessage()
    {
        return new BackupFileInfo();
    }

    public Class<BackupFileInfo> typeClass()
    {
        return BackupFileInfo.class;
    }

    public String messageName()
    {
        return BackupFileInfo.class.getSimpleName();
    }

    public String messageFullName()
    {
        return BackupFileInfo.class.getName();
    }

    public boolean isInitialized(BackupFileInfo message)
    {
        return
            message.kvstoreInfo != null
            && message.checksum != null
            && message.records != null;
    }

    public void mergeFrom(Input input, BackupFileInfo message) throws IOException
    {
        // Loops until readFieldNumber returns 0, which ends the message. Fields may arrive in any
        // order, and a repeated field 2 or 3 overwrites the earlier value. Field 1 is instead
        // merged into the KVStoreInfo already held, if there is one.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    message.kvstoreInfo = input.mergeObject(message.kvstoreInfo, KVStoreInfo.getSchema());
                    break;

                case 2:
                    message.checksum = input.readInt64();
                    break;

                case 3:
                    message.records = input.readInt64();
                    break;

                default:
                    // Any number other than 1 to 3 is handed to handleUnknownField instead of
                    // being assigned.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    /**
     * Writes fields 1, 2 and 3 in that order and checks each one just before writing it. So if
     * only checksum is null, field 1 is already in the output when UninitializedMessageException
     * is thrown.
     */
    public void writeTo(Output output, BackupFileInfo message) throws IOException
    {
        if(message.kvstoreInfo == null)
            throw new UninitializedMessageException(message);
        output.writeObject(1, message.kvstoreInfo, KVStoreInfo.getSchema(), false);


        if(message.checksum == null)
            throw new UninitializedMessageException(message);
        output.writeInt64(2, message.checksum, false);


        if(message.records == null)
            throw new UninitializedMessageException(message);
        output.writeInt64(3, message.records, false);

    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "kvstoreInfo";
            case 2: return "checksum";
            case 3: return "records";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        // Unknown names map to 0, the same number mergeFrom treats as the end of the message, so 0
        // never names a real field.
        final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
    }

    /**
     * Name-to-number table for getFieldNumber, the inverse of getFieldName. Both must change
     * together when a field is added or renumbered.
     */
    private static final HashMap<String,Integer> __fieldMap = new HashMap<String,Integer>();
    static
    {
        __fieldMap.put("kvstoreInfo", 1);
        __fieldMap.put("checksum", 2);
        __fieldMap.put("records", 3);
    }
}
