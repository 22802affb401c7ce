/*
 * Lists API error codes, each with a fixed protostuff enum number.
 */
package com.quarinex.dac.proto.model.acceleration;

import io.protostuff.EnumLite;

public enum ApiErrorCode implements EnumLite<ApiErrorCode>
{
    PIPELINE_FAILURE(10),
    MATERIALIZATION_FAILURE(20),
    OTHER(50);

    public final int number;

    private ApiErrorCode (int number)
    {
        this.number = number;
    }

    public int getNumber() { return number; }

    /**
     * Only 10, 20 and 50 are recognized; any other number, such as 30, returns null.
     */
    public static ApiErrorCode valueOf(int number)
    {
        switch(number)
        {
            case 10: return PIPELINE_FAILURE;
            case 20: return MATERIALIZATION_FAILURE;
            case 50: return OTHER;
            default: return null;
        }
    }
}
