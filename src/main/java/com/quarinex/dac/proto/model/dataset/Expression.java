/*
 * Holds one expression node as a protostuff message: an ExpressionType tag in field 1 and up to
 * eight optional child parts in fields 2 to 9. The class is also its own schema. The shared
 * DEFAULT_INSTANCE serves as that schema, and its mergeFrom and writeTo work on the message passed
 * to them rather than on the instance itself. readExternal and writeExternal route Java
 * serialization into the same path by handing this object to GraphIOUtil as both message and
 * schema. Only type is required; each child is written when it is non-null, and nothing here
 * checks that the child that is set agrees with type.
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
 * Common Interface for all expressions 
 */
public final class Expression implements Externalizable, Message<Expression>, Schema<Expression>
{

    public static Schema<Expression> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static Expression getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Shared instance returned by getSchema, getDefaultInstance and cachedSchema; the schema
     * methods read and write only the message argument, so using it as a schema leaves its own
     * fields untouched.
     */
    static final Expression DEFAULT_INSTANCE = new Expression();

    
    /**
     * Indicate which child expression is used
     */
    private ExpressionType type;
    /**
     * Column reference
     */
    private ExpColumnReference col;
    /**
     * Trim
     */
    private ExpTrim trim;
    /**
     * Case Conversion
     */
    private ExpConvertCase convertCase;
    /**
     * Extract
     */
    private ExpExtract extract;
    /**
     * Calculated Field
     */
    private ExpCalculatedField calculatedField;
    /**
     * Field Transformation
     */
    private ExpFieldTransformation fieldTransformation;
    /**
     * Type Conversion
     */
    private ExpConvertType convertType;
    /**
     * Measure
     */
    private ExpMeasure measure;

    public Expression()
    {
        
    }

    /**
     * Sets only the required tag; the child that goes with it must still be set through its
     * setter, or the written message carries the tag with no child.
     */
    public Expression(
        ExpressionType type
    )
    {
        this.type = type;
    }

    // getters and setters

    // type

    public ExpressionType getType()
    {
        return type;
    }

    /**
     * Like every setter here it returns this for chaining, as in new
     * Expression().setType(ExpressionType.Trim).setTrim(trim); it does not clear a child left from
     * an earlier type.
     */
    public Expression setType(ExpressionType type)
    {
        this.type = type;
        return this;
    }

    // col

    public ExpColumnReference getCol()
    {
        return col;
    }

    public Expression setCol(ExpColumnReference col)
    {
        this.col = col;
        return this;
    }

    // trim

    public ExpTrim getTrim()
    {
        return trim;
    }

    public Expression setTrim(ExpTrim trim)
    {
        this.trim = trim;
        return this;
    }

    // convertCase

    public ExpConvertCase getConvertCase()
    {
        return convertCase;
    }

    public Expression setConvertCase(ExpConvertCase convertCase)
    {
        this.convertCase = convertCase;
        return this;
    }

    // extract

    public ExpExtract getExtract()
    {
        return extract;
    }

    public Expression setExtract(ExpExtract extract)
    {
        this.extract = extract;
        return this;
    }

    // calculatedField

    public ExpCalculatedField getCalculatedField()
    {
        return calculatedField;
    }

    public Expression setCalculatedField(ExpCalculatedField calculatedField)
    {
        this.calculatedField = calculatedField;
        return this;
    }

    // fieldTransformation

    public ExpFieldTransformation getFieldTransformation()
    {
        return fieldTransformation;
    }

    public Expression setFieldTransformation(ExpFieldTransformation fieldTransformation)
    {
        this.fieldTransformation = fieldTransformation;
        return this;
    }

    // convertType

    public ExpConvertType getConvertType()
    {
        return convertType;
    }

    public Expression setConvertType(ExpConvertType convertType)
    {
        this.convertType = convertType;
        return this;
    }

    // measure

    public ExpMeasure getMeasure()
    {
        return measure;
    }

