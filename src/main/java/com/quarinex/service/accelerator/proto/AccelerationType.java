package com.quarinex.service.accelerator.proto;

import io.protostuff.EnumLite;

/**
 * Written for this library: the type of an acceleration of the larger program's accelerator service, with only the members this model uses.
 */
public enum AccelerationType implements EnumLite<AccelerationType>
{
    DATASET(1), JOB(2);
    
    public final int number;
    
    private AccelerationType (int number)
    {
        this.number = number;
    }
    
    public int getNumber()
    {
        return number;
    }
    
    public static AccelerationType valueOf(int number)
    {
        switch(number)
        {
            case 1: return DATASET;
            case 2: return JOB;
            default: return null;
        }
    }
}
