/*
 * Four item-selection kinds numbered 1 to 4, where the number, not the ordinal, is what protostuff
 * writes.
 */
package com.quarinex.dac.proto.model.dataset;

/**
 * Item selection type
 */
public enum SplitPositionType implements io.protostuff.EnumLite<SplitPositionType>
{
    ALL(1),
    FIRST(2),
    LAST(3),
    INDEX(4);
    
    public final int number;
    
    private SplitPositionType (int number)
    {
        this.number = number;
    }
    
    public int getNumber()
    {
        return number;
    }
    
    /**
     * Reverse lookup by wire number; INDEX is 4 while its ordinal is 3, and unknown numbers give
     * null.
     */
    public static SplitPositionType valueOf(int number)
    {
        switch(number)
        {
            case 1: return ALL;
            case 2: return FIRST;
            case 3: return LAST;
            case 4: return INDEX;
            default: return null;
        }
    }
}
