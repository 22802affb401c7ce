/*
 * Two sort-order constants, ASC and DESC, each carrying the fixed number that protostuff writes on
 * the wire in place of the constant.
 */
package com.quarinex.dac.proto.model.dataset;

public enum OrderDirection implements io.protostuff.EnumLite<OrderDirection>
{
    ASC(1),
    DESC(2);
    
    public final int number;
    
    private OrderDirection (int number)
    {
        this.number = number;
    }
    
    public int getNumber()
    {
        return number;
    }
    
    /**
     * Unknown numbers give null, not an exception.
     */
    public static OrderDirection valueOf(int number)
    {
        switch(number)
        {
            case 1: return ASC;
            case 2: return DESC;
            default: return null;
        }
    }
}
