/*
 * Lists the four join types with the numbers protostuff writes for them. valueOf maps a number
 * back to its constant and returns null for any number outside 1 to 4, such as 0 or 5.
 */
package com.quarinex.dac.proto.model.dataset;

import io.protostuff.EnumLite;

public enum JoinType implements EnumLite<JoinType>
{
    Inner(1), LeftOuter(2), RightOuter(3), FullOuter(4);
    
    public final int number;
    
    private JoinType (int number)
    {
        this.number = number;
    }
    
    public int getNumber()
    {
        return number;
    }
    
    public static JoinType valueOf(int number)
    {
        switch(number)
        {
            case 1: return Inner;
            case 2: return LeftOuter;
            case 3: return RightOuter;
            case 4: return FullOuter;
            default: return null;
        }
    }
}
