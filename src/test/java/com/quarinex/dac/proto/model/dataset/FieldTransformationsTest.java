/*
 * Builds a FieldTransformation for each FieldTransformationType and checks it survives
 * RoundTrip.of inside a TransformField, so it is always read as a nested message rather than
 * through its own schema. The builder fills the member matching the type, some through
 * constructors and some through setters. It throws AssertionError for a constant it does not
 * handle, so a new type fails its run until a case is added.
 */
package com.quarinex.dac.proto.model.dataset;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.quarinex.dac.proto.model.RoundTrip;

import java.util.Arrays;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.EnumSource;

class FieldTransformationsTest
{
    /**
     * Enum values differ from those used for the same enums in other tests (LOWER_CASE here,
     * UPPER_CASE in TransformsTest; LEFT here, RIGHT and BOTH elsewhere), so more constants of
     * each shared enum get read back.
     */
    static FieldTransformation fieldTransformation(FieldTransformationType type)
    {
        FieldTransformation ft = new FieldTransformation(type);
        switch (type)
        {
            case ConvertCase:
                return ft.setConvertCase(new FieldConvertCase(ConvertCase.LOWER_CASE));
            case Trim:
                return ft.setTrim(new FieldTrim(TrimType.LEFT));
            case Extract:
                return ft.setExtract(new FieldExtract(new ExtractRule("[a-z]+", 2, IndexType.INDEX_BACKWARDS)));
            case ConvertFloatToInteger:
                return ft.setFloatToInteger(new FieldConvertFloatToInteger().setRounding(IntegerConversionType.CEILING));
            case ConvertFloatToDecimal:
                return ft.setFloatToDecimal(new FieldConvertFloatToDecimal(2));
            case ConvertDateToText:
                return ft.setDateToText(new FieldConvertDateToText("YYYY-MM-DD"));
            case ConvertListToText:
                return ft.setListToText(new FieldConvertListToText().setDelimiter(","));
            case ConvertToJSON:
                // ConvertToJSON, UnnestList and ConvertFromJSON set an empty nested message, so
                // equality checks that a set but field-less member survives reading back.
                return ft.setToJSON(new FieldConvertToJSON());
            case UnnestList:
                return ft.setUnnestList(new FieldUnnestList());
            case ReplacePattern:
                // The ReplacePatternRule sits under FieldReplacePattern, inside
                // FieldTransformation, inside TransformField, three messages deep.
                return ft.setReplace(new FieldReplacePattern().setReplaceType(ReplaceType.VALUE).setReplacementValue("x")
                    .setRule(new ReplacePatternRule().setSelectionType(ReplaceSelectionType.STARTS_WITH).setSelectionPattern("ab").setIgnoreCase(true)));
            case ReplaceValue:
                // Combines a repeated string list, a boolean and two enums in one message.
                return ft.setReplaceValue(new FieldReplaceValue().setReplacedValuesList(Arrays.asList("a", "b")).setReplaceNull(true)
                    .setReplaceType(ReplaceType.VALUE).setReplacementValue("c").setReplacementType(DataType.TEXT));
            case ReplaceCustom:
                return ft.setReplaceCustom(new FieldReplaceCustom("age > 3").setReplaceType(ReplaceType.NULL).setReplacementValue("none"));
            case ReplaceRange:
                // The two inclusive flags are set to different values, so swapping the lower and
                // upper flag while reading would break equality.
                return ft.setReplaceRange(new FieldReplaceRange().setLowerBound("1").setUpperBound("9").setKeepNull(false)
                    .setReplaceType(ReplaceType.SELECTION).setReplacementValue("5").setReplacementType(DataType.INTEGER)
                    .setLowerBoundInclusive(true).setUpperBoundInclusive(false));
            case ExtractMap:
                return ft.setExtractMap(new FieldExtractMap("a.b"));
            case ExtractList:
                // Nests FieldExtractList, ExtractListRule, ListSelection and two Offset messages
                // with different values.
                return ft.setExtractList(new FieldExtractList(new ExtractListRule(new ListSelection().setStart(new Offset(1)).setEnd(new Offset(3)))));
            case Split:
                return ft.setSplit(new FieldSplit().setRule(new SplitRule().setPattern(",").setMatchType(MatchType.exact).setIgnoreCase(false))
                    .setPosition(SplitPositionType.INDEX).setMaxFields(4).setIndex(2));
            case ConvertTextToDate:
                return ft.setTextToDate(new FieldConvertTextToDate().setFormat("DD/MM").setDesiredType(DataType.DATE)
                    .setActionForNonMatchingValue(ActionForNonMatchingValue.DELETE_RECORDS));
            case SimpleConvertToType:
                return ft.setToType(new FieldSimpleConvertToType().setDataType(DataType.BOOLEAN));
            case ConvertToTypeIfPossible:
                return ft.setToTypeIfPossible(new FieldConvertToTypeIfPossible().setDesiredType(DataType.DECIMAL)
                    .setActionForNonMatchingValue(ActionForNonMatchingValue.REPLACE_WITH_DEFAULT).setDefaultValue("0.0"));
            case ConvertNumberToDate:
                return ft.setNumberToDate(new FieldConvertNumberToDate().setFormat(NumberToDateFormat.JULIAN).setDesiredType(DataType.DATETIME)
                    .setConvertType(DataType.FLOAT));
            case ConvertDateToNumber:
                return ft.setDateToNumber(new FieldConvertDateToNumber(NumberToDateFormat.EXCEL));
            case ConvertFromJSON:
                return ft.setFromJSON(new FieldConvertFromJSON());
            case ConvertToTypeWithPatternIfPossible:
                // Uses the three-argument constructor. MessageRulesTest shows this message fails
                // to write when the action is left unset.
                return ft.setToTypeWithPatternIfPossible(new FieldConvertToTypeWithPatternIfPossible(DataType.TIME, "HH:mm",
                    ActionForNonMatchingValue.REPLACE_WITH_NULL));
            default:
                throw new AssertionError(type);
        }
    }

    /**
     * Runs once per FieldTransformationType constant. The outer TransformField fills source name,
     * new name, drop flag and the field transformation.
     */
    @ParameterizedTest
    @EnumSource(FieldTransformationType.class)
    void eachFieldTransformationReadsBackEqualInsideTransformField(FieldTransformationType type)
    {
        TransformField field = new TransformField().setSourceColumnName("col").setNewColumnName("col2").setDropSourceColumn(false)
            .setFieldTransformation(fieldTransformation(type));

        TransformField read = RoundTrip.of(field, TransformField.getSchema());

        assertEquals(field, read);
        assertEquals(field.hashCode(), read.hashCode());
        assertEquals(field.toString(), read.toString());
    }
}
