/*
 * Protostuff message for one dataset transform step: a required `TransformType` plus optional
 * nested objects for each kind of step (lookup, join, sort, rename, group-by and more). The class
 * is both the message and its own schema. `writeTo` emits the fields by number, `mergeFrom`
 * rebuilds them, and `readExternal`/`writeExternal` route Java serialization through the same two
 * methods. Field names and numbers 1 to 18 are fixed in three places that must agree:
 * `__fieldMap`, `getFieldName`, and the switch in `mergeFrom` and `writeTo`.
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
 * Holds data as a `Message` and also serves as the `Schema` that encodes it. The schema methods
 * always act on their `message` argument, never on `this`, so one shared instance can encode any
 * `Transform`.
 */
public final class Transform implements Externalizable, Message<Transform>, Schema<Transform>{

    public static Schema<Transform> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static Transform getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Shared instance returned by `getSchema`, `getDefaultInstance` and `cachedSchema`; as a
     * schema its own fields are never read, because `mergeFrom` and `writeTo` use only their
     * `message` parameter.
     */
    static final Transform DEFAULT_INSTANCE = new Transform();

    
    /**
     * Required: `isInitialized` returns false and `writeTo` throws while this is null. Nothing in
     * this class links the chosen type to which of the nested fields below are set.
     */
    private TransformType type;
    /**
     * Every field from here to `transformCreateFromParent` is optional: `writeTo` skips it when
     * null, and any mix of them may be set at once.
     */
    private TransformLookup lookup;
    private TransformJoin join;
    private TransformSort sort;
    private TransformSorts sorts;
    private TransformDrop drop;
    private TransformRename rename;
    private TransformConvertCase convertCase;
    private TransformTrim trim;
    private TransformExtract extract;
    private TransformAddCalculatedField addCalculatedField;
    private TransformUpdateSQL updateSQL;
    private TransformField field;
    private TransformConvertToSingleType convertToSingleType;
    private TransformSplitByDataType splitByDataType;
    private TransformGroupBy groupBy;
    private TransformFilter transformFilter;
    private TransformCreateFromParent transformCreateFromParent;

    /**
     * Public no-argument constructor, which `Externalizable` needs to create an instance before
     * `readExternal` fills it; it also serves `newMessage`.
     */
    public Transform()
    {
        
    }

    /**
     * Sets only the one required field, which is enough for `writeTo` to succeed; all nested steps
     * stay null until set.
     */
    public Transform(
        TransformType type
    )
    {
        this.type = type;
    }

    // getters and setters

    // type

    public TransformType getType()
    {
        return type;
    }


    /**
     * Every setter returns `this`, so calls can chain, e.g. `new
     * Transform(t).setSort(s).setDrop(d)` yields a message with fields 1, 4 and 6 set.
     */
    public Transform setType(TransformType type)
    {
        this.type = type;
        return this;
    }

    // lookup

    public TransformLookup getLookup()
    {
        return lookup;
    }


    public Transform setLookup(TransformLookup lookup)
    {
        this.lookup = lookup;
        return this;
    }

    // join

    public TransformJoin getJoin()
    {
        return join;
    }


    public Transform setJoin(TransformJoin join)
    {
        this.join = join;
        return this;
    }

    // sort

    public TransformSort getSort()
    {
        return sort;
    }


    public Transform setSort(TransformSort sort)
    {
        this.sort = sort;
        return this;
    }

    // sorts

    public TransformSorts getSorts()
    {
        return sorts;
    }


    public Transform setSorts(TransformSorts sorts)
    {
        this.sorts = sorts;
        return this;
    }

    // drop

    public TransformDrop getDrop()
    {
        return drop;
    }


    public Transform setDrop(TransformDrop drop)
    {
        this.drop = drop;
        return this;
    }

    // rename

    public TransformRename getRename()
    {
        return rename;
    }


    public Transform setRename(TransformRename rename)
    {
        this.rename = rename;
        return this;
    }

    // convertCase

    public TransformConvertCase getConvertCase()
    {
        return convertCase;
    }


    public Transform setConvertCase(TransformConvertCase convertCase)
    {
        this.convertCase = convertCase;
        return this;
    }

    // trim

    public TransformTrim getTrim()
    {
        return trim;
    }


    public Transform setTrim(TransformTrim trim)
    {
        this.trim = trim;
        return this;
    }

    // extract

    public TransformExtract getExtract()
    {
        return extract;
    }


    public Transform setExtract(TransformExtract extract)
    {
        this.extract = extract;
        return this;
    }

