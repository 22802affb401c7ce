/*
 * Holds the settings of a transform that converts a source column to one DataType: source and new
 * column names, a drop flag, a cast flag, an action for values that don't match, and an optional
 * default value. The class is both the message and its own protostuff schema, with
 * DEFAULT_INSTANCE handed out as the schema. Java serialization goes through GraphIOUtil into
 * mergeFrom and writeTo. Six fields are required. defaultValue is the one optional field: the
 * constructor doesn't take it, isInitialized ignores it, and writeTo leaves it out when it is
 * null. The numbers 1 to 7 must agree across mergeFrom, writeTo, getFieldName and __fieldMap.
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
class TransformConvertToSingleType extends TransformBase implements Externalizable, Message<TransformConvertToSingleType>, Schema<TransformConvertToSingleType>
{

    public static Schema<TransformConvertToSingleType> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static TransformConvertToSingleType getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * getSchema, getDefaultInstance and cachedSchema all return this one instance. The schema
     * methods act on the message argument rather than on the fields of this object.
     */
    static final TransformConvertToSingleType DEFAULT_INSTANCE = new TransformConvertToSingleType();

    
    private String sourceColumnName;
    private String newColumnName;
    private Boolean dropSourceColumn;
    private DataType desiredType;
    private Boolean castWhenPossible;
    private ActionForNonMatchingValue actionForNonMatchingValue;
    private String defaultValue;

    /**
     * Leaves all seven fields null. newMessage and Java deserialization both create objects this
     * way, and isInitialized stays false until the six required fields are set.
     */
    public TransformConvertToSingleType()
    {
        
    }

    /**
     * Takes the six required fields and leaves defaultValue null. Because defaultValue is
     * optional, the result already passes isInitialized when all six arguments are non-null.
     */
    public TransformConvertToSingleType(
        String sourceColumnName,
        String newColumnName,
        Boolean dropSourceColumn,
        DataType desiredType,
        Boolean castWhenPossible,
        ActionForNonMatchingValue actionForNonMatchingValue
    )
    {
        this.sourceColumnName = sourceColumnName;
        this.newColumnName = newColumnName;
        this.dropSourceColumn = dropSourceColumn;
        this.desiredType = desiredType;
        this.castWhenPossible = castWhenPossible;
        this.actionForNonMatchingValue = actionForNonMatchingValue;
    }

    // getters and setters

    // sourceColumnName

    public String getSourceColumnName()
    {
        return sourceColumnName;
    }

    public TransformConvertToSingleType setSourceColumnName(String sourceColumnName)
    {
        this.sourceColumnName = sourceColumnName;
        return this;
    }

    // newColumnName

    public String getNewColumnName()
    {
        return newColumnName;
    }

    public TransformConvertToSingleType setNewColumnName(String newColumnName)
    {
        this.newColumnName = newColumnName;
        return this;
    }

    // dropSourceColumn

    public Boolean getDropSourceColumn()
    {
        return dropSourceColumn;
    }

    public TransformConvertToSingleType setDropSourceColumn(Boolean dropSourceColumn)
    {
        this.dropSourceColumn = dropSourceColumn;
        return this;
    }

    // desiredType

    public DataType getDesiredType()
    {
        return desiredType;
    }

    public TransformConvertToSingleType setDesiredType(DataType desiredType)
    {
        this.desiredType = desiredType;
        return this;
    }

    // castWhenPossible

    public Boolean getCastWhenPossible()
    {
        return castWhenPossible;
    }

    public TransformConvertToSingleType setCastWhenPossible(Boolean castWhenPossible)
    {
        this.castWhenPossible = castWhenPossible;
        return this;
    }

    // actionForNonMatchingValue

    public ActionForNonMatchingValue getActionForNonMatchingValue()
    {
        return actionForNonMatchingValue;
    }

    public TransformConvertToSingleType setActionForNonMatchingValue(ActionForNonMatchingValue actionForNonMatchingValue)
    {
        this.actionForNonMatchingValue = actionForNonMatchingValue;
        return this;
    }

    // defaultValue

    public String getDefaultValue()
    {
        return defaultValue;
    }

    /**
     * A null value is accepted here. writeTo then omits field 7 entirely, and a fresh reader
     * leaves defaultValue null.
     */
    public TransformConvertToSingleType setDefaultValue(String defaultValue)
    {
        this.defaultValue = defaultValue;
        return this;
    }


    /**
     * Compares all seven fields, including the optional defaultValue, so two objects that differ
     * only there are unequal. hashCode hashes the same seven fields.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || this.getClass() != obj.getClass()) {
            return false;
        }
        TransformConvertToSingleType that = (TransformConvertToSingleType) obj;
        return Objects.equals(this.sourceColumnName, that.sourceColumnName) && Objects.equals(this.newColumnName, that.newColumnName) && Objects.equals(this.dropSourceColumn, that.dropSourceColumn) && Objects.equals(this.desiredType, that.desiredType) && Objects.equals(this.castWhenPossible, that.castWhenPossible) && Objects.equals(this.actionForNonMatchingValue, that.actionForNonMatchingValue) && Objects.equals(this.defaultValue, that.defaultValue);
    }

    public int hashCode() {
        return Objects.hash(sourceColumnName, newColumnName, dropSourceColumn, desiredType, castWhenPossible, actionForNonMatchingValue, defaultValue);
    }

    public String toString(){
        return "TransformConvertToSingleType{" +
        "sourceColumnName=" + sourceColumnName +
        ", newColumnName=" + newColumnName +
        ", dropSourceColumn=" + dropSourceColumn +
        ", desiredType=" + desiredType +
        ", castWhenPossible=" + castWhenPossible +
        ", actionForNonMatchingValue=" + actionForNonMatchingValue +
        ", defaultValue=" + defaultValue +
        '}';
    }


    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Reads one length-prefixed message and merges it into this object. Fields missing from
        // the stream, defaultValue included, keep their current values.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        // Goes through writeTo, so a null in any required field throws
        // UninitializedMessageException, while a null defaultValue is simply not written.
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<TransformConvertToSingleType> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public TransformConvertToSingleType newMessage()
    {
        return new TransformConvertToSingleType();
    }

    public Class<TransformConvertToSingleType> typeClass()
    {
        return TransformConvertToSingleType.class;
    }

    public String messageName()
    {
        return TransformConvertToSingleType.class.getSimpleName();
    }

    public String messageFullName()
    {
        return TransformConvertToSingleType.class.getName();
    }

    /**
     * Checks the same six fields that writeTo requires. A null defaultValue still counts as
     * initialized.
     */
    public boolean isInitialized(TransformConvertToSingleType message)
    {
        return 
            message.sourceColumnName != null
            && message.newColumnName != null
            && message.dropSourceColumn != null
            && message.desiredType != null
            && message.castWhenPossible != null
            && message.actionForNonMatchingValue != null
            ;
    }

    public void mergeFrom(Input input, TransformConvertToSingleType message) throws IOException
    {
        // Loops until readFieldNumber returns 0, the end of the message. A repeated number
        // overwrites the earlier value, and any number outside 1 to 7 goes to handleUnknownField.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    message.sourceColumnName = input.readString();
                    break;
                case 2:
                    message.newColumnName = input.readString();
                    break;
                case 3:
                    message.dropSourceColumn = input.readBool();
                    break;
                case 4:
                    // desiredType here and actionForNonMatchingValue in case 6 travel as enum
                    // numbers (written from .number in writeTo) and are turned back into enum
                    // values through their valueOf methods.
                    message.desiredType = DataType.valueOf(input.readEnum());
                    break;
                case 5:
                    message.castWhenPossible = input.readBool();
                    break;
                case 6:
                    message.actionForNonMatchingValue = ActionForNonMatchingValue.valueOf(input.readEnum());
                    break;
                case 7:
                    // defaultValue changes only when field 7 is present. Otherwise it keeps
                    // whatever the message already held.
                    message.defaultValue = input.readString();
                    break;
                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, TransformConvertToSingleType message) throws IOException
    {
        // Required fields are checked one at a time just before each write. If desiredType is
        // null, for example, fields 1 to 3 are already in the output when the exception is thrown.
        if(message.sourceColumnName == null)
            throw new UninitializedMessageException(message);
        output.writeString(1, message.sourceColumnName, false);

        if(message.newColumnName == null)
            throw new UninitializedMessageException(message);
        output.writeString(2, message.newColumnName, false);

        if(message.dropSourceColumn == null)
            throw new UninitializedMessageException(message);
        output.writeBool(3, message.dropSourceColumn, false);

        if(message.desiredType == null)
            throw new UninitializedMessageException(message);
        output.writeEnum(4, message.desiredType.number, false);

        if(message.castWhenPossible == null)
            throw new UninitializedMessageException(message);
        output.writeBool(5, message.castWhenPossible, false);

        if(message.actionForNonMatchingValue == null)
            throw new UninitializedMessageException(message);
        output.writeEnum(6, message.actionForNonMatchingValue.number, false);

        // A null here writes nothing rather than throwing, which is how the optional field stays
        // absent on the wire.
        if(message.defaultValue != null)
            output.writeString(7, message.defaultValue, false);
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "sourceColumnName";
            case 2: return "newColumnName";
            case 3: return "dropSourceColumn";
            case 4: return "desiredType";
            case 5: return "castWhenPossible";
            case 6: return "actionForNonMatchingValue";
            case 7: return "defaultValue";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        // Maps a name to its field number and returns 0 for a null or unknown name. getFieldName
        // is the reverse mapping and returns null for numbers outside 1 to 7.
        final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
    }

    private static final HashMap<String,Integer> __fieldMap = new HashMap<String,Integer>();
    static
    {
        __fieldMap.put("sourceColumnName", 1);
        __fieldMap.put("newColumnName", 2);
        __fieldMap.put("dropSourceColumn", 3);
        __fieldMap.put("desiredType", 4);
        __fieldMap.put("castWhenPossible", 5);
        __fieldMap.put("actionForNonMatchingValue", 6);
        __fieldMap.put("defaultValue", 7);
    }

}
