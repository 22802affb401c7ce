/*
 * Carries one field transformation step: a source column, a target column name, a drop flag and a
 * nested FieldTransformation. It is serialized with protostuff, with the class serving as both
 * message and schema. getSchema, getDefaultInstance and cachedSchema return the one
 * DEFAULT_INSTANCE, whose schema methods work only on the message handed to them. readExternal and
 * writeExternal connect Java serialization to mergeFrom and writeTo through GraphIOUtil. Every
 * field is required on write, and the numbering differs from TransformExtract: the drop flag is
 * field 3 and the nested message is field 4.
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

public final class TransformField extends TransformBase
    implements Externalizable, Message<TransformField>, Schema<TransformField>
{

    public static Schema<TransformField> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static TransformField getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    static final TransformField DEFAULT_INSTANCE = new TransformField();

    /**
     * Wire numbers follow declaration order, 1 to 4, and must match mergeFrom, writeTo,
     * getFieldName and __fieldMap.
     */
    private String sourceColumnName;
    private String newColumnName;
    /**
     * Boxed so an unset flag stays null, which isInitialized and writeTo treat as missing.
     */
    private Boolean dropSourceColumn;
    /**
     * Nested message, encoded as field 4 with FieldTransformation's schema.
     */
    private FieldTransformation fieldTransformation;

    public TransformField()
    {
        
    }

    /**
     * Argument order matches the field numbering, so the drop flag comes before the
     * transformation.
     */
    public TransformField(
        String sourceColumnName,
        String newColumnName,
        Boolean dropSourceColumn,
        FieldTransformation fieldTransformation
    )
    {
        this.sourceColumnName = sourceColumnName;
        this.newColumnName = newColumnName;
        this.dropSourceColumn = dropSourceColumn;
        this.fieldTransformation = fieldTransformation;
    }

    // getters and setters

    public String getSourceColumnName()
    {
        return sourceColumnName;
    }

    /**
     * Returns this so setters chain; passing null leaves the object failing isInitialized.
     */
    public TransformField setSourceColumnName(String sourceColumnName)
    {
        this.sourceColumnName = sourceColumnName;
        return this;
    }

    public String getNewColumnName()
    {
        return newColumnName;
    }

    public TransformField setNewColumnName(String newColumnName)
    {
        this.newColumnName = newColumnName;
        return this;
    }

    public Boolean getDropSourceColumn()
    {
        return dropSourceColumn;
    }

    public TransformField setDropSourceColumn(Boolean dropSourceColumn)
    {
        this.dropSourceColumn = dropSourceColumn;
        return this;
    }

    public FieldTransformation getFieldTransformation()
    {
        return fieldTransformation;
    }

    public TransformField setFieldTransformation(FieldTransformation fieldTransformation)
    {
        this.fieldTransformation = fieldTransformation;
        return this;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges a length-delimited graph-format message from the stream into this object, with
        // this object supplying the schema.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        // Emits this object length-delimited; any null field makes writeTo throw partway through.
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<TransformField> cachedSchema()
    {
        // Returns the shared instance rather than this; the schema methods never use their own
        // instance's fields.
        return DEFAULT_INSTANCE;
    }

    // schema methods

    public TransformField newMessage()
    {
        // Gives the reader a fresh empty instance to fill; it fails isInitialized until all four
        // fields arrive.
        return new TransformField();
    }

    public Class<TransformField> typeClass()
    {
        return TransformField.class;
    }

    public String messageName()
    {
        return TransformField.class.getSimpleName();
    }

    public String messageFullName()
    {
        return TransformField.class.getName();
    }

    /**
     * True only when all four are set; for example, a message read with fields 1, 2 and 3 but no
     * field 4 returns false.
     */
    public boolean isInitialized(TransformField message)
    {
        return message.sourceColumnName != null 
            && message.newColumnName != null 
            && message.dropSourceColumn != null 
            && message.fieldTransformation != null;
    }

    public void mergeFrom(Input input, TransformField message) throws IOException
    {
        // The loop runs until readFieldNumber reports 0, meaning the message has ended.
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
                    // The primitive from readBool is autoboxed into the Boolean field.
                    message.dropSourceColumn = input.readBool();
                    break;
                case 4:
                    // Merges into any existing fieldTransformation, so a second field 4 combines
                    // with the first instead of replacing it.
                    message.fieldTransformation = input.mergeObject(message.fieldTransformation, FieldTransformation.getSchema());
                    break;
                default:
                    // Unrecognized numbers are skipped by the input.
                    input.handleUnknownField(number, this);
            }   
        }
    }

    public void writeTo(Output output, TransformField message) throws IOException
    {
        // Null checks are interleaved with writes, so a failure on a later field comes after
        // earlier fields have been emitted.
        if(message.sourceColumnName == null)
            throw new UninitializedMessageException(message);
        output.writeString(1, message.sourceColumnName, false);

        if(message.newColumnName == null)
            throw new UninitializedMessageException(message);
        output.writeString(2, message.newColumnName, false);

        if(message.dropSourceColumn == null)
            throw new UninitializedMessageException(message);
        // Unboxing here is reached only after the null check above.
        output.writeBool(3, message.dropSourceColumn, false);

        if(message.fieldTransformation == null)
            throw new UninitializedMessageException(message);
        output.writeObject(4, message.fieldTransformation, FieldTransformation.getSchema(), false);
    }

    /**
     * Inverse of __fieldMap; returns null for any number outside 1 to 4.
     */
    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "sourceColumnName";
            case 2: return "newColumnName";
            case 3: return "dropSourceColumn";
            case 4: return "fieldTransformation";
            default: return null;
        }
    }

    /**
     * "dropSourceColumn" gives 3; an unknown name gives 0, which protostuff treats as no field.
     */
    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
    }

    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("sourceColumnName", 1);
        __fieldMap.put("newColumnName", 2);
        __fieldMap.put("dropSourceColumn", 3);
        __fieldMap.put("fieldTransformation", 4);
    }
    
    /**
     * Same class and four null-tolerant field comparisons; hashCode below hashes the same fields
     * in the same order.
     */
    @Override
    public boolean equals(Object obj) {
      if(this == obj)
        return true;
      if(obj == null || this.getClass() != obj.getClass())
        return false;

      TransformField that = (TransformField) obj;
      return Objects.equals(this.sourceColumnName, that.sourceColumnName) &&
          Objects.equals(this.newColumnName, that.newColumnName) &&
          Objects.equals(this.dropSourceColumn, that.dropSourceColumn) &&
          Objects.equals(this.fieldTransformation, that.fieldTransformation);
    }

    @Override
    public int hashCode() {
      return Objects.hash(sourceColumnName, newColumnName, dropSourceColumn, fieldTransformation);
    }

    /**
     * The nested transformation is rendered by its own toString.
     */
    @Override
    public String toString() {
      return "TransformField{" +
          "sourceColumnName=" + sourceColumnName +
          ", newColumnName=" + newColumnName +
          ", dropSourceColumn=" + dropSourceColumn +
          ", fieldTransformation=" + fieldTransformation +
          '}';
    }

}
