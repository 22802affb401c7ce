/*
 * Holds one field-transformation step as a protostuff message and also acts as that message's
 * schema. The message has a required type enum and twenty-three optional nested payload objects.
 * writeTo emits the type as field 1, then each non-null payload under fields 2 to 24. mergeFrom
 * reads numbered fields back until it sees field number 0, and hands each payload to that payload
 * class's own schema. The shared DEFAULT_INSTANCE is the schema returned by getSchema and
 * cachedSchema, and Java serialization goes through the same schema via GraphIOUtil. The field
 * numbers in mergeFrom, writeTo, getFieldName and __fieldMap must stay in step with one another.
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

/**
 * Because Message and Schema are implemented on the same class, one object can both carry data and
 * describe how to read and write it. Externalizable lets ObjectOutputStream and ObjectInputStream
 * use that same schema.
 */
public final class FieldTransformation implements Externalizable, Message<FieldTransformation>, Schema<FieldTransformation>
{

    /**
     * Returns the shared instance rather than building a schema, so every caller gets the same
     * object, which is also the one cachedSchema returns.
     */
    public static Schema<FieldTransformation> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Every field of the default instance is null, including type, so isInitialized reports false
     * for it and writeTo would throw if asked to write it.
     */
    public static FieldTransformation getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Created during class initialization, before __fieldMap further down. The schema methods read
     * only the message passed to them and never this instance's own fields, so it serves as a
     * schema whatever those fields hold.
     */
    static final FieldTransformation DEFAULT_INSTANCE = new FieldTransformation();

    
    /**
     * This is the only required field: isInitialized and writeTo both need it to be non-null. Each
     * enum number is one less than the field number of the payload with the matching name; for
     * example, Trim has number 2 while trim is field 3.
     */
    private FieldTransformationType type;
    /**
     * This and every payload below is optional and is written only when non-null. Its field number
     * comes from __fieldMap, running from 2 for this field to 24 for toTypeWithPatternIfPossible.
     */
    private FieldConvertCase convertCase;
    private FieldTrim trim;
    private FieldExtract extract;
    private FieldConvertFloatToInteger floatToInteger;
    private FieldConvertFloatToDecimal floatToDecimal;
    private FieldConvertDateToText dateToText;
    private FieldConvertListToText listToText;
    private FieldConvertToJSON toJSON;
    private FieldUnnestList unnestList;
    private FieldReplacePattern replace;
    private FieldReplaceValue replaceValue;
    private FieldReplaceCustom replaceCustom;
    private FieldReplaceRange replaceRange;
    private FieldExtractMap extractMap;
    private FieldExtractList extractList;
    private FieldSplit split;
    private FieldConvertTextToDate textToDate;
    private FieldSimpleConvertToType toType;
    private FieldConvertToTypeIfPossible toTypeIfPossible;
    private FieldConvertNumberToDate numberToDate;
    private FieldConvertDateToNumber dateToNumber;
    private FieldConvertFromJSON fromJSON;
    private FieldConvertToTypeWithPatternIfPossible toTypeWithPatternIfPossible;

    /**
     * Externalizable deserialization and newMessage both need a public no-argument constructor. It
     * leaves type null, so the new object does not count as initialized until setType is called.
     */
    public FieldTransformation()
    {
        
    }

    /**
     * Sets only the required type; every payload stays null until its setter is called.
     */
    public FieldTransformation(FieldTransformationType type)
    {
        this.type = type;
    }

    // getters and setters

    // type

    public FieldTransformationType getType()
    {
        return type;
    }

    /**
     * Like every setter here, it only assigns and returns this, so calls chain, for example new
     * FieldTransformation(Trim).setTrim(t). The type and the payloads are set independently, and
     * writeTo emits every non-null payload whatever the type is.
     */
    public FieldTransformation setType(FieldTransformationType type)
    {
        this.type = type;
        return this;
    }

    // convertCase

    public FieldConvertCase getConvertCase()
    {
        return convertCase;
    }

    public FieldTransformation setConvertCase(FieldConvertCase convertCase)
    {
        this.convertCase = convertCase;
        return this;
    }

    // trim

