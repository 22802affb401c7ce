/*
 * Lists the kinds of Expression by a fixed wire number from 1 to 8. Each number is one below the
 * field number of the matching child in Expression; Trim is 2, for example, and the trim field is
 * 3.
 */
package com.quarinex.dac.proto.model.dataset;

import io.protostuff.EnumLite;

public enum ExpressionType implements EnumLite<ExpressionType> {
    ColumnReference (1),
    Trim (2),
    ConvertCase (3),
    Extract (4),
    CalculatedField (5),
    FieldTransformation (6),
    ConvertType (7),
    Measure (8)
    ;
    public final int number;

    private ExpressionType (int number) {
        this.number = number;
    }

    public int getNumber() { return number; }

    /**
     * Maps a wire number back to its constant; unknown numbers give null rather than throwing.
     */
    public static ExpressionType valueOf(int number) {
        switch( number )
        {
            case 1: return ColumnReference;
            case 2: return Trim;
            case 3: return ConvertCase;
            case 4: return Extract;
            case 5: return CalculatedField;
            case 6: return FieldTransformation;
            case 7: return ConvertType;
            case 8: return Measure;
            default: return null;
        }
    }
}
