package com.quarinex.service.accelerator.proto;

import io.protostuff.EnumLite;

/**
 * Written for this library: the type of a layout of the larger program's accelerator service, with only the members this model uses.
 */
public enum LayoutType implements EnumLite<LayoutType>
{
    RAW(1), AGGREGATION(2);
    
    public final int number;
    
    private LayoutType (int number)
    {
        this.number = number;
    }
    
    public int getNumber()
    {
        return number;
    }
    
    public static LayoutType valueOf(int number)
    {
        switch(number)
        {
            case 1: return RAW;
            case 2: return AGGREGATION;
            default: return null;
        }
    }
}
