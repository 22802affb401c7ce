/*
 * Three index kinds, each bound to a fixed wire number used in serialized messages.
 */
package com.quarinex.dac.proto.model.dataset;

import io.protostuff.EnumLite;

public enum IndexType implements EnumLite<IndexType>
{
  INDEX(1),
  INDEX_BACKWARDS(2),
  CAPTURE_GROUP(3);
  
  public final int number;

  private IndexType (int number)
  {
    this.number = number;
  }
  
  public int getNumber()
  {
    return number;
  }
  
  /**
   * Reverse lookup by wire number; any value outside 1 to 3, including 0, yields null.
   */
  public static IndexType valueOf(int number)
  {
    switch(number)
    {
      case 1: return INDEX;
      case 2: return INDEX_BACKWARDS;
      case 3: return CAPTURE_GROUP;
      default: return null;
    }
  }
}