    public Expression setMeasure(ExpMeasure measure)
    {
        this.measure = measure;
        return this;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Reads a length-delimited message from the Java stream and merges it into this object,
        // with this also acting as the schema, so fields already set are kept unless the stream
        // carries them.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        // Writes this object length-delimited through writeTo, so an unset type makes Java
        // serialization fail with UninitializedMessageException.
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<Expression> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public Expression newMessage()
    {
        // Gives protostuff an empty instance to fill whenever it needs a new Expression while
        // reading.
        return new Expression();
    }

    public Class<Expression> typeClass()
    {
        return Expression.class;
    }

    public String messageName()
    {
        return Expression.class.getSimpleName();
    }

    public String messageFullName()
    {
        return Expression.class.getName();
    }

    /**
     * type is the only required field; an Expression whose children are all null still counts as
     * initialized.
     */
    public boolean isInitialized(Expression message)
    {
        return 
            message.type != null;
    }

    public void mergeFrom(Input input, Expression message) throws IOException
    {
        // Reads field numbers one at a time until readFieldNumber returns 0, which marks the end
        // of this message.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    // A number outside 1 to 8 makes ExpressionType.valueOf return null, which
                    // leaves type null, so isInitialized then reports false and a later writeTo
                    // throws.
                    message.type = ExpressionType.valueOf(input.readEnum());
                    break;
                case 2:
                    // mergeObject fills the child already held, or a new one when it is null, so a
                    // field that appears twice is combined rather than replaced.
                    message.col = input.mergeObject(message.col, ExpColumnReference.getSchema());
                    break;

                case 3:
                    message.trim = input.mergeObject(message.trim, ExpTrim.getSchema());
                    break;

                case 4:
                    message.convertCase = input.mergeObject(message.convertCase, ExpConvertCase.getSchema());
                    break;

                case 5:
                    message.extract = input.mergeObject(message.extract, ExpExtract.getSchema());
                    break;

                case 6:
                    message.calculatedField = input.mergeObject(message.calculatedField, ExpCalculatedField.getSchema());
                    break;

                case 7:
                    message.fieldTransformation = input.mergeObject(message.fieldTransformation, ExpFieldTransformation.getSchema());
                    break;

                case 8:
                    message.convertType = input.mergeObject(message.convertType, ExpConvertType.getSchema());
                    break;

                case 9:
                    message.measure = input.mergeObject(message.measure, ExpMeasure.getSchema());
                    break;

                default:
                    // Any other field number is handed to the input to skip, so a stream with
                    // extra fields still reads.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, Expression message) throws IOException
    {
        // The check runs before any output, so a missing type throws before anything is written.
        if(message.type == null)
            throw new UninitializedMessageException(message);
        // Writes the enum's own number, for example 8 for Measure, rather than its ordinal; false
        // marks the field as not repeated.
        output.writeEnum(1, message.type.number, false);

        // Each child goes out only when it is non-null, in field order 2 to 9; several may be
        // written together, since type is not compared with them.
        if(message.col != null)
             output.writeObject(2, message.col, ExpColumnReference.getSchema(), false);


        if(message.trim != null)
             output.writeObject(3, message.trim, ExpTrim.getSchema(), false);


        if(message.convertCase != null)
             output.writeObject(4, message.convertCase, ExpConvertCase.getSchema(), false);


        if(message.extract != null)
             output.writeObject(5, message.extract, ExpExtract.getSchema(), false);


        if(message.calculatedField != null)
             output.writeObject(6, message.calculatedField, ExpCalculatedField.getSchema(), false);


        if(message.fieldTransformation != null)
             output.writeObject(7, message.fieldTransformation, ExpFieldTransformation.getSchema(), false);


        if(message.convertType != null)
             output.writeObject(8, message.convertType, ExpConvertType.getSchema(), false);


        if(message.measure != null)
             output.writeObject(9, message.measure, ExpMeasure.getSchema(), false);

    }

    /**
     * Maps a field number back to its name for formats that write names; any number outside 1 to 9
     * gives null.
     */
    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "type";
            case 2: return "col";
            case 3: return "trim";
            case 4: return "convertCase";
            case 5: return "extract";
            case 6: return "calculatedField";
            case 7: return "fieldTransformation";
            case 8: return "convertType";
            case 9: return "measure";
            default: return null;
        }
    }

    /**
     * Looks the name up in __fieldMap, so "trim" gives 3; an unknown name gives 0, which no field
     * uses.
     */
    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
    }
    
    /**
     * Inverse of getFieldName, filled once by the static block below and only read afterwards.
     */
    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("type", 1);
        __fieldMap.put("col", 2);
        __fieldMap.put("trim", 3);
        __fieldMap.put("convertCase", 4);
        __fieldMap.put("extract", 5);
        __fieldMap.put("calculatedField", 6);
        __fieldMap.put("fieldTransformation", 7);
        __fieldMap.put("convertType", 8);
        __fieldMap.put("measure", 9);
    }
    
    
  

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		Expression that = (Expression) obj;
		// Compares all nine fields with Objects.equals, so two null children count as equal and
		// non-null children are compared by their own equals.
		return Objects.equals(this.type, that.type)
				&& Objects.equals(this.col, that.col)
				&& Objects.equals(this.trim, that.trim)
				&& Objects.equals(this.convertCase, that.convertCase)
				&& Objects.equals(this.extract, that.extract)
				&& Objects.equals(this.calculatedField, that.calculatedField)
				&& Objects.equals(this.fieldTransformation, that.fieldTransformation)
				&& Objects.equals(this.convertType, that.convertType)
				&& Objects.equals(this.measure, that.measure);		
	}

	@Override
	public int hashCode() {
		// Hashes the same nine fields that equals compares, so equal expressions hash alike.
		return Objects.hash(type, col, trim, convertCase, extract, calculatedField, fieldTransformation, convertType, measure);
	}

	@Override
	public String toString() {
		return "Expression{" +
				"type=" + type +
				", col=" + col +
				", trim=" + trim +
				", convertCase=" + convertCase +
				", extract=" + extract +
				", calculatedField=" + calculatedField +
				", fieldTransformation=" + fieldTransformation +
				", convertType=" + convertType +
				", measure=" + measure +
				'}';
	}
	
	
}
