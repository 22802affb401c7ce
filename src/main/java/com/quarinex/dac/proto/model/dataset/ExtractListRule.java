/*
 * Wraps one required ListSelection and serves as its own protostuff schema through a shared
 * default instance. writeTo encodes the selection as nested field 1 with ListSelection's schema
 * and throws when it is null. mergeFrom reads field numbers until 0 and merges field 1 into any
 * selection already present. Java serialization reuses the same schema, and equals, hashCode and
 * toString depend on the selection alone.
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

public final class ExtractListRule implements Externalizable, Message<ExtractListRule>, Schema<ExtractListRule>
{

    public static Schema<ExtractListRule> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static ExtractListRule getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returned by getSchema and cachedSchema, and the schema methods act only on the message they
     * are given, so this one instance serves every caller.
     */
    static final ExtractListRule DEFAULT_INSTANCE = new ExtractListRule();

    
    private ListSelection selection;

    public ExtractListRule()
    {
        
    }

    public ExtractListRule(
        ListSelection selection
    )
    {
        this.selection = selection;
    }

    // getters and setters

    // selection

    public ListSelection getSelection()
    {
        return selection;
    }

    public ExtractListRule setSelection(ListSelection selection)
    {
        this.selection = selection;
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

        ExtractListRule that = (ExtractListRule) obj;
        // Two rules are equal when both selections are null or ListSelection.equals says they
        // match.
        return Objects.equals(this.selection, that.selection);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(
            this.selection
        );
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder("ExtractListRule{");
        builder.append("selection=").append(selection);
        builder.append('}');
        return builder.toString();
    }

    // java serialization

    @Override
    public void readExternal(ObjectInput in) throws IOException
    {
        // Fills this existing object from a length-delimited message in the stream. A selection
        // that is already set is merged into rather than discarded, because mergeFrom passes it to
        // mergeObject.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<ExtractListRule> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    // schema methods

    @Override
    public ExtractListRule newMessage()
    {
        return new ExtractListRule();
    }

    public Class<ExtractListRule> typeClass()
    {
        return ExtractListRule.class;
    }

    public String messageName()
    {
        return ExtractListRule.class.getSimpleName();
    }

    public String messageFullName()
    {
        return ExtractListRule.class.getName();
    }

    public boolean isInitialized(ExtractListRule message)
    {
        // The selection is the only field and it is required, the same condition writeTo enforces
        // by throwing.
        return message.selection != null;
    }

    public void mergeFrom(Input input, ExtractListRule message) throws IOException
    {
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    // When field 1 occurs twice, the second occurrence merges into the first
                    // instead of replacing it.
                    message.selection = input.mergeObject(message.selection, ListSelection.getSchema());
                    break;
                default:
                    // The input skips field numbers it does not recognise, so bytes with extra
                    // fields still read.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, ExtractListRule message) throws IOException
    {
        if(message.selection == null)
            throw new UninitializedMessageException(message);
        output.writeObject(1, message.selection, ListSelection.getSchema(), false);
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "selection";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Returns 0 for any name other than "selection", since 0 marks no field.
        return number == null ? 0 : number.intValue();
    }

    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("selection", 1);
    }
    
}
