/*
 * Lists the transform kinds as protostuff enum values, each tied to a fixed number from 1 to 17,
 * and converts in both directions.
 */
package com.quarinex.dac.proto.model.dataset;

import io.protostuff.EnumLite;

/**
 * Types of transforms
 *
 */
public enum TransformType implements EnumLite<TransformType>
{
      lookup(1),
      join(2),
      sort(3),
      sorts(4),
      drop(5),
      rename(6),
      convertCase(7),
      trim(8),
      extract(9),
      addCalculatedField(10),
      updateSQL(11),
      field(12),
      convertToSingleType(13),
      splitByDataType(14),
      groupBy(15),
      filter(16),
      createFromParent(17);
  
  
  /**
   * getNumber reports this value and valueOf maps it back, so each number must stay distinct and
   * match the switch below.
   */
  public final int number;
  
  TransformType (int number)
  {
    this.number = number;
  }
  
  public int getNumber() { return number; }
  
  /**
   * Maps a number back to its constant, so 4 gives sorts. Zero, negatives and anything above 17
   * give null rather than an exception.
   */
  public static TransformType valueOf(int number)
  {
    switch(number)
    {
      case 1: return lookup;
      case 2: return join;
      case 3: return sort;
      case 4: return sorts;
      case 5: return drop;
      case 6: return rename;
      case 7: return convertCase;
      case 8: return trim;
      case 9: return extract;
      case 10: return addCalculatedField;
      case 11: return updateSQL;
      case 12: return field;
      case 13: return convertToSingleType;
      case 14: return splitByDataType;
      case 15: return groupBy;
      case 16: return filter;
      case 17: return createFromParent;
      default: return null;
    }
  }
}