    public FieldTrim getTrim()
    {
        return trim;
    }

    public FieldTransformation setTrim(FieldTrim trim)
    {
        this.trim = trim;
        return this;
    }

    // extract

    public FieldExtract getExtract()
    {
        return extract;
    }

    public FieldTransformation setExtract(FieldExtract extract)
    {
        this.extract = extract;
        return this;
    }

    // floatToInteger

    public FieldConvertFloatToInteger getFloatToInteger()
    {
        return floatToInteger;
    }

    public FieldTransformation setFloatToInteger(FieldConvertFloatToInteger floatToInteger)
    {
        this.floatToInteger = floatToInteger;
        return this;
    }

    // floatToDecimal

    public FieldConvertFloatToDecimal getFloatToDecimal()
    {
        return floatToDecimal;
    }

    public FieldTransformation setFloatToDecimal(FieldConvertFloatToDecimal floatToDecimal)
    {
        this.floatToDecimal = floatToDecimal;
        return this;
    }

    // dateToText

    public FieldConvertDateToText getDateToText()
    {
        return dateToText;
    }

    public FieldTransformation setDateToText(FieldConvertDateToText dateToText)
    {
        this.dateToText = dateToText;
        return this;
    }

    // listToText

    public FieldConvertListToText getListToText()
    {
        return listToText;
    }

    public FieldTransformation setListToText(FieldConvertListToText listToText)
    {
        this.listToText = listToText;
        return this;
    }

    // toJSON

    public FieldConvertToJSON getToJSON()
    {
        return toJSON;
    }

    public FieldTransformation setToJSON(FieldConvertToJSON toJSON)
    {
        this.toJSON = toJSON;
        return this;
    }

    // unnestList

    public FieldUnnestList getUnnestList()
    {
        return unnestList;
    }

    public FieldTransformation setUnnestList(FieldUnnestList unnestList)
    {
        this.unnestList = unnestList;
        return this;
    }

    // replace

    public FieldReplacePattern getReplace()
    {
        return replace;
    }

    public FieldTransformation setReplace(FieldReplacePattern replace)
    {
        this.replace = replace;
        return this;
    }

    // replaceValue

    public FieldReplaceValue getReplaceValue()
    {
        return replaceValue;
    }

    public FieldTransformation setReplaceValue(FieldReplaceValue replaceValue)
    {
        this.replaceValue = replaceValue;
        return this;
    }

    // replaceCustom

    public FieldReplaceCustom getReplaceCustom()
    {
        return replaceCustom;
    }

    public FieldTransformation setReplaceCustom(FieldReplaceCustom replaceCustom)
    {
        this.replaceCustom = replaceCustom;
        return this;
    }

    // replaceRange

    public FieldReplaceRange getReplaceRange()
    {
        return replaceRange;
    }

    public FieldTransformation setReplaceRange(FieldReplaceRange replaceRange)
    {
        this.replaceRange = replaceRange;
        return this;
    }

    // extractMap

    public FieldExtractMap getExtractMap()
    {
        return extractMap;
    }

    public FieldTransformation setExtractMap(FieldExtractMap extractMap)
    {
        this.extractMap = extractMap;
        return this;
    }

    // extractList

    public FieldExtractList getExtractList()
    {
        return extractList;
    }

    public FieldTransformation setExtractList(FieldExtractList extractList)
    {
        this.extractList = extractList;
        return this;
    }

    // split

    public FieldSplit getSplit()
    {
        return split;
    }

    public FieldTransformation setSplit(FieldSplit split)
    {
        this.split = split;
        return this;
    }

    // textToDate

    public FieldConvertTextToDate getTextToDate()
    {
        return textToDate;
    }

    public FieldTransformation setTextToDate(FieldConvertTextToDate textToDate)
    {
        this.textToDate = textToDate;
        return this;
    }

    // toType

    public FieldSimpleConvertToType getToType()
    {
        return toType;
    }

    public FieldTransformation setToType(FieldSimpleConvertToType toType)
    {
        this.toType = toType;
        return this;
    }

    // toTypeIfPossible

    public FieldConvertToTypeIfPossible getToTypeIfPossible()
    {
        return toTypeIfPossible;
    }

