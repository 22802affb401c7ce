/*
 * Refers to a dataset by path, with an optional version string, and serializes the reference with
 * protostuff. The class is its own schema through the shared default instance. Only the path is
 * required: isInitialized checks it, the constructor takes only the path, and writeTo leaves out
 * the version when it is null. mergeFrom fills path and version from fields 1 and 2.
 */
package com.quarinex.dac.proto.model.dataset;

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
 * name based dataset reference
 * TODO: API to resolve?
 */
public final class NameDatasetRef implements Externalizable, Message<NameDatasetRef>, Schema<NameDatasetRef>
{

    public static Schema<NameDatasetRef> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static NameDatasetRef getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returned as the schema by getSchema, getDefaultInstance and cachedSchema. The schema methods
     * read and write only their message argument.
     */
    static final NameDatasetRef DEFAULT_INSTANCE = new NameDatasetRef();

    private String datasetPath;
    private String datasetVersion;

    public NameDatasetRef()
    {
        
    }

    /**
     * Takes only the required path. The version stays null until it is set, and a null version
     * writes no field.
     */
    public NameDatasetRef(
        String datasetPath
    )
    {
        this.datasetPath = datasetPath;
    }

    // getters and setters

    // datasetPath

    public String getDatasetPath()
    {
        return datasetPath;
    }

    public NameDatasetRef setDatasetPath(String datasetPath)
    {
        this.datasetPath = datasetPath;
        return this;
    }

    // datasetVersion

    public String getDatasetVersion()
    {
        return datasetVersion;
    }

    public NameDatasetRef setDatasetVersion(String datasetVersion)
    {
        this.datasetVersion = datasetVersion;
        return this;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges the stream into this object, so a version absent from the input keeps any value
        // set before.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<NameDatasetRef> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    // schema methods

    public NameDatasetRef newMessage()
    {
        return new NameDatasetRef();
    }

    public Class<NameDatasetRef> typeClass()
    {
        return NameDatasetRef.class;
    }

    public String messageName()
    {
        return NameDatasetRef.class.getSimpleName();
    }

    public String messageFullName()
    {
        return NameDatasetRef.class.getName();
    }

    public boolean isInitialized(NameDatasetRef message)
    {
        // A reference with a path and no version is initialized.
        return
            message.datasetPath != null;
    }


    public void mergeFrom(Input input, NameDatasetRef message) throws IOException
    {
        // Reads until field number 0. A repeated field 1 or 2 overwrites the earlier value, so the
        // last one read wins.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    message.datasetPath = input.readString();
                    break;
                case 2:
                    message.datasetVersion = input.readString();
                    break;
                default:
                    // Other field numbers are skipped by the input instead of failing the read.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, NameDatasetRef message) throws IOException
    {
        // The path is checked before anything is written, so a null path throws with nothing from
        // this message in the output.
        if(message.datasetPath == null)
            throw new UninitializedMessageException(message);
        output.writeString(1, message.datasetPath, false);

        // The version is optional: null writes no field 2, so reading the result back leaves the
        // version null.
        if(message.datasetVersion != null)
            output.writeString(2, message.datasetVersion, false);
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "datasetPath";
            case 2: return "datasetVersion";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        // Returns 0 for names other than datasetPath and datasetVersion.
        final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
    }

    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("datasetPath", 1);
        __fieldMap.put("datasetVersion", 2);
    }
    
    
    @Override
    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (obj == null || obj.getClass() != getClass()) {
        return false;
      }
      NameDatasetRef that = (NameDatasetRef) obj;
      // A null version and any non-null version compare unequal. The same path with and without a
      // version, or at two versions, gives different references.
      return
          Objects.equals(this.datasetPath, that.datasetPath) 
        && Objects.equals(this.datasetVersion, that.datasetVersion);
    }

    @Override
    public int hashCode() {
      return Objects.hash(datasetPath, datasetVersion);
    }
    
    @Override
    public String toString() {
      return "NameDatasetRef{datasetPath=" + datasetPath + ", datasetVersion=" + datasetVersion + '}';
    }
}
