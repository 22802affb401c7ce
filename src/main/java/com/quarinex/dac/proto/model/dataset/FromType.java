/*
 * Tags which kind of source a From carries, with fixed wire numbers 1 to 3.
 */
package com.quarinex.dac.proto.model.dataset;

import io.protostuff.EnumLite;

public enum FromType implements EnumLite<FromType>
{
  Table(1),
  SQL(2),
  SubQuery(3);
  
  public final int number;

  private FromType (int number)
  {
    this.number = number;
  }
  
  public int getNumber()
  {
    return number;
  }
  
  /**
   * Maps a wire number back to a constant and returns null for any number outside 1 to 3.
   */
  public static FromType valueOf(int number)
  {
    switch(number)
    {
      case 1: return Table;
      case 2: return SQL;
      case 3: return SubQuery;
      default: return null;
    }
  }
}
