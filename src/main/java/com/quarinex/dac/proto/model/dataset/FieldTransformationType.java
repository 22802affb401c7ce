/*
 * Lists the kinds of field transformation, each with an explicit number that protostuff writes in
 * place of its ordinal, and maps those numbers back to constants when reading. FieldTransformation
 * stores one of these as its required type field.
 */
package com.quarinex.dac.proto.model.dataset;

import io.protostuff.EnumLite;

public enum FieldTransformationType implements EnumLite<FieldTransformationType>
{
    /**
     * Stored data holds these numbers, so changing or reusing one changes how bytes already
     * written decode.
     */
    ConvertCase(1),
    Trim(2),
    Extract(3),
    ConvertFloatToInteger(4),
    ConvertFloatToDecimal(5),
    ConvertDateToText(6),
    ConvertListToText(7),
    ConvertToJSON(8),
    UnnestList(9),
    ReplacePattern(10),
    ReplaceValue(11),
    ReplaceCustom(12),
    ReplaceRange(13),
    ExtractMap(14),
    ExtractList(15),
    Split(16),
    ConvertTextToDate(17),
    SimpleConvertToType(18),
    ConvertToTypeIfPossible(19),
    ConvertNumberToDate(20),
    ConvertDateToNumber(21),
    ConvertFromJSON(22),
    ConvertToTypeWithPatternIfPossible(23);
    
    /**
     * The wire value, starting at 1, so it is always one more than the ordinal; for example, Trim
     * has number 2 and ordinal 1.
     */
    public final int number;
    
    private FieldTransformationType (int number)
    {
        this.number = number;
    }
    
    public int getNumber()
    {
        return number;
    }
    
    /**
     * Reverse lookup used by FieldTransformation.mergeFrom. Numbers 1 to 23 return a constant,
     * while any other number, including 0 and negatives, returns null instead of throwing.
     */
    public static FieldTransformationType valueOf(int number)
    {
        switch(number)
        {
            case 1: return ConvertCase;
            case 2: return Trim;
            case 3: return Extract;
            case 4: return ConvertFloatToInteger;
            case 5: return ConvertFloatToDecimal;
            case 6: return ConvertDateToText;
            case 7: return ConvertListToText;
            case 8: return ConvertToJSON;
            case 9: return UnnestList;
            case 10: return ReplacePattern;
            case 11: return ReplaceValue;
            case 12: return ReplaceCustom;
            case 13: return ReplaceRange;
            case 14: return ExtractMap;
            case 15: return ExtractList;
            case 16: return Split;
            case 17: return ConvertTextToDate;
            case 18: return SimpleConvertToType;
            case 19: return ConvertToTypeIfPossible;
            case 20: return ConvertNumberToDate;
            case 21: return ConvertDateToNumber;
            case 22: return ConvertFromJSON;
            case 23: return ConvertToTypeWithPatternIfPossible;
            default: return null;
        }
    }
}