    // addCalculatedField

    public TransformAddCalculatedField getAddCalculatedField()
    {
        return addCalculatedField;
    }


    public Transform setAddCalculatedField(TransformAddCalculatedField addCalculatedField)
    {
        this.addCalculatedField = addCalculatedField;
        return this;
    }

    // updateSQL

    public TransformUpdateSQL getUpdateSQL()
    {
        return updateSQL;
    }


    public Transform setUpdateSQL(TransformUpdateSQL updateSQL)
    {
        this.updateSQL = updateSQL;
        return this;
    }

    // field

    public TransformField getField()
    {
        return field;
    }


    public Transform setField(TransformField field)
    {
        this.field = field;
        return this;
    }

    // convertToSingleType

    public TransformConvertToSingleType getConvertToSingleType()
    {
        return convertToSingleType;
    }


    public Transform setConvertToSingleType(TransformConvertToSingleType convertToSingleType)
    {
        this.convertToSingleType = convertToSingleType;
        return this;
    }

    // splitByDataType

    public TransformSplitByDataType getSplitByDataType()
    {
        return splitByDataType;
    }


    public Transform setSplitByDataType(TransformSplitByDataType splitByDataType)
    {
        this.splitByDataType = splitByDataType;
        return this;
    }

    // groupBy

    public TransformGroupBy getGroupBy()
    {
        return groupBy;
    }


    public Transform setGroupBy(TransformGroupBy groupBy)
    {
        this.groupBy = groupBy;
        return this;
    }

    // transformFilter

    public TransformFilter getTransformFilter()
    {
        return transformFilter;
    }


    public Transform setTransformFilter(TransformFilter transformFilter)
    {
        this.transformFilter = transformFilter;
        return this;
    }

    // transformCreateFromParent

    public TransformCreateFromParent getTransformCreateFromParent()
    {
        return transformCreateFromParent;
    }


    public Transform setTransformCreateFromParent(TransformCreateFromParent transformCreateFromParent)
    {
        this.transformCreateFromParent = transformCreateFromParent;
        return this;
    }

    @Override
    public boolean equals(Object obj)
    {
        // Same reference short-circuits; a null or a different runtime class is never equal.
        if(this == obj)
            return true;
        if(obj == null)
            return false;
        if(getClass() != obj.getClass())
            return false;

        Transform that = (Transform) obj;
        // Compares all 18 fields with `Objects.equals`, so two nulls match, and a null never
        // matches a set value.
        return Objects.equals(type, that.type)
            && Objects.equals(lookup, that.lookup)
            && Objects.equals(join, that.join)
            && Objects.equals(sort, that.sort)
            && Objects.equals(sorts, that.sorts)
            && Objects.equals(drop, that.drop)
            && Objects.equals(rename, that.rename)
            && Objects.equals(convertCase, that.convertCase)
            && Objects.equals(trim, that.trim)
            && Objects.equals(extract, that.extract)
            && Objects.equals(addCalculatedField, that.addCalculatedField)
            && Objects.equals(updateSQL, that.updateSQL)
            && Objects.equals(field, that.field)
            && Objects.equals(convertToSingleType, that.convertToSingleType)
            && Objects.equals(splitByDataType, that.splitByDataType)
            && Objects.equals(groupBy, that.groupBy)
            && Objects.equals(transformFilter, that.transformFilter)
            && Objects.equals(transformCreateFromParent, that.transformCreateFromParent);
    }

    @Override
    public int hashCode()
    {
        // Hashes the same 18 fields that `equals` compares, in the same order, so equal objects
        // always get equal hash codes.
        return Objects.hash(type,
            lookup,
            join,
            sort,
            sorts,
            drop,
            rename,
            convertCase,
            trim,
            extract,
            addCalculatedField,
            updateSQL,
            field,
            convertToSingleType,
            splitByDataType,
            groupBy,
            transformFilter,
            transformCreateFromParent);
    }

