/*
 * Enumerates three case conversions, each tied to a fixed wire number; valueOf maps a number back
 * to its constant and returns null for any number outside 1 to 3.
 */
package com.quarinex.dac.proto.model.dataset;

import io.protostuff.EnumLite;

public enum ConvertCase implements EnumLite<ConvertCase>
{
    LOWER_CASE(1),
    UPPER_CASE(2),
    TITLE_CASE(3);
    
    public final int number;
    
    private ConvertCase (int number)
    {
        this.number = number;
    }

    public int getNumber()
    {
        return number;
    }

    public static ConvertCase valueOf(int number)
    {
        switch(number)
        {
            case 1: return LOWER_CASE;
            case 2: return UPPER_CASE;
            case 3: return TITLE_CASE;
            default: return null;
        }
    }
}
