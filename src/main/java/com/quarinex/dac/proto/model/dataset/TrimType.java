/*
 * Enumerates left, right and both-sides trimming with numbers 1 to 3. valueOf returns null for any
 * other number.
 */
package com.quarinex.dac.proto.model.dataset;

import io.protostuff.EnumLite;

public enum TrimType implements EnumLite<TrimType>
{
      LEFT(1),
      RIGHT(2),
      BOTH(3);
  
  
  public final int number;
  
  TrimType (int number)
  {
    this.number = number;
  }
  
  public int getNumber() { return number; }
  
  public static TrimType valueOf(int number)
  {
    switch(number)
    {
      case 1: return LEFT;
      case 2: return RIGHT;
      case 3: return BOTH;
      default: return null;
    }
  }
}
