/*
 * Describes a field transformation driven by a single extraction rule, stored as a nested
 * ExtractRule message. The class serves as its own protostuff schema, and readExternal and
 * writeExternal hand this instance to GraphIOUtil as both message and schema. The rule travels as
 * field 1 and is written and read through ExtractRule's schema.
 */
package com.quarinex.dac.proto.model.dataset;

import com.quarinex.dac.explore.model.FieldTransformationBase;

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

public final class FieldExtract extends FieldTransformationBase implements Externalizable, Message<FieldExtract>, Schema<FieldExtract>
{

    public static Schema<FieldExtract> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static FieldExtract getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Schema singleton shared by getSchema and cachedSchema, whose rule stays null.
     */
    static final FieldExtract DEFAULT_INSTANCE = new FieldExtract();

    
    private ExtractRule rule;

    /**
     * Required by Externalizable and used by newMessage; the rule starts null, so isInitialized is
     * false until setRule is called.
     */
    public FieldExtract()
    {
        
    }

    public FieldExtract(
        ExtractRule rule
    )
    {
        this.rule = rule;
    }

    // getters and setters

    // rule

    public ExtractRule getRule()
    {
        return rule;
    }

    public FieldExtract setRule(ExtractRule rule)
    {
        this.rule = rule;
        return this;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        FieldExtract that = (FieldExtract) obj;
        // Equality and the hash depend on the rule alone, delegating to ExtractRule's own equals
        // and hashCode.
        return Objects.equals(this.rule, that.rule);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(
            this.rule
        );
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder("FieldExtract{");
        builder.append("rule=").append(rule);
        builder.append('}');
        return builder.toString();
    }

    // java serialization

    @Override
    public void readExternal(ObjectInput in) throws IOException
    {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<FieldExtract> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    // schema methods

    @Override
    public FieldExtract newMessage()
    {
        return new FieldExtract();
    }

    public Class<FieldExtract> typeClass()
    {
        return FieldExtract.class;
    }

    public String messageName()
    {
        return FieldExtract.class.getSimpleName();
    }

    public String messageFullName()
    {
        return FieldExtract.class.getName();
    }

    public boolean isInitialized(FieldExtract message)
    {
        return message.rule != null;
    }

    public void mergeFrom(Input input, FieldExtract message) throws IOException
    {
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    // The current rule is passed in so that the nested message can be merged into
                    // it rather than replacing it outright.
                    message.rule = input.mergeObject(message.rule, ExtractRule.getSchema());
                    break;
                default:
                    // Field numbers other than 1 go to handleUnknownField, so data with extra
                    // fields does not stop the read.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, FieldExtract message) throws IOException
    {
        // The rule is required on write; a null rule raises UninitializedMessageException before
        // anything is written.
        if(message.rule == null)
            throw new UninitializedMessageException(message);
        // Writes the rule as a nested message under field number 1 using ExtractRule's schema,
        // marked as not repeated.
        output.writeObject(1, message.rule, ExtractRule.getSchema(), false);
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "rule";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Gives 1 for "rule" and 0 for any other name, including null.
        return number == null ? 0 : number.intValue();
    }

    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("rule", 1);
    }
    
}
