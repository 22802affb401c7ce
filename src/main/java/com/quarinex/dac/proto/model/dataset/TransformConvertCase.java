/*
 * Holds the settings of a case-conversion transform (a column name, a ConvertCase value, a new
 * column name and a drop flag) and serializes them with protostuff. The class is both the message
 * and its own schema, and the shared DEFAULT_INSTANCE is the schema handed out for every object.
 * Java serialization in readExternal and writeExternal goes through GraphIOUtil, which calls back
 * into mergeFrom and writeTo. The field numbers 1 to 4 must agree across mergeFrom, writeTo,
 * getFieldName and __fieldMap. All four fields are required: isInitialized reports false and
 * writeTo throws if any is null.
 */
package com.quarinex.dac.proto.model.dataset;

import com.quarinex.dac.explore.model.TransformBase;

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

public final
class TransformConvertCase extends TransformBase implements Externalizable, Message<TransformConvertCase>, Schema<TransformConvertCase>
{

    public static Schema<TransformConvertCase> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static TransformConvertCase getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * getSchema, getDefaultInstance and cachedSchema all return this one instance, so it acts as
     * the schema for every TransformConvertCase. The schema methods work on the message argument,
     * not on this object's own fields.
     */
    static final TransformConvertCase DEFAULT_INSTANCE = new TransformConvertCase();

    
    private String columnName;
    private ConvertCase convertCase;
    private String newColumnName;
    private Boolean dropSourceColumn;

    /**
     * Leaves every field null, so the result fails isInitialized until all four setters have run.
     * newMessage uses this constructor, and Externalizable needs it for Java deserialization.
     */
    public TransformConvertCase()
    {
        
    }

    public TransformConvertCase(
        String columnName,
        ConvertCase convertCase,
        String newColumnName,
        Boolean dropSourceColumn
    )
    {
        this.columnName = columnName;
        this.convertCase = convertCase;
        this.newColumnName = newColumnName;
        this.dropSourceColumn = dropSourceColumn;
    }

    // getters and setters

    // columnName

    public String getColumnName()
    {
        return columnName;
    }

    /**
     * Setters return this so calls can be chained, as in new
     * TransformConvertCase().setColumnName(a).setConvertCase(c).
     */
    public TransformConvertCase setColumnName(String columnName)
    {
        this.columnName = columnName;
        return this;
    }

    // convertCase

    public ConvertCase getConvertCase()
    {
        return convertCase;
    }

    public TransformConvertCase setConvertCase(ConvertCase convertCase)
    {
        this.convertCase = convertCase;
        return this;
    }

    // newColumnName

    public String getNewColumnName()
    {
        return newColumnName;
    }

    public TransformConvertCase setNewColumnName(String newColumnName)
    {
        this.newColumnName = newColumnName;
        return this;
    }

    // dropSourceColumn

    public Boolean getDropSourceColumn()
    {
        return dropSourceColumn;
    }

    public TransformConvertCase setDropSourceColumn(Boolean dropSourceColumn)
    {
        this.dropSourceColumn = dropSourceColumn;
        return this;
    }


    /**
     * Two objects are equal only if they have exactly the same class and null-safe equal values in
     * all four fields. hashCode hashes the same four fields, which keeps it consistent with
     * equals.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || this.getClass() != obj.getClass()) {
            return false;
        }
        TransformConvertCase that = (TransformConvertCase) obj;
        return Objects.equals(this.columnName, that.columnName) && Objects.equals(this.convertCase, that.convertCase) && Objects.equals(this.newColumnName, that.newColumnName) && Objects.equals(this.dropSourceColumn, that.dropSourceColumn);
    }

    public int hashCode() {
        return Objects.hash(columnName, convertCase, newColumnName, dropSourceColumn);
    }

    public String toString(){
        return "TransformConvertCase{" +
        "columnName=" + columnName +
        ", convertCase=" + convertCase +
        ", newColumnName=" + newColumnName +
        ", dropSourceColumn=" + dropSourceColumn +
        '}';
    }


    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Reads one length-prefixed message from the stream and merges it into this object, so any
        // field missing from the stream keeps its current value.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        // Goes through writeTo, so a null in any of the four fields makes this throw
        // UninitializedMessageException.
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<TransformConvertCase> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public TransformConvertCase newMessage()
    {
        return new TransformConvertCase();
    }

    public Class<TransformConvertCase> typeClass()
    {
        return TransformConvertCase.class;
    }

    public String messageName()
    {
        return TransformConvertCase.class.getSimpleName();
    }

    public String messageFullName()
    {
        return TransformConvertCase.class.getName();
    }

    public boolean isInitialized(TransformConvertCase message)
    {
        return 
            message.columnName != null
            && message.convertCase != null
            && message.newColumnName != null
            && message.dropSourceColumn != null
            ;
    }

    public void mergeFrom(Input input, TransformConvertCase message) throws IOException
    {
        // Loops until readFieldNumber returns 0, the end of the message. A number seen twice
        // overwrites the earlier value, and numbers other than 1 to 4 are passed to
        // handleUnknownField.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    message.columnName = input.readString();
                    break;
                case 2:
                    // The enum travels as its number (the value writeTo sends from
                    // convertCase.number) and is turned back into a ConvertCase through
                    // ConvertCase.valueOf.
                    message.convertCase = ConvertCase.valueOf(input.readEnum());
                    break;
                case 3:
                    message.newColumnName = input.readString();
                    break;
                case 4:
                    message.dropSourceColumn = input.readBool();
                    break;
                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, TransformConvertCase message) throws IOException
    {
        // Each field is checked just before it is written. If, say, convertCase is null, field 1
        // is already in the output when the exception is thrown.
        if(message.columnName == null)
            throw new UninitializedMessageException(message);
        output.writeString(1, message.columnName, false);

        if(message.convertCase == null)
            throw new UninitializedMessageException(message);
        output.writeEnum(2, message.convertCase.number, false);

        if(message.newColumnName == null)
            throw new UninitializedMessageException(message);
        output.writeString(3, message.newColumnName, false);

        if(message.dropSourceColumn == null)
            throw new UninitializedMessageException(message);
        output.writeBool(4, message.dropSourceColumn, false);

    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "columnName";
            case 2: return "convertCase";
            case 3: return "newColumnName";
            case 4: return "dropSourceColumn";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        // Maps a name to its field number and gives 0 for a null or unknown name. getFieldName is
        // the reverse and returns null for numbers outside 1 to 4.
        final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
    }

    private static final HashMap<String,Integer> __fieldMap = new HashMap<String,Integer>();
    static
    {
        __fieldMap.put("columnName", 1);
        __fieldMap.put("convertCase", 2);
        __fieldMap.put("newColumnName", 3);
        __fieldMap.put("dropSourceColumn", 4);
    }

}
