/*
 * Lists the acceleration states, each tied to a fixed wire number from 1 to 7, which
 * AccelerationInfoApiDescriptor writes and reads for its state field.
 */
package com.quarinex.dac.proto.model.acceleration;

import io.protostuff.EnumLite;

public enum AccelerationStateApiDescriptor implements EnumLite<AccelerationStateApiDescriptor>
{
    NEW(1),
    REQUESTED(2),
    ENABLED(3),
    DISABLED(4),
    ERROR(5),
    ENABLED_SYSTEM(6),
    OUT_OF_DATE(7);

    /**
     * The wire value, which valueOf maps back to its constant.
     */
    public final int number;

    private AccelerationStateApiDescriptor (int number)
    {
        this.number = number;
    }

    public int getNumber() { return number; }

    /**
     * Returns null for numbers outside 1–7, such as 0 or 8, instead of throwing.
     */
    public static AccelerationStateApiDescriptor valueOf(int number)
    {
        switch(number)
        {
            case 1: return NEW;
            case 2: return REQUESTED;
            case 3: return ENABLED;
            case 4: return DISABLED;
            case 5: return ERROR;
            case 6: return ENABLED_SYSTEM;
            case 7: return OUT_OF_DATE;
            default: return null;
        }
    }
}
