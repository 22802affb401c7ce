package com.quarinex.service.accelerator.proto;

import io.protostuff.EnumLite;

/**
 * Written for this library: the state of a materialized layout of the larger program's accelerator service, with only the members this model uses.
 */
public enum MaterializedLayoutState implements EnumLite<MaterializedLayoutState>
{
    ACTIVE(1), FAILED(2);
    
    public final int number;
    
    private MaterializedLayoutState (int number)
    {
        this.number = number;
    }
    
    public int getNumber()
    {
        return number;
    }
    
    public static MaterializedLayoutState valueOf(int number)
    {
        switch(number)
        {
            case 1: return ACTIVE;
            case 2: return FAILED;
            default: return null;
        }
    }
}