    public FieldTransformation setToTypeIfPossible(FieldConvertToTypeIfPossible toTypeIfPossible)
    {
        this.toTypeIfPossible = toTypeIfPossible;
        return this;
    }

    // numberToDate

    public FieldConvertNumberToDate getNumberToDate()
    {
        return numberToDate;
    }

    public FieldTransformation setNumberToDate(FieldConvertNumberToDate numberToDate)
    {
        this.numberToDate = numberToDate;
        return this;
    }

    // dateToNumber

    public FieldConvertDateToNumber getDateToNumber()
    {
        return dateToNumber;
    }

    public FieldTransformation setDateToNumber(FieldConvertDateToNumber dateToNumber)
    {
        this.dateToNumber = dateToNumber;
        return this;
    }

    // fromJSON

    public FieldConvertFromJSON getFromJSON()
    {
        return fromJSON;
    }

    public FieldTransformation setFromJSON(FieldConvertFromJSON fromJSON)
    {
        this.fromJSON = fromJSON;
        return this;
    }

    // toTypeWithPatternIfPossible

    public FieldConvertToTypeWithPatternIfPossible getToTypeWithPatternIfPossible()
    {
        return toTypeWithPatternIfPossible;
    }

    public FieldTransformation setToTypeWithPatternIfPossible(FieldConvertToTypeWithPatternIfPossible toTypeWithPatternIfPossible)
    {
        this.toTypeWithPatternIfPossible = toTypeWithPatternIfPossible;
        return this;
    }

 
    @Override
    public boolean equals(Object obj)
    {
        // Identity shortcut taken before comparing all twenty-four fields.
        if (this == obj)
            return true;
            // Rejects null and any other class before the cast below.
            if (obj == null || getClass() != obj.getClass())
            {
                return false;
            }
        FieldTransformation that = (FieldTransformation) obj;

        // Objects.equals treats two nulls as equal and otherwise delegates to each payload's own
        // equals. Two messages with the same type and the same set payloads therefore compare
        // equal.
        return Objects.equals(this.type, that.type) &&
                Objects.equals(this.convertCase, that.convertCase) &&
                Objects.equals(this.trim, that.trim) &&
                Objects.equals(this.extract, that.extract) &&
                Objects.equals(this.floatToInteger, that.floatToInteger) &&
                Objects.equals(this.floatToDecimal, that.floatToDecimal) &&
                Objects.equals(this.dateToText, that.dateToText) &&
                Objects.equals(this.listToText, that.listToText) &&
                Objects.equals(this.toJSON, that.toJSON) &&
                Objects.equals(this.unnestList, that.unnestList) &&
                Objects.equals(this.replace, that.replace) &&
                Objects.equals(this.replaceValue, that.replaceValue) &&
                Objects.equals(this.replaceCustom, that.replaceCustom) &&
                Objects.equals(this.replaceRange, that.replaceRange) &&
                Objects.equals(this.extractMap, that.extractMap) &&
                Objects.equals(this.extractList, that.extractList) &&
                Objects.equals(this.split, that.split) &&
                Objects.equals(this.textToDate, that.textToDate) &&
                Objects.equals(this.toType, that.toType) &&
                Objects.equals(this.toTypeIfPossible, that.toTypeIfPossible) &&
                Objects.equals(this.numberToDate, that.numberToDate) &&
                Objects.equals(this.dateToNumber, that.dateToNumber) &&
                Objects.equals(this.fromJSON, that.fromJSON) &&
                Objects.equals(this.toTypeWithPatternIfPossible, that.toTypeWithPatternIfPossible);
    }

    @Override
    public int hashCode()
    {
        // Hashes exactly the fields that equals compares, so equal messages always produce equal
        // hashes.
        return Objects.hash(
                this.type,
                this.convertCase,
                this.trim,
                this.extract,
                this.floatToInteger,
                this.floatToDecimal,
                this.dateToText,
                this.listToText,
                this.toJSON,
                this.unnestList,
                this.replace,
                this.replaceValue,
                this.replaceCustom,
                this.replaceRange,
                this.extractMap,
                this.extractList,
                this.split,
                this.textToDate,
                this.toType,
                this.toTypeIfPossible,
                this.numberToDate,
                this.dateToNumber,
                this.fromJSON,
                this.toTypeWithPatternIfPossible
        );
    }

