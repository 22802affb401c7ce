/*
 * Holds the parameters of one extract step: a source column, a new column name, a nested
 * ExtractRule and a drop flag. It serializes itself with protostuff, and the class acts both as
 * the message and as its own schema. getSchema, getDefaultInstance and cachedSchema all hand out
 * the static DEFAULT_INSTANCE. Its schema methods read and write only the message passed in, so
 * one shared instance serves every object. Java serialization goes through readExternal and
 * writeExternal, which route into mergeFrom and writeTo via GraphIOUtil. All four fields are
 * required: writeTo rejects a null in any of them, and isInitialized reports false.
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
import java.util.Objects;

public final class TransformExtract extends TransformBase
    implements Externalizable, Message<TransformExtract>, Schema<TransformExtract>
{

    public static Schema<TransformExtract> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static TransformExtract getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * The singleton used as the schema. It is built before __fieldMap is filled, which works
     * because the no-arg constructor touches no static state.
     */
    static final TransformExtract DEFAULT_INSTANCE = new TransformExtract();

    /**
     * Wire field numbers are 1 to 4 in declaration order; mergeFrom, writeTo, getFieldName and
     * __fieldMap must all agree on them.
     */
    private String sourceColumnName;
    private String newColumnName;
    /**
     * Nested message, written as field 3 with ExtractRule's own schema.
     */
    private ExtractRule rule;
    /**
     * Boxed rather than primitive so that "not set" (null) can be told apart from false; writeTo
     * refuses null.
     */
    private Boolean dropSourceColumn;

    public TransformExtract()
    {
        
    }

    /**
     * Sets all four required fields at once, so the result passes isInitialized when no argument
     * is null.
     */
    public TransformExtract(
        String sourceColumnName,
        String newColumnName,
        ExtractRule rule,
        Boolean dropSourceColumn
    )
    {
        this.sourceColumnName = sourceColumnName;
        this.newColumnName = newColumnName;
        this.rule = rule;
        this.dropSourceColumn = dropSourceColumn;
    }

    // getters and setters

    public String getSourceColumnName()
    {
        return sourceColumnName;
    }

    /**
     * Setters return this so calls can be chained, e.g. new
     * TransformExtract().setSourceColumnName(a).setNewColumnName(b).
     */
    public TransformExtract setSourceColumnName(String sourceColumnName)
    {
        this.sourceColumnName = sourceColumnName;
        return this;
    }

    public String getNewColumnName()
    {
        return newColumnName;
    }

    public TransformExtract setNewColumnName(String newColumnName)
    {
        this.newColumnName = newColumnName;
        return this;
    }

    public ExtractRule getRule()
    {
        return rule;
    }

    public TransformExtract setRule(ExtractRule rule)
    {
        this.rule = rule;
        return this;
    }

    public Boolean getDropSourceColumn()
    {
        return dropSourceColumn;
    }

    public TransformExtract setDropSourceColumn(Boolean dropSourceColumn)
    {
        this.dropSourceColumn = dropSourceColumn;
        return this;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Reads a length-delimited graph-format message from the stream and merges it into this
        // object, using this object's own schema methods.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        // Writes this object as a length-delimited graph-format message; writeTo throws
        // UninitializedMessageException if any field is null.
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<TransformExtract> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    // schema methods

    public TransformExtract newMessage()
    {
        return new TransformExtract();
    }

    public Class<TransformExtract> typeClass()
    {
        return TransformExtract.class;
    }

    public String messageName()
    {
        return TransformExtract.class.getSimpleName();
    }

    public String messageFullName()
    {
        return TransformExtract.class.getName();
    }

    /**
     * Checks the argument rather than this instance, because the caller is normally
     * DEFAULT_INSTANCE acting as schema.
     */
    public boolean isInitialized(TransformExtract message)
    {
        return message.sourceColumnName != null 
            && message.newColumnName != null 
            && message.rule != null 
            && message.dropSourceColumn != null;
    }

    public void mergeFrom(Input input, TransformExtract message) throws IOException
    {
        // readFieldNumber returns 0 once the message ends, and that is the only exit from this
        // loop.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                // If a field number appears twice, the later value overwrites the earlier one, so
                // the last occurrence wins.
                case 1:
                    message.sourceColumnName = input.readString();
                    break;
                case 2:
                    message.newColumnName = input.readString();
                    break;
                case 3:
                    // Passing the current rule lets mergeObject merge new data into it rather than
                    // replace it when the object already holds a rule.
                    message.rule = input.mergeObject(message.rule, ExtractRule.getSchema());
                    break;

                case 4:
                    message.dropSourceColumn = input.readBool();
                    break;
                default:
                    // Unknown field numbers are handed to the input to skip instead of failing the
                    // read.
                    input.handleUnknownField(number, this);
            }   
        }
    }

    public void writeTo(Output output, TransformExtract message) throws IOException
    {
        // Each null check runs just before its own field is written, so a null later field throws
        // after earlier fields have already reached the output.
        if(message.sourceColumnName == null)
            throw new UninitializedMessageException(message);
        // The final false marks the field as not repeated.
        output.writeString(1, message.sourceColumnName, false);

        if(message.newColumnName == null)
            throw new UninitializedMessageException(message);
        output.writeString(2, message.newColumnName, false);

        if(message.rule == null)
            throw new UninitializedMessageException(message);
        output.writeObject(3, message.rule, ExtractRule.getSchema(), false);

        if(message.dropSourceColumn == null)
            throw new UninitializedMessageException(message);
        output.writeBool(4, message.dropSourceColumn, false);
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "sourceColumnName";
            case 2: return "newColumnName";
            case 3: return "rule";
            case 4: return "dropSourceColumn";
            default: return null;
        }
    }

    /**
     * Maps a field name to its number and returns 0 for names not in __fieldMap; for example,
     * "rule" gives 3 and "ruleX" gives 0.
     */
    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
    }

    /**
     * Filled once at class load by the static block below and only read afterwards.
     */
    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("sourceColumnName", 1);
        __fieldMap.put("newColumnName", 2);
        __fieldMap.put("rule", 3);
        __fieldMap.put("dropSourceColumn", 4);
    }
    
    /**
     * Requires the exact same runtime class, then compares all four fields null-tolerantly;
     * hashCode uses the same four fields, so equal objects hash alike.
     */
    @Override
    public boolean equals(Object obj) {
      if(this == obj)
        return true;
      if(obj == null || this.getClass() != obj.getClass())
        return false;

      TransformExtract that = (TransformExtract) obj;
      return Objects.equals(this.sourceColumnName, that.sourceColumnName) &&
          Objects.equals(this.newColumnName, that.newColumnName) &&
          Objects.equals(this.rule, that.rule) &&
          Objects.equals(this.dropSourceColumn, that.dropSourceColumn);
    }

    @Override
    public int hashCode() {
      return Objects.hash(sourceColumnName, newColumnName, rule, dropSourceColumn);
    }

    /**
     * The nested rule is printed through its own toString.
     */
    @Override
    public String toString() {
      return "TransformExtract{" +
          "sourceColumnName=" + sourceColumnName +
          ", newColumnName=" + newColumnName +
          ", rule=" + rule +
          ", dropSourceColumn=" + dropSourceColumn +
          '}';
    }

}
