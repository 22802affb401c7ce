/*
 * Lists nine measure types, each with the number protostuff writes for it, from Sum as 1 to
 * Count_Star as 9. valueOf reverses that mapping and returns null for any number outside 1 to 9,
 * which Measure then treats as a missing type.
 */
package com.quarinex.dac.proto.model.dataset;

import io.protostuff.EnumLite;

/**
 * measure type
 */

public enum MeasureType implements EnumLite<MeasureType>
{
    Sum(1), Average(2), Count(3), Count_Distinct(4), Minimum(5), Maximum(6), Standard_Deviation(7), Standard_Deviation_Population(8), Count_Star(9);
    
    public final int number;
    
    private MeasureType (int number)
    {
        this.number = number;
    }
    
    public int getNumber()
    {
        return number;
    }
    
    public static MeasureType valueOf(int number)
    {
        switch(number)
        {
            case 1: return Sum;
            case 2: return Average;
            case 3: return Count;
            case 4: return Count_Distinct;
            case 5: return Minimum;
            case 6: return Maximum;
            case 7: return Standard_Deviation;
            case 8: return Standard_Deviation_Population;
            case 9: return Count_Star;
            default: return null;
        }
    }
}
