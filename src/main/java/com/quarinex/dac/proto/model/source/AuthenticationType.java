/*
 * Lists the authentication types ANONYMOUS, USER and MASTER, each with a fixed number that valueOf
 * maps back to the constant.
 */
package com.quarinex.dac.proto.model.source;

import io.protostuff.EnumLite;

public enum AuthenticationType implements EnumLite<AuthenticationType>
{
    ANONYMOUS(0),
    USER(1),
    MASTER(2);

    public final int number;

    private AuthenticationType (int number)
    {
        this.number = number;
    }

    public int getNumber() { return number; }

    /**
     * Numbers outside 0 to 2 return null rather than throwing.
     */
    public static AuthenticationType valueOf(int number)
    {
        switch(number)
        {
            case 0: return ANONYMOUS;
            case 1: return USER;
            case 2: return MASTER;
            default: return null;
        }
    }
}
