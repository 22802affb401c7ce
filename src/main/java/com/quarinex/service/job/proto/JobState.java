package com.quarinex.service.job.proto;

import io.protostuff.EnumLite;

/**
 * Written for this library: the state of a job of the larger program's job service, with only the members this model uses.
 */
public enum JobState implements EnumLite<JobState>
{
    STARTING(1), RUNNING(2), COMPLETED(3), CANCELED(4), FAILED(5);
    
    public final int number;
    
    private JobState (int number)
    {
        this.number = number;
    }
    
    public int getNumber()
    {
        return number;
    }
    
    public static JobState valueOf(int number)
    {
        switch(number)
        {
            case 1: return STARTING;
            case 2: return RUNNING;
            case 3: return COMPLETED;
            case 4: return CANCELED;
            case 5: return FAILED;
            default: return null;
        }
    }
}
