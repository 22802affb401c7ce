/*
 * Three ways of converting to an integer, each bound to a fixed wire number for serialization.
 */
package com.quarinex.dac.proto.model.dataset;

import io.protostuff.EnumLite;

public enum IntegerConversionType implements EnumLite<IntegerConversionType>
{
  FLOOR(1),
  CEILING(2),
  ROUND(3);
  
  public final int number;

  private IntegerConversionType (int number)
  {
    this.number = number;
  }
  
  public int getNumber()
  {
    return number;
  }
  
  /**
   * Decodes a wire number to its constant; numbers outside 1 to 3 return null rather than
   * throwing.
   */
  public static IntegerConversionType valueOf(int number)
  {
    switch(number)
    {
      case 1: return FLOOR;
      case 2: return CEILING;
      case 3: return ROUND;
      default: return null;
    }
  }
}
