/*
 * Holds one join step of a dataset (a join type, the table on the right, an alias and a list of
 * column-pair conditions) and serializes it with protostuff. The class is both the message and its
 * own schema. The shared default instance answers every schema call, while writeTo and mergeFrom
 * act only on the message passed in. Java serialization goes through readExternal and
 * writeExternal, which hand this object to GraphIOUtil as both message and schema. Join type,
 * right table and alias are required for writing; the condition list is optional, and each entry
 * is written as a nested JoinCondition.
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
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * join
 */
public final class Join implements Externalizable, Message<Join>, Schema<Join>
{

    public static Schema<Join> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static Join getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returned by getSchema, getDefaultInstance and cachedSchema. Its own fields are not read by
     * the schema methods, which read and write only the message argument.
     */
    static final Join DEFAULT_INSTANCE = new Join();

    private JoinType joinType;
    private String rightTable;
    private String joinAlias;
    /**
     * Stays null until it is set or until mergeFrom sees field 4. Null and an empty list are
     * distinct, so equals treats a Join with null conditions as unequal to one with an empty list.
     */
    private List<JoinCondition> joinConditions;

    public Join()
    {
        
    }

    /**
     * Sets the three required fields. The condition list is left null and must be set separately
     * if conditions are needed.
     */
    public Join(
        JoinType joinType,
        String rightTable,
        String joinAlias
    )
    {
        this.joinType = joinType;
        this.rightTable = rightTable;
        this.joinAlias = joinAlias;
    }

    // getters and setters

    // joinType

    public JoinType getJoinType()
    {
        return joinType;
    }

    public Join setJoinType(JoinType joinType)
    {
        this.joinType = joinType;
        return this;
    }

    // rightTable

    public String getRightTable()
    {
        return rightTable;
    }

    public Join setRightTable(String rightTable)
    {
        this.rightTable = rightTable;
        return this;
    }

    // joinAlias

    public String getJoinAlias()
    {
        return joinAlias;
    }

    public Join setJoinAlias(String joinAlias)
    {
        this.joinAlias = joinAlias;
        return this;
    }

    // joinConditions

    public List<JoinCondition> getJoinConditionsList()
    {
        // Returns the stored list itself, so changes made through it show up in this Join and in
        // its equals and hashCode.
        return joinConditions;
    }

    public Join setJoinConditionsList(List<JoinCondition> joinConditions)
    {
        this.joinConditions = joinConditions;
        return this;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges into this object rather than replacing it, so a Join that already holds
        // conditions keeps them and appends the ones read.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<Join> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    // schema methods

    public Join newMessage()
    {
        return new Join();
    }

    public Class<Join> typeClass()
    {
        return Join.class;
    }

    public String messageName()
    {
        return Join.class.getSimpleName();
    }

    public String messageFullName()
    {
        return Join.class.getName();
    }

    /**
     * True only when the three required fields are all non-null. The condition list does not
     * count, so a Join with no conditions is still initialized.
     */
    public boolean isInitialized(Join message)
    {
        return
            message.joinType != null
            
            && message.rightTable != null
            
            && message.joinAlias != null;
    }

    @SuppressWarnings("unchecked")
    public void mergeFrom(Input input, Join message) throws IOException
    {
        // Reads field numbers until readFieldNumber returns 0, which marks the end of the message.
        // Each known number overwrites or appends to the matching field.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    // An enum number outside 1 to 4 maps to null through JoinType.valueOf. That
                    // leaves joinType null, so isInitialized returns false and writeTo throws.
                    message.joinType = JoinType.valueOf(input.readEnum());
                    break;
                case 2:
                    message.rightTable = input.readString();
                    break;
                case 3:
                    message.joinAlias = input.readString();
                    break;
                case 4:
                    if(message.joinConditions == null)
                        message.joinConditions = new ArrayList<JoinCondition>();
                    // Each field 4 entry is decoded as a new JoinCondition and appended. Three
                    // repeated entries in the input add three items after any already in the list.
                    message.joinConditions.add(input.mergeObject(null, JoinCondition.getSchema()));
                    break;
                default:
                    // Field numbers other than 1 to 4 are handed to the input to skip, so the read
                    // carries on past them.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, Join message) throws IOException
    {
        // Each required field is checked just before it is written. A missing alias therefore
        // throws only after fields 1 and 2 have already gone to the output.
        if(message.joinType == null)
            throw new UninitializedMessageException(message);
        output.writeEnum(1, message.joinType.number, false);

        if(message.rightTable == null)
            throw new UninitializedMessageException(message);
        output.writeString(2, message.rightTable, false);

        if(message.joinAlias == null)
            throw new UninitializedMessageException(message);
        output.writeString(3, message.joinAlias, false);

        // The condition list is optional: null writes nothing, and null entries inside it are
        // skipped, so a list of a, null, b writes two field 4 objects. The true flag marks field 4
        // as repeated.
        if(message.joinConditions != null)
        {
            for(JoinCondition joinConditions : message.joinConditions)
            {
                if(joinConditions != null)
                    output.writeObject(4, joinConditions, JoinCondition.getSchema(), true);
            }
        }
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "joinType";
            case 2: return "rightTable";
            case 3: return "joinAlias";
            case 4: return "joinConditions";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        // Unknown names map to 0, which is not a field number here, so callers can test the result
        // against 0.
        final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
    }

    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("joinType", 1);
        __fieldMap.put("rightTable", 2);
        __fieldMap.put("joinAlias", 3);
        __fieldMap.put("joinConditions", 4);
    }
    
    
    @Override
    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (obj == null || obj.getClass() != getClass()) {
        return false;
      }
      Join that = (Join) obj;
      return
          Objects.equals(this.joinType, that.joinType) 
        && Objects.equals(this.rightTable, that.rightTable) 
        && Objects.equals(this.joinAlias, that.joinAlias) 
        && Objects.equals(this.joinConditions, that.joinConditions);
    }

    @Override
    public int hashCode() {
      return Objects.hash(joinType, rightTable, joinAlias, joinConditions);
    }
    
    @Override
    public String toString() {
      return "Join{joinType=" + joinType + ", rightTable=" + rightTable + ", joinAlias=" + joinAlias + ", joinConditions=" + joinConditions + '}';
    }
}
