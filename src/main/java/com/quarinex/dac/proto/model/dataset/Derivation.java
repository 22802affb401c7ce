/*
 * Names five ways a value can be derived, each with a fixed wire number from 1 to 5 for protostuff
 * enum encoding.
 */
package com.quarinex.dac.proto.model.dataset;

import io.protostuff.EnumLite;

public enum Derivation implements EnumLite<Derivation>
{
    SQL(1),
    DERIVED_UNKNOWN(2),
    DERIVED_PHYSICAL(3),
    DERIVED_VIRTUAL(4),
    UNKNOWN(5);
    
    public final int number;
    
    private Derivation (int number)
    {
        this.number = number;
    }

    public int getNumber()
    {
        return number;
    }

    public static Derivation valueOf(int number)
    {
        switch(number)
        {
            case 1: return SQL;
            case 2: return DERIVED_UNKNOWN;
            case 3: return DERIVED_PHYSICAL;
            case 4: return DERIVED_VIRTUAL;
            case 5: return UNKNOWN;
            // Numbers not in 1 to 5 return null instead of throwing, so a caller receiving an
            // unexpected number gets a null constant.
            default: return null;
        }
    }
}
