/*
 * Holds a single required column name and serializes it with protostuff, acting as its own schema.
 * The static default instance is returned by getSchema and cachedSchema, and its schema methods
 * read and write the message passed in rather than their own field. Java serialization routes
 * through the same schema via delimited graph encoding, so readExternal and writeExternal carry
 * the same numbered field as protostuff output. A dimension whose column is null cannot be
 * written.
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
import java.util.HashMap;
import java.util.Objects;

public final class Dimension implements Externalizable, Message<Dimension>, Schema<Dimension>
{

    public static Schema<Dimension> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static Dimension getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Shared instance returned both as the default message and as the schema; it is created at
     * class initialization, before any static accessor can return it.
     */
    static final Dimension DEFAULT_INSTANCE = new Dimension();

    
    private String column;

    public Dimension()
    {
        
    }

    public Dimension(
        String column
    )
    {
        this.column = column;
    }

    public String getColumn()
    {
        return column;
    }

    public Dimension setColumn(String column)
    {
        this.column = column;
        return this;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Passes this as both target message and schema, so a column read from the stream
        // overwrites this instance's column.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<Dimension> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    // schema methods

    public Dimension newMessage()
    {
        return new Dimension();
    }

    public Class<Dimension> typeClass()
    {
        return Dimension.class;
    }

    public String messageName()
    {
        return Dimension.class.getSimpleName();
    }

    public String messageFullName()
    {
        return Dimension.class.getName();
    }

    public boolean isInitialized(Dimension message)
    {
        // Column is the only field and it is required; this check matches the null test that
        // writeTo enforces.
        return 
            message.column != null;
    }

    public void mergeFrom(Input input, Dimension message) throws IOException
    {
        // Field number 0 marks the end of the message; field 1 replaces column, and any other
        // number is passed to handleUnknownField so reading continues with later fields.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    message.column = input.readString();
                    break;
                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, Dimension message) throws IOException
    {
        if(message.column == null)
            throw new UninitializedMessageException(message);
        // The false flag marks the field as non-repeated.
        output.writeString(1, message.column, false);
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "column";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Unknown names map to 0, the same value mergeFrom treats as end of message.
        return number == null ? 0 : number.intValue();
    }

    private static final HashMap<String,Integer> __fieldMap = new HashMap<String,Integer>();
    static
    {
        __fieldMap.put("column", 1);
    }
    
    @Override
    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (obj == null || obj.getClass() != getClass()) {
        return false;
      }

      Dimension that = (Dimension) obj;
      return Objects.equals(this.column, that.column);
    }

    @Override
    public int hashCode() {
      return Objects.hash(column);
    }

    @Override
    public String toString() {
      return "Dimension{" +
          "column=" + column +
          '}';
    }
}
