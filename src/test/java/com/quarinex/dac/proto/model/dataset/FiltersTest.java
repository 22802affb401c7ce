/*
 * Builds a FilterDefinition for each FilterType, wraps it in a Filter with a column operand and
 * both flags set, and checks equality, hash code and string after RoundTrip.of. The definition
 * builder is static, and DatasetVersionsTest reuses its Range case inside a VirtualDatasetState.
 */
package com.quarinex.dac.proto.model.dataset;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.quarinex.dac.proto.model.RoundTrip;

import java.util.Arrays;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.EnumSource;

class FiltersTest
{
    /**
     * The constructor sets the type and the switch fills the matching member. The default throws
     * AssertionError, so a FilterType constant with no case fails its parameterized run.
     */
    static FilterDefinition definition(FilterType type)
    {
        FilterDefinition def = new FilterDefinition(type);
        switch (type)
        {
            case CleanData:
                return def.setClean(new FilterCleanData().setDesiredType(DataType.INTEGER).setCastWhenPossible(true));
            case ByType:
                return def.setByType(new FilterByType(DataType.LIST));
            case Range:
                // The inclusive flags are set opposite to each other, so reading them swapped
                // would break equality.
                return def.setRange(new FilterRange().setLowerBound("1").setUpperBound("5").setDataType(DataType.INTEGER)
                    .setLowerBoundInclusive(false).setUpperBoundInclusive(true));
            case Custom:
                return def.setCustom(new FilterCustom().setExpression("a is not null"));
            case Value:
                // Two values make list order part of the equality check.
                return def.setValue(new FilterValue().setValuesList(Arrays.asList("x", "y")).setDataType(DataType.TEXT));
            case Pattern:
                return def.setPattern(new FilterPattern().setRule(new ReplacePatternRule().setSelectionType(ReplaceSelectionType.MATCHES)
                    .setSelectionPattern("^a.*").setIgnoreCase(false)));
            case ConvertibleData:
                return def.setConvertible(new FilterConvertibleData().setDesiredType(DataType.DATE));
            case ConvertibleDataWithPattern:
                return def.setConvertibleWithPattern(new FilterConvertibleDataWithPattern().setDesiredType(DataType.DATE).setPattern("YYYY"));
            default:
                throw new AssertionError(type);
        }
    }

    @ParameterizedTest
    @EnumSource(FilterType.class)
    void eachFilterReadsBackEqual(FilterType type)
    {
        Filter filter = new Filter().setOperand(ExpressionsTest.column("age")).setFilterDef(definition(type)).setKeepNull(true).setExclude(false);

        Filter read = RoundTrip.of(filter, Filter.getSchema());

        assertEquals(filter, read);
        assertEquals(filter.hashCode(), read.hashCode());
        assertEquals(filter.toString(), read.toString());
    }
}
