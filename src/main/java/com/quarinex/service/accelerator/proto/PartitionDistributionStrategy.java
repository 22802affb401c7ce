package com.quarinex.service.accelerator.proto;

import io.protostuff.EnumLite;

/**
 * Written for this library: the partition distribution strategy of the larger program's accelerator service, with only the members this model uses.
 */
public enum PartitionDistributionStrategy implements EnumLite<PartitionDistributionStrategy>
{
    CONSOLIDATED(1), STRIPED(2);
    
    public final int number;
    
    private PartitionDistributionStrategy (int number)
    {
        this.number = number;
    }
    
    public int getNumber()
    {
        return number;
    }
    
    public static PartitionDistributionStrategy valueOf(int number)
    {
        switch(number)
        {
            case 1: return CONSOLIDATED;
            case 2: return STRIPED;
            default: return null;
        }
    }
}
