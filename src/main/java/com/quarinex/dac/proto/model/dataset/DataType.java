/*
 * Lists fourteen data types, each carrying a fixed integer that protostuff writes as the enum
 * value; valueOf reverses that mapping.
 */
package com.quarinex.dac.proto.model.dataset;

import io.protostuff.EnumLite;

public enum DataType implements EnumLite<DataType>
{
    TEXT(1),
    BINARY(2),
    BOOLEAN(3),
    FLOAT(4),
    INTEGER(5),
    DECIMAL(6),
    MIXED(7),
    DATE(8),
    TIME(9),
    DATETIME(10),
    LIST(11),
    MAP(12),
    GEO(13),
    OTHER(14);
    
    /**
     * Wire number written by message schemas such as ExpConvertType's writeTo; the numbers run
     * from 1 to 14 with no gaps.
     */
    public final int number;
    
    private DataType (int number)
    {
        this.number = number;
    }

    public int getNumber()
    {
        return number;
    }

    public static DataType valueOf(int number)
    {
        switch(number)
        {
            case 1: return TEXT;
            case 2: return BINARY;
            case 3: return BOOLEAN;
            case 4: return FLOAT;
            case 5: return INTEGER;
            case 6: return DECIMAL;
            case 7: return MIXED;
            case 8: return DATE;
            case 9: return TIME;
            case 10: return DATETIME;
            case 11: return LIST;
            case 12: return MAP;
            case 13: return GEO;
            case 14: return OTHER;
            // Any number outside 1 to 14, including 0 or a negative value, yields null rather than
            // an exception, so callers must check the result.
            default: return null;
        }
    }
}
