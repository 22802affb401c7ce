/*
 * Runs over each ExpressionType constant, building one Expression for it and checking that
 * RoundTrip.of gives back an equal object with the same hash code and string. The column and
 * expression builders are static so DatasetVersionsTest and FiltersTest can reuse them for
 * operands and columns.
 */
package com.quarinex.dac.proto.model.dataset;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.quarinex.dac.proto.model.RoundTrip;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.EnumSource;

class ExpressionsTest
{
    /**
     * Shorthand for a ColumnReference expression. Most branches below use it as their operand, so
     * those cases also read back an Expression nested inside another.
     */
    static Expression column(String name)
    {
        return new Expression(ExpressionType.ColumnReference).setCol(new ExpColumnReference(name));
    }

    /**
     * The constructor sets the type, and the switch fills only the member that matches it. A
     * constant with no case reaches the default and throws AssertionError, which fails the
     * parameterized run for that constant.
     */
    static Expression expression(ExpressionType type)
    {
        Expression exp = new Expression(type);
        switch (type)
        {
            case ColumnReference:
                return exp.setCol(new ExpColumnReference("name"));
            case Trim:
                return exp.setTrim(new ExpTrim().setOperand(column("name")).setTrimType(TrimType.RIGHT));
            case ConvertCase:
                return exp.setConvertCase(new ExpConvertCase().setConvertCase(ConvertCase.UPPER_CASE).setOperand(column("name")));
            case Extract:
                return exp.setExtract(new ExpExtract().setRule(new ExtractRule("a(b)", 1, IndexType.CAPTURE_GROUP)).setOperand(column("name")));
            case CalculatedField:
                return exp.setCalculatedField(new ExpCalculatedField().setExp("a + b"));
            case FieldTransformation:
                return exp.setFieldTransformation(new ExpFieldTransformation().setOperand(column("tags"))
                    .setTransformation(new FieldTransformation(FieldTransformationType.ExtractMap).setExtractMap(new FieldExtractMap("a.b"))));
            case ConvertType:
                return exp.setConvertType(new ExpConvertType().setDesiredType(DataType.FLOAT).setCastWhenPossible(true)
                    .setActionForNonMatchingValue(ActionForNonMatchingValue.REPLACE_WITH_DEFAULT).setDefaultValue("0").setOperand(column("price")));
            case Measure:
                return exp.setMeasure(new ExpMeasure().setMeasureType(MeasureType.Maximum).setOperand(column("price")));
            default:
                throw new AssertionError(type);
        }
    }

    @ParameterizedTest
    @EnumSource(ExpressionType.class)
    void eachExpressionReadsBackEqual(ExpressionType type)
    {
        Expression exp = expression(type);

        Expression read = RoundTrip.of(exp, Expression.getSchema());

        assertEquals(exp, read);
        assertEquals(exp.hashCode(), read.hashCode());
        assertEquals(exp.toString(), read.toString());
    }
}
