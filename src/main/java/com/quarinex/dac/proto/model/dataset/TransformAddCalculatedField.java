/*
 * Protostuff message describing one calculated-field step: the new column's name, the source
 * column, an expression string and whether to drop the source column. Like the other dataset
 * messages, the class is its own schema. `writeTo` and `mergeFrom` map the four fields to numbers
 * 1 to 4, and Java `Externalizable` serialization is routed through them. All four fields are
 * required for writing. It extends `TransformBase`, but only the fields declared here are
 * compared, hashed or serialized.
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

/**
 * Can be nested in `Transform` as field 11, which encodes it through `getSchema()`, i.e. the
 * shared `DEFAULT_INSTANCE`.
 */
public final class TransformAddCalculatedField extends TransformBase implements Externalizable, Message<TransformAddCalculatedField>, Schema<TransformAddCalculatedField>{

    public static Schema<TransformAddCalculatedField> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static TransformAddCalculatedField getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    static final TransformAddCalculatedField DEFAULT_INSTANCE = new TransformAddCalculatedField();

    
    /**
     * All four fields are required: `isInitialized` needs each of them non-null, and `writeTo`
     * throws on the first null it meets.
     */
    private String newColumnName;
    private String sourceColumnName;
    private String expression;
    /**
     * Boxed so that "not set" (null) can be told apart from false; a null here blocks `writeTo`.
     */
    private Boolean dropSourceColumn;

    public TransformAddCalculatedField()
    {
        
    }

    /**
     * Sets all four required fields at once; passing only non-null values yields a message that
     * `writeTo` accepts.
     */
    public TransformAddCalculatedField(
        String newColumnName,
        String sourceColumnName,
        String expression,
        Boolean dropSourceColumn
    )
    {
        this.newColumnName = newColumnName;
        this.sourceColumnName = sourceColumnName;
        this.expression = expression;
        this.dropSourceColumn = dropSourceColumn;
    }

    // getters and setters

    // newColumnName

    public String getNewColumnName()
    {
        return newColumnName;
    }


    public TransformAddCalculatedField setNewColumnName(String newColumnName)
    {
        this.newColumnName = newColumnName;
        return this;
    }

    // sourceColumnName

    public String getSourceColumnName()
    {
        return sourceColumnName;
    }


    public TransformAddCalculatedField setSourceColumnName(String sourceColumnName)
    {
        this.sourceColumnName = sourceColumnName;
        return this;
    }

    // expression

    public String getExpression()
    {
        return expression;
    }


    public TransformAddCalculatedField setExpression(String expression)
    {
        this.expression = expression;
        return this;
    }

    // dropSourceColumn

    public Boolean getDropSourceColumn()
    {
        return dropSourceColumn;
    }


    public TransformAddCalculatedField setDropSourceColumn(Boolean dropSourceColumn)
    {
        this.dropSourceColumn = dropSourceColumn;
        return this;
    }

    @Override
    public boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        if(obj == null)
            return false;
        if(getClass() != obj.getClass())
            return false;

        TransformAddCalculatedField that = (TransformAddCalculatedField) obj;
        // Compares only these four fields, with nulls treated as equal to each other; `hashCode`
        // uses the same set, so equal objects hash equally.
        return Objects.equals(newColumnName, that.newColumnName)
            && Objects.equals(sourceColumnName, that.sourceColumnName)
            && Objects.equals(expression, that.expression)
            && Objects.equals(dropSourceColumn, that.dropSourceColumn);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(newColumnName,
            sourceColumnName,
            expression,
            dropSourceColumn);
    }

    @Override
    public String toString()
    {
        return "TransformAddCalculatedField{" 
            + "newColumnName=" + newColumnName
            + ", sourceColumnName=" + sourceColumnName
            + ", expression=" + expression
            + ", dropSourceColumn=" + dropSourceColumn
            + '}';
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges a length-delimited protostuff payload into this instance, with `this` also acting
        // as the schema.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<TransformAddCalculatedField> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public TransformAddCalculatedField newMessage()
    {
        return new TransformAddCalculatedField();
    }

    public Class<TransformAddCalculatedField> typeClass()
    {
        return TransformAddCalculatedField.class;
    }

    public String messageName()
    {
        return TransformAddCalculatedField.class.getSimpleName();
    }

    public String messageFullName()
    {
        return TransformAddCalculatedField.class.getName();
    }

    public boolean isInitialized(TransformAddCalculatedField message)
    {
        // True only when all four fields are set; e.g. an instance built by `newMessage` returns
        // false until `mergeFrom` has read fields 1 to 4.
        return message.newColumnName != null
            && message.sourceColumnName != null
            && message.expression != null
            && message.dropSourceColumn != null;
    }
    
    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    /**
     * Fills the name-to-number map once; it must agree with `getFieldName`, and `getFieldNumber`
     * returns 0 for any name missing here.
     */
    static
    {
        __fieldMap.put("newColumnName", 1);
        __fieldMap.put("sourceColumnName", 2);
        __fieldMap.put("expression", 3);
        __fieldMap.put("dropSourceColumn", 4);
    }
    
    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "newColumnName";
            case 2: return "sourceColumnName";
            case 3: return "expression";
            case 4: return "dropSourceColumn";
            default: return null;
        }
    }
    
    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
    }

    public void mergeFrom(Input input, TransformAddCalculatedField message) throws IOException
    {
        // Reads tags until 0; a repeated tag overwrites the earlier value, since every field here
        // is a scalar.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    message.newColumnName = input.readString();
                    break;
                case 2:
                    message.sourceColumnName = input.readString();
                    break;
                case 3:
                    message.expression = input.readString();
                    break;
                case 4:
                    // Autoboxes the wire bool into the `Boolean` field, so after reading field 4
                    // it is never null.
                    message.dropSourceColumn = input.readBool();
                    break;
                default:
                    input.handleUnknownField(number, this);
                    break;
            }   
        }
    }


    /**
     * Each field is checked just before it is written, so a null third field throws after fields 1
     * and 2 have already reached `output`.
     */
    public void writeTo(Output output, TransformAddCalculatedField message) throws IOException
    {
        if(message.newColumnName == null)
            throw new UninitializedMessageException(message);
        output.writeString(1, message.newColumnName, false);

        if(message.sourceColumnName == null)
            throw new UninitializedMessageException(message);
        output.writeString(2, message.sourceColumnName, false);

        if(message.expression == null)
            throw new UninitializedMessageException(message);
        output.writeString(3, message.expression, false);

        if(message.dropSourceColumn == null)
            throw new UninitializedMessageException(message);
        // The null check above is what keeps the unboxing of `dropSourceColumn` for `writeBool`
        // from throwing `NullPointerException`.
        output.writeBool(4, message.dropSourceColumn, false);
    }
    
}
