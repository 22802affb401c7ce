/*
 * Three replace value kinds, SELECTION, VALUE and NULL, each tied to the number protostuff writes
 * for it.
 */
package com.quarinex.dac.proto.model.dataset;

/**
 * Replace value types
 */
public enum ReplaceType implements io.protostuff.EnumLite<ReplaceType>
{
    SELECTION(1),
    VALUE(2),
    NULL(3);
    
    public final int number;
    
    private ReplaceType (int number)
    {
        this.number = number;
    }
    
    public int getNumber()
    {
        return number;
    }
    
    /**
     * Returns null for any number other than 1, 2 or 3.
     */
    public static ReplaceType valueOf(int number)
    {
        switch(number)
        {
            case 1: return SELECTION;
            case 2: return VALUE;
            case 3: return NULL;
            default: return null;
        }
    }
}
