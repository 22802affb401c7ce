package com.quarinex.service.accelerator.proto;

import io.protostuff.EnumLite;

/**
 * Written for this library: the granularity of a dimension of the larger program's accelerator service, with only the members this model uses.
 */
public enum DimensionGranularity implements EnumLite<DimensionGranularity>
{
    NORMAL(1), DATE(2);
    
    public final int number;
    
    private DimensionGranularity (int number)
    {
        this.number = number;
    }
    
    public int getNumber()
    {
        return number;
    }
    
    public static DimensionGranularity valueOf(int number)
    {
        switch(number)
        {
            case 1: return NORMAL;
            case 2: return DATE;
            default: return null;
        }
    }
}
