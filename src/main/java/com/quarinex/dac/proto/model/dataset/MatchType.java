/*
 * Names two matching types, regex as 1 and exact as 2, with the numbers protostuff writes. valueOf
 * maps those numbers back and returns null for any other number.
 */
package com.quarinex.dac.proto.model.dataset;

import io.protostuff.EnumLite;

/**
 * the matching type
 */

public enum MatchType implements EnumLite<MatchType>
{
    regex(1), exact(2);
    
    public final int number;
    
    private MatchType (int number)
    {
        this.number = number;
    }
    
    public int getNumber()
    {
        return number;
    }
    
    public static MatchType valueOf(int number)
    {
        switch(number)
        {
            case 1: return regex;
            case 2: return exact;
            default: return null;
        }
    }
}
