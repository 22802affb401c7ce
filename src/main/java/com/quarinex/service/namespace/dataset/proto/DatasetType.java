package com.quarinex.service.namespace.dataset.proto;

import io.protostuff.EnumLite;

/**
 * Written for this library: the dataset type of the larger program's namespace service, with only the members this model uses.
 */
public enum DatasetType implements EnumLite<DatasetType>
{
    VIRTUAL_DATASET(1), PHYSICAL_DATASET(2);
    
    public final int number;
    
    private DatasetType (int number)
    {
        this.number = number;
    }
    
    public int getNumber()
    {
        return number;
    }
    
    public static DatasetType valueOf(int number)
    {
        switch(number)
        {
            case 1: return VIRTUAL_DATASET;
            case 2: return PHYSICAL_DATASET;
            default: return null;
        }
    }
}
