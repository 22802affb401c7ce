/*
 * Lists the three number-to-date formats with the numbers protostuff writes for them. valueOf
 * turns 1, 2 or 3 back into EPOCH, EXCEL or JULIAN and returns null for anything else.
 */
package com.quarinex.dac.proto.model.dataset;

import io.protostuff.EnumLite;

public enum NumberToDateFormat implements EnumLite<NumberToDateFormat>
{
    EPOCH(1), EXCEL(2), JULIAN(3);
    
    public final int number;
    
    private NumberToDateFormat (int number)
    {
        this.number = number;
    }
    
    public int getNumber()
    {
        return number;
    }
    
    public static NumberToDateFormat valueOf(int number)
    {
        switch(number)
        {
            case 1: return EPOCH;
            case 2: return EXCEL;
            case 3: return JULIAN;
            default: return null;
        }
    }
}
