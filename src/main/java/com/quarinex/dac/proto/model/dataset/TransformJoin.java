/*
 * Holds a join step, made of a join type, the right table's path as a list of strings and a list
 * of join conditions, and serializes it with protostuff. The class acts as its own message and its
 * own schema. getSchema and cachedSchema hand out one shared default instance, so writeTo and
 * mergeFrom always act on the message passed in, not on the schema object. Java serialization goes
 * through readExternal and writeExternal, which give this object to protostuff's graph utilities
 * as both message and schema. Only joinType is required: isInitialized checks that field alone,
 * and writeTo throws without it.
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

@SuppressWarnings("unchecked")
public final class TransformJoin extends TransformBase implements Externalizable, Message<TransformJoin>, Schema<TransformJoin>
{

    public static Schema<TransformJoin> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static TransformJoin getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Created once when the class loads and returned as the schema by getSchema, cachedSchema and
     * getDefaultInstance; its schema methods only touch the message argument they receive.
     */
    static final TransformJoin DEFAULT_INSTANCE = new TransformJoin();
    

    private JoinType joinType;
    /**
     * Field 2 on the wire, written as one repeated string per element, so element order is kept
     * across a round trip.
     */
    private List<String> rightTableFullPath;
    private List<JoinCondition> joinConditions;

    public TransformJoin()
    {
        
    }

    public TransformJoin(
        JoinType joinType
    )
    {
        this.joinType = joinType;
    }

    // getters and setters

    // join_type

    public JoinType getJoinType()
    {
        return joinType;
    }

    public TransformJoin setJoinType(JoinType joinType)
    {
        this.joinType = joinType;
        return this;
    }

    // rightTableFullPath

    public List<String> getRightTableFullPathList()
    {
        // Returns the stored list itself, not a copy, so changes the caller makes show up in this
        // message and in what writeTo emits.
        return rightTableFullPath;
    }

    public TransformJoin setRightTableFullPathList(List<String> rightTableFullPath)
    {
        this.rightTableFullPath = rightTableFullPath;
        return this;
    }

    // joinConditions

    public List<JoinCondition> getJoinConditionsList()
    {
        return joinConditions;
    }

    public TransformJoin setJoinConditionsList(List<JoinCondition> joinConditions)
    {
        this.joinConditions = joinConditions;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (obj == null || (getClass() != obj.getClass())) {
        return false;
      }
      TransformJoin that = (TransformJoin) obj;
      // Lists compare with Objects.equals, so an empty list and null are unequal; since an empty
      // list writes nothing and reads back as null, such a message is not equal to its own round
      // trip.
      return
          Objects.equals(joinType, that.joinType) &&
          Objects.equals(rightTableFullPath, that.rightTableFullPath) &&
          Objects.equals(joinConditions, that.joinConditions)
          ;
    }

    @Override
    public int hashCode() {
      return Objects.hash(
          joinType,
          rightTableFullPath,
          joinConditions
          );
    }

    @Override
    public String toString() {
      return "TransformJoin{" +
              "joinType=" + joinType +
              ", rightTableFullPath=" + rightTableFullPath +
              ", joinConditions=" + joinConditions +
              '}';
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Reads one length-delimited message and merges it into this object; lists that already
        // hold elements are appended to, not replaced.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this); 
    }

    // message method

    public Schema<TransformJoin> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public TransformJoin newMessage()
    {
        return new TransformJoin();
    }

    public Class<TransformJoin> typeClass()
    {
        return TransformJoin.class;
    }

    public String messageName() 
    {
        return TransformJoin.class.getSimpleName();
    }

    public String messageFullName() 
    {
        return TransformJoin.class.getName();
    }

    public boolean isInitialized(TransformJoin message) 
    {
        return
            message.joinType != null;
    }

    public void mergeFrom(Input input, TransformJoin message) throws IOException 
    {
        // readFieldNumber yields 0 when the message ends, which is the only exit from the loop; a
        // repeated field 1 overwrites joinType, while fields 2 and 3 append.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) 
        {
            switch(number) 
            {
                case 0:
                    return;
                case 1:
                    message.joinType = JoinType.valueOf(input.readEnum());
                    break;
                case 2:
                    // The list is created on its first element, so when no field 2 arrives it
                    // stays null; for example, writing an empty list and reading it back gives
                    // null.
                    if(message.rightTableFullPath == null)
                        message.rightTableFullPath = new ArrayList<String>();
                    message.rightTableFullPath.add(input.readString());
                    break;
                case 3:
                    if(message.joinConditions == null)
                        message.joinConditions = new ArrayList<JoinCondition>();
                    // Passing null makes the JoinCondition schema build a new object for each
                    // occurrence of field 3.
                    message.joinConditions.add(input.mergeObject(null, JoinCondition.getSchema()));
                    break;
                default:
                    // Field numbers other than 1 to 3 are passed to the input to deal with instead
                    // of failing here.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, TransformJoin message) throws IOException 
    {
        // Checked before anything is written, so a missing joinType produces no partial output.
        if(message.joinType == null)
            throw new UninitializedMessageException(message);
        output.writeEnum(1, message.joinType.number, false);

        if(message.rightTableFullPath != null)
        {
            for(String rightTableFullPath : message.rightTableFullPath)
            {
                // Null elements are skipped; ["a", null, "b"] is written as two entries and reads
                // back as ["a", "b"].
                if(rightTableFullPath != null)
                    output.writeString(2, rightTableFullPath, true);
            }
        }

        if(message.joinConditions != null)
        {
            for(JoinCondition joinConditions : message.joinConditions)
            {
                if(joinConditions != null)
                    output.writeObject(3, joinConditions, JoinCondition.getSchema(), true);
            }
        }
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "joinType";
            case 2: return "rightTableFullPath";
            case 3: return "joinConditions";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        // Names not in the map give 0, the same number mergeFrom treats as end of message.
        final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
    }

    private static final HashMap<String,Integer> __fieldMap = new HashMap<String,Integer>();
    static
    {
        __fieldMap.put("joinType", 1);
        __fieldMap.put("rightTableFullPath", 2);
        __fieldMap.put("joinConditions", 3);
    }
    
}