    @Override
    public String toString()
    {
        // Shows every field, including nulls as "null"; nested objects print through their own
        // `toString`.
        return "Transform{" 
            + "type=" + type
            + ", lookup=" + lookup
            + ", join=" + join
            + ", sort=" + sort
            + ", sorts=" + sorts
            + ", drop=" + drop
            + ", rename=" + rename
            + ", convertCase=" + convertCase
            + ", trim=" + trim
            + ", extract=" + extract
            + ", addCalculatedField=" + addCalculatedField
            + ", updateSQL=" + updateSQL
            + ", field=" + field
            + ", convertToSingleType=" + convertToSingleType
            + ", splitByDataType=" + splitByDataType
            + ", groupBy=" + groupBy
            + ", transformFilter=" + transformFilter
            + ", transformCreateFromParent=" + transformCreateFromParent
            + '}';
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Uses `this` as both the target and the schema, so a length-delimited protostuff payload
        // is merged straight into the object that Java deserialization created.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        // Writes a length-delimited protostuff payload through `writeTo`, so `writeTo`'s rule on
        // `type` applies: a null type fails here with `UninitializedMessageException`.
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<Transform> cachedSchema()
    {
        // Always the shared static instance, even when called on some other `Transform`.
        return DEFAULT_INSTANCE;
    }

    public Transform newMessage()
    {
        // Fresh, empty instance whose `type` is null; it only passes `isInitialized` after
        // `mergeFrom` has read field 1.
        return new Transform();
    }

    public Class<Transform> typeClass()
    {
        return Transform.class;
    }

    public String messageName()
    {
        // Short class name, e.g. "Transform"; `messageFullName` below adds the package.
        return Transform.class.getSimpleName();
    }

    public String messageFullName()
    {
        return Transform.class.getName();
    }

    public boolean isInitialized(Transform message)
    {
        // Only `type` is checked; the nested steps are optional and are not checked for their own
        // initialization here.
        return message.type != null;
    }
    
    /**
     * Name-to-number lookup used by `getFieldNumber`; it is filled once in the static block and
     * must stay the inverse of the switch in `getFieldName`.
     */
    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("type", 1);
        __fieldMap.put("lookup", 2);
        __fieldMap.put("join", 3);
        __fieldMap.put("sort", 4);
        __fieldMap.put("sorts", 5);
        __fieldMap.put("drop", 6);
        __fieldMap.put("rename", 7);
        __fieldMap.put("convertCase", 8);
        __fieldMap.put("trim", 9);
        __fieldMap.put("extract", 10);
        __fieldMap.put("addCalculatedField", 11);
        __fieldMap.put("updateSQL", 12);
        __fieldMap.put("field", 13);
        __fieldMap.put("convertToSingleType", 14);
        __fieldMap.put("splitByDataType", 15);
        __fieldMap.put("groupBy", 16);
        __fieldMap.put("transformFilter", 17);
        __fieldMap.put("transformCreateFromParent", 18);
    }
    
    public String getFieldName(int number)
    {
        // Inverse of `__fieldMap`; e.g. 16 gives "groupBy", while 0, 19 or any negative number
        // gives null.
        switch(number)
        {
            case 1: return "type";
            case 2: return "lookup";
            case 3: return "join";
            case 4: return "sort";
            case 5: return "sorts";
            case 6: return "drop";
            case 7: return "rename";
            case 8: return "convertCase";
            case 9: return "trim";
            case 10: return "extract";
            case 11: return "addCalculatedField";
            case 12: return "updateSQL";
            case 13: return "field";
            case 14: return "convertToSingleType";
            case 15: return "splitByDataType";
            case 16: return "groupBy";
            case 17: return "transformFilter";
            case 18: return "transformCreateFromParent";
            default: return null;
        }
    }
    
    public int getFieldNumber(String name)
    {
        // Unknown names map to 0, which is never a real field number here and is also the end
        // marker in `mergeFrom`; e.g. "groupBy" gives 16 and "unknown" gives 0.
        final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
    }

