/*
 * Six selection kinds for a replace pattern, each with the fixed number written on the wire; the
 * numbers run 1 to 6 in declaration order.
 */
package com.quarinex.dac.proto.model.dataset;

/**
 * Selection Types
 */
public enum ReplaceSelectionType implements io.protostuff.EnumLite<ReplaceSelectionType>
{
    CONTAINS(1),
    STARTS_WITH(2),
    ENDS_WITH(3),
    EXACT(4),
    MATCHES(5),
    IS_NULL(6);
    
    public final int number;
    
    private ReplaceSelectionType (int number)
    {
        this.number = number;
    }
    
    public int getNumber()
    {
        return number;
    }
    
    /**
     * Maps a wire number back to its constant; anything outside 1 to 6, including 0, gives null.
     */
    public static ReplaceSelectionType valueOf(int number)
    {
        switch(number)
        {
            case 1: return CONTAINS;
            case 2: return STARTS_WITH;
            case 3: return ENDS_WITH;
            case 4: return EXACT;
            case 5: return MATCHES;
            case 6: return IS_NULL;
            default: return null;
        }
    }
}
