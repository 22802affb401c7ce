/*
 * Holds the details of one submission (first and last name, email, a numeric date and a submission
 * id) and reads and writes them in protostuff's tagged-field format. The class is its own schema:
 * DEFAULT_INSTANCE is returned by getSchema and cachedSchema, and its writeTo and mergeFrom work
 * on whatever instance they receive. SupportHeader embeds a Submission as its field 2 through this
 * schema. Java serialization routes through readExternal and writeExternal into GraphIOUtil. Field
 * numbers 1 to 5 appear in mergeFrom, writeTo, getFieldName and __fieldMap and must match in all
 * four.
 */
package com.quarinex.dac.proto.model.source;

import io.protostuff.GraphIOUtil;
import io.protostuff.Input;
import io.protostuff.Message;
import io.protostuff.Output;
import io.protostuff.Schema;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Objects;

/**
 * Submission
 */
public final class Submission implements Externalizable, Message<Submission>, Schema<Submission>
{

    public static Schema<Submission> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static Submission getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Every schema method works only on its argument or static data, so this single instance
     * serves all callers as the schema.
     */
    static final Submission DEFAULT_INSTANCE = new Submission();

    /**
     * Externalizable needs this public no-argument constructor to create an instance before
     * readExternal fills it.
     */
    public Submission()
    {
        
    }

    private String first;
    private String last;
    private String email;
    /**
     * Boxed so that an unset date, null, can be told apart from 0, and only a non-null value is
     * written as field 4.
     */
    private Long date;
    private String submissionId;

    public String getFirst()
    {
        return first;
    }

    public Submission setFirst(String first)
    {
        this.first = first;
        return this;
    }

    public String getLast()
    {
        return last;
    }

    public Submission setLast(String last)
    {
        this.last = last;
        return this;
    }

    public String getEmail()
    {
        return email;
    }

    public Submission setEmail(String email)
    {
        this.email = email;
        return this;
    }

    public Long getDate()
    {
        return date;
    }

    public Submission setDate(Long date)
    {
        this.date = date;
        return this;
    }

    public String getSubmissionId()
    {
        return submissionId;
    }

    public Submission setSubmissionId(String submissionId)
    {
        this.submissionId = submissionId;
        return this;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null || this.getClass() != obj.getClass())
            return false;

        final Submission that = (Submission) obj;
        // All five fields are compared with Objects.equals, so two instances with every field null
        // are equal, and hashCode uses the same fields so equal instances hash alike.
        return Objects.equals(this.first, that.first) &&
            Objects.equals(this.last, that.last) &&
            Objects.equals(this.email, that.email) &&
            Objects.equals(this.date, that.date) &&
            Objects.equals(this.submissionId, that.submissionId);
    }

    @Override
    public int hashCode()
    {
       return Objects.hash(this.first, this.last, this.email, this.date, this.submissionId);
    }

    @Override
    public String toString()
    {
        return "Submission{" +
            "first=" + first +
            ", last=" + last +
            ", email=" + email +
            ", date=" + date +
            ", submissionId=" + submissionId +
            '}';
    }

    // java serialization

    @Override
    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges a length-prefixed message from the stream into this instance, overwriting each
        // field the stream carries and keeping the rest.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<Submission> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    // schema methods

    public Submission newMessage()
    {
        return new Submission();
    }

    public Class<Submission> typeClass()
    {
        return Submission.class;
    }

    public String messageName()
    {
        return Submission.class.getSimpleName();
    }

    public String messageFullName()
    {
        return Submission.class.getName();
    }

    public boolean isInitialized(Submission message)
    {
        return true;
    }

    public void mergeFrom(Input input, Submission message) throws IOException
    {
        // Reads field numbers until 0 marks the end of the message, and a field that appears twice
        // keeps its last value, since each case simply assigns.
        for (int number = input.readFieldNumber(this);; number = input
            .readFieldNumber(this))
        {
            switch (number)
            {
                case 0:
                    return;
                case 1:
                    message.first = input.readString();
                    break;
                case 2:
                    message.last = input.readString();
                    break;
                case 3:
                    message.email = input.readString();
                    break;
                case 4:
                    // readInt64 gives a primitive long that is boxed here, so a date present in
                    // the input is never read back as null.
                    message.date = input.readInt64();
                    break;
                case 5:
                    message.submissionId = input.readString();
                    break;
                default:
                    // Unrecognized numbers go to the input's handleUnknownField instead of ending
                    // the loop.
                    input.handleUnknownField(number, this);
            }
        }
    }

    public void writeTo(Output output, Submission message) throws IOException
    {
        // Each null field is skipped, and the false argument marks the field as single-valued
        // rather than repeated.
        if (message.first != null)
             output.writeString(1, message.first, false);

        if (message.last != null)
            output.writeString(2, message.last, false);

        if (message.email != null)
            output.writeString(3, message.email, false);

        // A set date of 0 is still written, and only null is left out.
        if (message.date != null)
            output.writeInt64(4, message.date, false);

        if (message.submissionId != null)
            output.writeString(5, message.submissionId, false);
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "first";
            case 2: return "last";
            case 3: return "email";
            case 4: return "date";
            case 5: return "submissionId";
            // Any number outside 1 to 5 has no name and gives null.
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // A name not in __fieldMap gives 0, which no field of this message uses.
        return number == null ? 0 : number.intValue();
    }

    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("first", 1);
        __fieldMap.put("last", 2);
        __fieldMap.put("email", 3);
        __fieldMap.put("date", 4);
        __fieldMap.put("submissionId", 5);
    }


}
