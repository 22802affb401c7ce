/*
 * Names four sort keys with fixed numbers 1 to 4; valueOf maps a number back to its constant and
 * returns null for any other number, such as 0 or 5.
 */
package com.quarinex.dac.proto.model.acceleration;

import io.protostuff.EnumLite;

public enum SortColumn implements EnumLite<SortColumn>
{
    hits(1),
    footprint(2),
    dataset(3),
    requests(4);

    public final int number;

    private SortColumn (int number)
    {
        this.number = number;
    }

    public int getNumber()
    {
        return number;
    }

    public static SortColumn valueOf(int number)
    {
        switch(number)
        {
            case 1: return hits;
            case 2: return footprint;
            case 3: return dataset;
            case 4: return requests;
            default: return null;
        }
    }
}