    @Override
    public String toString()
    {
        // Unset payloads print as null and set ones use their own toString, so the output lists
        // all twenty-four fields every time.
        return "FieldTransformation{" +
                "type=" + type +
                ", convertCase=" + convertCase +
                ", trim=" + trim +
                ", extract=" + extract +
                ", floatToInteger=" + floatToInteger +
                ", floatToDecimal=" + floatToDecimal +
                ", dateToText=" + dateToText +
                ", listToText=" + listToText +
                ", toJSON=" + toJSON +
                ", unnestList=" + unnestList +
                ", replace=" + replace +
                ", replaceValue=" + replaceValue +
                ", replaceCustom=" + replaceCustom +
                ", replaceRange=" + replaceRange +
                ", extractMap=" + extractMap +
                ", extractList=" + extractList +
                ", split=" + split +
                ", textToDate=" + textToDate +
                ", toType=" + toType +
                ", toTypeIfPossible=" + toTypeIfPossible +
                ", numberToDate=" + numberToDate +
                ", dateToNumber=" + dateToNumber +
                ", fromJSON=" + fromJSON +
                ", toTypeWithPatternIfPossible=" + toTypeWithPatternIfPossible +
                '}';
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Reads a length-delimited protostuff graph from the stream and merges it into this
        // instance, using the instance itself as the schema. This instance is normally the fresh
        // object made by the no-argument constructor.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        // Writes through writeTo, so it throws UninitializedMessageException when type is null.
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<FieldTransformation> cachedSchema()
    {
        // Same shared instance as getSchema.
        return DEFAULT_INSTANCE;
    }

    public FieldTransformation newMessage()
    {
        // Provides an empty message for the protostuff runtime to fill through mergeFrom; its type
        // starts out null.
        return new FieldTransformation();
    }

    public Class<FieldTransformation> typeClass()
    {
        return FieldTransformation.class;
    }

    public String messageName()
    {
        return FieldTransformation.class.getSimpleName();
    }

    public String messageFullName()
    {
        return FieldTransformation.class.getName();
    }

    public boolean isInitialized(FieldTransformation message)
    {
        // Only type is checked, so a message with type set and no payload at all still counts as
        // initialized.
        return
                message.type != null;
    }

    public void mergeFrom(Input input, FieldTransformation message) throws IOException
    {
        // readFieldNumber returns 0 at the end of this message, and case 0 returns from the
        // method; that is what stops this loop, which has no condition of its own.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    // valueOf returns null for any number outside 1 to 23, so an unrecognised type
                    // number leaves type null and a later writeTo of this message would throw.
                    message.type = FieldTransformationType.valueOf(input.readEnum());
                    break;
                case 2:
                    // mergeObject receives the current payload and returns the merged result. If
                    // the same field number appears twice, the second occurrence merges into the
                    // first instead of replacing it.
                    message.convertCase = input.mergeObject(message.convertCase, FieldConvertCase.getSchema());
                    break;

                case 3:
                    message.trim = input.mergeObject(message.trim, FieldTrim.getSchema());
                    break;

                case 4:
                    message.extract = input.mergeObject(message.extract, FieldExtract.getSchema());
                    break;

                case 5:
                    message.floatToInteger = input.mergeObject(message.floatToInteger, FieldConvertFloatToInteger.getSchema());
                    break;

                case 6:
                    message.floatToDecimal = input.mergeObject(message.floatToDecimal, FieldConvertFloatToDecimal.getSchema());
                    break;

                case 7:
                    message.dateToText = input.mergeObject(message.dateToText, FieldConvertDateToText.getSchema());
                    break;

                case 8:
                    message.listToText = input.mergeObject(message.listToText, FieldConvertListToText.getSchema());
                    break;

                case 9:
                    message.toJSON = input.mergeObject(message.toJSON, FieldConvertToJSON.getSchema());
                    break;

                case 10:
                    message.unnestList = input.mergeObject(message.unnestList, FieldUnnestList.getSchema());
                    break;

                case 11:
                    message.replace = input.mergeObject(message.replace, FieldReplacePattern.getSchema());
                    break;

                case 12:
                    message.replaceValue = input.mergeObject(message.replaceValue, FieldReplaceValue.getSchema());
                    break;

                case 13:
                    message.replaceCustom = input.mergeObject(message.replaceCustom, FieldReplaceCustom.getSchema());
                    break;

                case 14:
                    message.replaceRange = input.mergeObject(message.replaceRange, FieldReplaceRange.getSchema());
                    break;

                case 15:
                    message.extractMap = input.mergeObject(message.extractMap, FieldExtractMap.getSchema());
                    break;

                case 16:
                    message.extractList = input.mergeObject(message.extractList, FieldExtractList.getSchema());
                    break;

                case 17:
                    message.split = input.mergeObject(message.split, FieldSplit.getSchema());
                    break;

                case 18:
                    message.textToDate = input.mergeObject(message.textToDate, FieldConvertTextToDate.getSchema());
                    break;

                case 19:
                    message.toType = input.mergeObject(message.toType, FieldSimpleConvertToType.getSchema());
                    break;

                case 20:
                    message.toTypeIfPossible = input.mergeObject(message.toTypeIfPossible, FieldConvertToTypeIfPossible.getSchema());
                    break;

                case 21:
                    message.numberToDate = input.mergeObject(message.numberToDate, FieldConvertNumberToDate.getSchema());
                    break;

                case 22:
                    message.dateToNumber = input.mergeObject(message.dateToNumber, FieldConvertDateToNumber.getSchema());
                    break;

                case 23:
                    message.fromJSON = input.mergeObject(message.fromJSON, FieldConvertFromJSON.getSchema());
                    break;

                case 24:
                    message.toTypeWithPatternIfPossible = input.mergeObject(message.toTypeWithPatternIfPossible, FieldConvertToTypeWithPatternIfPossible.getSchema());
                    break;

                default:
                    // Unrecognised field numbers go back to the input, which decides how to skip
                    // them, so they neither end the loop nor change any field.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, FieldTransformation message) throws IOException
    {
        // The check runs before anything is written, so an uninitialized message throws without
        // writing any of its own fields.
        if(message.type == null)
            throw new UninitializedMessageException(message);
        // Writes the enum's own number, not its ordinal. For example, Trim goes out as value 2
        // under field 1, and mergeFrom turns it back with valueOf(2). The false argument marks the
        // field as not repeated.
        output.writeEnum(1, message.type.number, false);

        // Null payloads are skipped entirely, so they come back null after a round trip. The
        // payloads are written in field-number order from 2 to 24.
        if(message.convertCase != null)
             output.writeObject(2, message.convertCase, FieldConvertCase.getSchema(), false);


        if(message.trim != null)
             output.writeObject(3, message.trim, FieldTrim.getSchema(), false);


        if(message.extract != null)
             output.writeObject(4, message.extract, FieldExtract.getSchema(), false);


        if(message.floatToInteger != null)
             output.writeObject(5, message.floatToInteger, FieldConvertFloatToInteger.getSchema(), false);


        if(message.floatToDecimal != null)
             output.writeObject(6, message.floatToDecimal, FieldConvertFloatToDecimal.getSchema(), false);


        if(message.dateToText != null)
             output.writeObject(7, message.dateToText, FieldConvertDateToText.getSchema(), false);


        if(message.listToText != null)
             output.writeObject(8, message.listToText, FieldConvertListToText.getSchema(), false);


        if(message.toJSON != null)
             output.writeObject(9, message.toJSON, FieldConvertToJSON.getSchema(), false);


        if(message.unnestList != null)
             output.writeObject(10, message.unnestList, FieldUnnestList.getSchema(), false);


        if(message.replace != null)
             output.writeObject(11, message.replace, FieldReplacePattern.getSchema(), false);


        if(message.replaceValue != null)
             output.writeObject(12, message.replaceValue, FieldReplaceValue.getSchema(), false);


        if(message.replaceCustom != null)
             output.writeObject(13, message.replaceCustom, FieldReplaceCustom.getSchema(), false);


        if(message.replaceRange != null)
             output.writeObject(14, message.replaceRange, FieldReplaceRange.getSchema(), false);


        if(message.extractMap != null)
             output.writeObject(15, message.extractMap, FieldExtractMap.getSchema(), false);


        if(message.extractList != null)
             output.writeObject(16, message.extractList, FieldExtractList.getSchema(), false);


        if(message.split != null)
             output.writeObject(17, message.split, FieldSplit.getSchema(), false);


        if(message.textToDate != null)
             output.writeObject(18, message.textToDate, FieldConvertTextToDate.getSchema(), false);


        if(message.toType != null)
             output.writeObject(19, message.toType, FieldSimpleConvertToType.getSchema(), false);


        if(message.toTypeIfPossible != null)
             output.writeObject(20, message.toTypeIfPossible, FieldConvertToTypeIfPossible.getSchema(), false);


        if(message.numberToDate != null)
             output.writeObject(21, message.numberToDate, FieldConvertNumberToDate.getSchema(), false);


        if(message.dateToNumber != null)
             output.writeObject(22, message.dateToNumber, FieldConvertDateToNumber.getSchema(), false);


        if(message.fromJSON != null)
             output.writeObject(23, message.fromJSON, FieldConvertFromJSON.getSchema(), false);


        if(message.toTypeWithPatternIfPossible != null)
             output.writeObject(24, message.toTypeWithPatternIfPossible, FieldConvertToTypeWithPatternIfPossible.getSchema(), false);

    }

    public String getFieldName(int number)
    {
        // Inverse of __fieldMap. It returns null for any number outside 1 to 24, including 0.
        switch(number)
        {
            case 1: return "type";
            case 2: return "convertCase";
            case 3: return "trim";
            case 4: return "extract";
            case 5: return "floatToInteger";
            case 6: return "floatToDecimal";
            case 7: return "dateToText";
            case 8: return "listToText";
            case 9: return "toJSON";
            case 10: return "unnestList";
            case 11: return "replace";
            case 12: return "replaceValue";
            case 13: return "replaceCustom";
            case 14: return "replaceRange";
            case 15: return "extractMap";
            case 16: return "extractList";
            case 17: return "split";
            case 18: return "textToDate";
            case 19: return "toType";
            case 20: return "toTypeIfPossible";
            case 21: return "numberToDate";
            case 22: return "dateToNumber";
            case 23: return "fromJSON";
            case 24: return "toTypeWithPatternIfPossible";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Unknown names map to 0, the same value mergeFrom treats as the end of a message and
        // never a real field number here.
        return number == null ? 0 : number.intValue();
    }

    /**
     * Filled once by the static block below and only read afterwards. It must hold the same
     * name-to-number pairs as getFieldName and the cases in mergeFrom and writeTo.
     */
    private static final HashMap<String,Integer> __fieldMap = new HashMap<String,Integer>();
    static
    {
        __fieldMap.put("type", 1);
        __fieldMap.put("convertCase", 2);
        __fieldMap.put("trim", 3);
        __fieldMap.put("extract", 4);
        __fieldMap.put("floatToInteger", 5);
        __fieldMap.put("floatToDecimal", 6);
        __fieldMap.put("dateToText", 7);
        __fieldMap.put("listToText", 8);
        __fieldMap.put("toJSON", 9);
        __fieldMap.put("unnestList", 10);
        __fieldMap.put("replace", 11);
        __fieldMap.put("replaceValue", 12);
        __fieldMap.put("replaceCustom", 13);
        __fieldMap.put("replaceRange", 14);
        __fieldMap.put("extractMap", 15);
        __fieldMap.put("extractList", 16);
        __fieldMap.put("split", 17);
        __fieldMap.put("textToDate", 18);
        __fieldMap.put("toType", 19);
        __fieldMap.put("toTypeIfPossible", 20);
        __fieldMap.put("numberToDate", 21);
        __fieldMap.put("dateToNumber", 22);
        __fieldMap.put("fromJSON", 23);
        __fieldMap.put("toTypeWithPatternIfPossible", 24);
    }
    
}
