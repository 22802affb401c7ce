package com.quarinex.proto.model.attempts;

import io.protostuff.EnumLite;

/**
 * Written for this library: the reason for a job attempt of the larger program's job attempts model, with only the members this model uses.
 */
public enum AttemptReason implements EnumLite<AttemptReason>
{
    NONE(1), OUT_OF_MEMORY(2), SCHEMA_CHANGE(3);
    
    public final int number;
    
    private AttemptReason (int number)
    {
        this.number = number;
    }
    
    public int getNumber()
    {
        return number;
    }
    
    public static AttemptReason valueOf(int number)
    {
        switch(number)
        {
            case 1: return NONE;
            case 2: return OUT_OF_MEMORY;
            case 3: return SCHEMA_CHANGE;
            default: return null;
        }
    }
}