    public void mergeFrom(Input input, Transform message) throws IOException
    {
        // Reads field tags until the input reports 0; fields may come in any order, and a number
        // seen twice is handled again.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                // 0 means the message has no more fields, so this is the loop's only normal exit.
                case 0:
                    return;
                case 1:
                    // Converts the wire number through `TransformType.valueOf(int)`; a repeated
                    // field 1 replaces the earlier value, so the last one wins.
                    message.type = TransformType.valueOf(input.readEnum());
                    break;
                case 2:
                    // `mergeObject` receives the current value, so a second field 2 in the same
                    // stream is merged into the lookup already read instead of replacing it; the
                    // nested cases below work the same way.
                    message.lookup = input.mergeObject(message.lookup, TransformLookup.getSchema());
                    break;
                case 3:
                    message.join = input.mergeObject(message.join, TransformJoin.getSchema());
                    break;
                case 4:
                    message.sort = input.mergeObject(message.sort, TransformSort.getSchema());
                    break;
                case 5:
                    message.sorts = input.mergeObject(message.sorts, TransformSorts.getSchema());
                    break;
                case 6:
                    message.drop = input.mergeObject(message.drop, TransformDrop.getSchema());
                    break;
                case 7:
                    message.rename = input.mergeObject(message.rename, TransformRename.getSchema());
                    break;
                case 8:
                    message.convertCase = input.mergeObject(message.convertCase, TransformConvertCase.getSchema());
                    break;
                case 9:
                    message.trim = input.mergeObject(message.trim, TransformTrim.getSchema());
                    break;
                case 10:
                    message.extract = input.mergeObject(message.extract, TransformExtract.getSchema());
                    break;
                case 11:
                    message.addCalculatedField = input.mergeObject(message.addCalculatedField, TransformAddCalculatedField.getSchema());
                    break;
                case 12:
                    message.updateSQL = input.mergeObject(message.updateSQL, TransformUpdateSQL.getSchema());
                    break;
                case 13:
                    message.field = input.mergeObject(message.field, TransformField.getSchema());
                    break;
                case 14:
                    message.convertToSingleType = input.mergeObject(message.convertToSingleType, TransformConvertToSingleType.getSchema());
                    break;
                case 15:
                    message.splitByDataType = input.mergeObject(message.splitByDataType, TransformSplitByDataType.getSchema());
                    break;
                case 16:
                    message.groupBy = input.mergeObject(message.groupBy, TransformGroupBy.getSchema());
                    break;
                case 17:
                    message.transformFilter = input.mergeObject(message.transformFilter, TransformFilter.getSchema());
                    break;
                case 18:
                    message.transformCreateFromParent = input.mergeObject(message.transformCreateFromParent, TransformCreateFromParent.getSchema());
                    break;
                default:
                    // Numbers outside 1 to 18 (e.g. 19) are handed to the input's unknown-field
                    // handling rather than dropped silently by this switch.
                    input.handleUnknownField(number, this);
                    break;
            }   
        }
    }


    public void writeTo(Output output, Transform message) throws IOException
    {
        // Checked before anything is written, so a missing type leaves the output untouched and
        // fails with `UninitializedMessageException`.
        if(message.type == null)
            throw new UninitializedMessageException(message);
        // Writes the enum's `number`, which `mergeFrom` maps back through `valueOf`; the trailing
        // `false` in each write marks the field as not repeated.
        output.writeEnum(1, message.type.number, false);

        // Each optional nested step is written only when non-null, using that type's own schema,
        // in ascending field order 2 to 18. With only type and sort set, the output holds fields 1
        // and 4.
        if(message.lookup != null)
             output.writeObject(2, message.lookup, TransformLookup.getSchema(), false);


        if(message.join != null)
             output.writeObject(3, message.join, TransformJoin.getSchema(), false);


        if(message.sort != null)
             output.writeObject(4, message.sort, TransformSort.getSchema(), false);


        if(message.sorts != null)
             output.writeObject(5, message.sorts, TransformSorts.getSchema(), false);


        if(message.drop != null)
             output.writeObject(6, message.drop, TransformDrop.getSchema(), false);


        if(message.rename != null)
             output.writeObject(7, message.rename, TransformRename.getSchema(), false);


        if(message.convertCase != null)
             output.writeObject(8, message.convertCase, TransformConvertCase.getSchema(), false);


        if(message.trim != null)
             output.writeObject(9, message.trim, TransformTrim.getSchema(), false);


        if(message.extract != null)
             output.writeObject(10, message.extract, TransformExtract.getSchema(), false);


        if(message.addCalculatedField != null)
             output.writeObject(11, message.addCalculatedField, TransformAddCalculatedField.getSchema(), false);


        if(message.updateSQL != null)
             output.writeObject(12, message.updateSQL, TransformUpdateSQL.getSchema(), false);


        if(message.field != null)
             output.writeObject(13, message.field, TransformField.getSchema(), false);


        if(message.convertToSingleType != null)
             output.writeObject(14, message.convertToSingleType, TransformConvertToSingleType.getSchema(), false);


        if(message.splitByDataType != null)
             output.writeObject(15, message.splitByDataType, TransformSplitByDataType.getSchema(), false);


        if(message.groupBy != null)
             output.writeObject(16, message.groupBy, TransformGroupBy.getSchema(), false);


        if(message.transformFilter != null)
             output.writeObject(17, message.transformFilter, TransformFilter.getSchema(), false);


        if(message.transformCreateFromParent != null)
             output.writeObject(18, message.transformCreateFromParent, TransformCreateFromParent.getSchema(), false);

    }
    
}
