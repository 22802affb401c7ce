package com.quarinex.service.accelerator.proto;

import io.protostuff.EnumLite;

/**
 * Written for this library: the state of a materialization of the larger program's accelerator service, with only the members this model uses.
 */
public enum MaterializationState implements EnumLite<MaterializationState>
{
    NEW(1), RUNNING(2), DONE(3), FAILED(4);
    
    public final int number;
    
    private MaterializationState (int number)
    {
        this.number = number;
    }
    
    public int getNumber()
    {
        return number;
    }
    
    public static MaterializationState valueOf(int number)
    {
        switch(number)
        {
            case 1: return NEW;
            case 2: return RUNNING;
            case 3: return DONE;
            case 4: return FAILED;
            default: return null;
        }
    }
}
