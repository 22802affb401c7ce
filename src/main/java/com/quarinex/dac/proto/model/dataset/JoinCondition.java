/*
 * Holds one join condition as a pair of column names, one for each side of the join, and
 * serializes it with protostuff. The class is its own schema through the shared default instance,
 * and Join reads and writes each entry of its condition list through that schema. Both columns are
 * required: isInitialized checks them, writeTo throws when either is null, and mergeFrom fills
 * them from fields 1 and 2. equals, hashCode and toString compare and print both columns.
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
 * join condition
 */
public final class JoinCondition implements Externalizable, Message<JoinCondition>, Schema<JoinCondition>
{

    public static Schema<JoinCondition> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static JoinCondition getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Shared as the schema by getSchema, getDefaultInstance and cachedSchema. The schema methods
     * act on their message argument and never on this instance's columns.
     */
    static final JoinCondition DEFAULT_INSTANCE = new JoinCondition();

    private String leftColumn;
    private String rightColumn;

    public JoinCondition()
    {
        
    }

    /**
     * Fills both required columns in one call. Passing null for either leaves an object that
     * writeTo will reject.
     */
    public JoinCondition(
        String leftColumn,
        String rightColumn
    )
    {
        this.leftColumn = leftColumn;
        this.rightColumn = rightColumn;
    }

    // getters and setters

    // leftColumn

    public String getLeftColumn()
    {
        return leftColumn;
    }

    public JoinCondition setLeftColumn(String leftColumn)
    {
        this.leftColumn = leftColumn;
        return this;
    }

    // rightColumn

    public String getRightColumn()
    {
        return rightColumn;
    }

    public JoinCondition setRightColumn(String rightColumn)
    {
        this.rightColumn = rightColumn;
        return this;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges fields read from the stream into this object, so a column absent from the input
        // keeps its current value.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<JoinCondition> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    // schema methods

    public JoinCondition newMessage()
    {
        return new JoinCondition();
    }

    public Class<JoinCondition> typeClass()
    {
        return JoinCondition.class;
    }

    public String messageName()
    {
        return JoinCondition.class.getSimpleName();
    }

    public String messageFullName()
    {
        return JoinCondition.class.getName();
    }

    public boolean isInitialized(JoinCondition message)
    {
        return
            message.leftColumn != null
            
            && message.rightColumn != null;
    }


    public void mergeFrom(Input input, JoinCondition message) throws IOException
    {
        // Loops until field number 0 ends the message. A later occurrence of field 1 or 2
        // overwrites the earlier one, so the last value read wins.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    message.leftColumn = input.readString();
                    break;
                case 2:
                    message.rightColumn = input.readString();
                    break;
                default:
                    // Numbers other than 1 and 2 are skipped by the input rather than failing the
                    // read.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, JoinCondition message) throws IOException
    {
        // If only rightColumn is null, leftColumn is already written to the output when the
        // exception is thrown.
        if(message.leftColumn == null)
            throw new UninitializedMessageException(message);
        output.writeString(1, message.leftColumn, false);

        if(message.rightColumn == null)
            throw new UninitializedMessageException(message);
        output.writeString(2, message.rightColumn, false);
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "leftColumn";
            case 2: return "rightColumn";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        // Returns 0 for any name other than leftColumn or rightColumn, since 0 is not a field
        // number.
        final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
    }

    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("leftColumn", 1);
        __fieldMap.put("rightColumn", 2);
    }
    
    
    @Override
    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (obj == null || obj.getClass() != getClass()) {
        return false;
      }
      JoinCondition that = (JoinCondition) obj;
      return
          Objects.equals(this.leftColumn, that.leftColumn) 
        && Objects.equals(this.rightColumn, that.rightColumn);
    }

    @Override
    public int hashCode() {
      return Objects.hash(leftColumn, rightColumn);
    }
    
    @Override
    public String toString() {
      return "JoinCondition{leftColumn=" + leftColumn + ", rightColumn=" + rightColumn + '}';
    }
}
