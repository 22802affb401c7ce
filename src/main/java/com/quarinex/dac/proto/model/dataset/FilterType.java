/*
 * Lists the filter kinds with fixed wire numbers 1 to 8, which protostuff reads through getNumber
 * and valueOf(int).
 */
package com.quarinex.dac.proto.model.dataset;

import io.protostuff.EnumLite;

public enum FilterType implements EnumLite<FilterType>
{
  CleanData(1), 
  ByType(2), 
  Range(3), 
  Custom(4), 
  Value(5), 
  Pattern(6), 
  ConvertibleData(7), 
  ConvertibleDataWithPattern(8);
  
  public final int number;

  private FilterType (int number)
  {
    this.number = number;
  }

  public int getNumber()
  {
    return number;
  }

  /**
   * Maps a wire number back to its constant and returns null for any number outside 1 to 8, e.g. 0
   * or 9.
   */
  public static FilterType valueOf(int number)
  {
    switch(number)
    {
      case 1: return CleanData;
      case 2: return ByType;
      case 3: return Range;
      case 4: return Custom;
      case 5: return Value;
      case 6: return Pattern;
      case 7: return ConvertibleData;
      case 8: return ConvertibleDataWithPattern;
      default: return null;
    }
  }
}
