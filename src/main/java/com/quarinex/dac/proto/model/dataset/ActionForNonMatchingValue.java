/*
 * Lists three actions, each tied to a fixed wire number from 1 to 3.
 */
package com.quarinex.dac.proto.model.dataset;

import io.protostuff.EnumLite;

public enum ActionForNonMatchingValue implements EnumLite<ActionForNonMatchingValue>
{
    DELETE_RECORDS(1),
    REPLACE_WITH_NULL(2),
    REPLACE_WITH_DEFAULT(3);
    
    public final int number;
    
    private ActionForNonMatchingValue (int number)
    {
        this.number = number;
    }

    public int getNumber() { return number; }
    
    /**
     * Maps a wire number back to its constant and returns null for any number outside 1 to 3.
     */
    public static ActionForNonMatchingValue valueOf(int number)
    {
        switch(number)
        {
            case 1: return DELETE_RECORDS;
            case 2: return REPLACE_WITH_NULL;
            case 3: return REPLACE_WITH_DEFAULT;
            default: return null;
        }
    }
}
