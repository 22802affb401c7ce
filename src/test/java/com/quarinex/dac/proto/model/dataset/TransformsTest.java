/*
 * Builds one Transform per TransformType and fills the member matching the type. It checks that
 * RoundTrip.of gives back an equal object with the same hash code and string. The static transform
 * builder is shared: DatasetVersionsTest uses its join case as the last transform of a
 * VirtualDatasetVersion. An unhandled constant reaches the default and throws AssertionError, so
 * each new TransformType needs a case before its parameterized run passes.
 */
package com.quarinex.dac.proto.model.dataset;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.quarinex.dac.proto.model.RoundTrip;

import java.util.Arrays;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.EnumSource;

class TransformsTest
{
    static Transform transform(TransformType type)
    {
        // The constructor sets the type and each case then sets one member. The filter and
        // createFromParent cases use setTransformFilter and setTransformCreateFromParent rather
        // than setters named after the constant.
        Transform transform = new Transform(type);
        switch (type)
        {
            case lookup:
                return transform.setLookup(new TransformLookup().setLookedUpColumnName("id").setLookedUpTableName("users")
                    .setLookedUpTableKeyColumnName("user_id").setLookedUpSelectedColumnNamesList(Arrays.asList("name", "email")));
            case join:
                // Two join conditions and a two-part path make element order visible in both
                // repeated fields after reading back.
                return transform.setJoin(new TransformJoin().setJoinType(JoinType.LeftOuter).setRightTableFullPathList(Arrays.asList("space", "users"))
                    .setJoinConditionsList(Arrays.asList(new JoinCondition().setLeftColumn("a").setRightColumn("b"),
                        new JoinCondition().setLeftColumn("c").setRightColumn("d"))));
            case sort:
                return transform.setSort(new TransformSort().setSortedColumnName("age").setOrder(OrderDirection.DESC));
            case sorts:
                // Orders list age before name, so a reordering on read would break equality.
                return transform.setSorts(new TransformSorts().setColumnsList(Arrays.asList(new Order("age", OrderDirection.DESC), new Order("name", OrderDirection.ASC))));
            case drop:
                return transform.setDrop(new TransformDrop().setDroppedColumnName("tmp"));
            case rename:
                return transform.setRename(new TransformRename().setOldColumnName("a").setNewColumnName("b"));
            case convertCase:
                return transform.setConvertCase(new TransformConvertCase().setColumnName("name").setConvertCase(ConvertCase.TITLE_CASE)
                    .setNewColumnName("name2").setDropSourceColumn(true));
            case trim:
                return transform.setTrim(new TransformTrim().setColumnName("name").setTrimType(TrimType.BOTH).setNewColumnName("name2").setDropSourceColumn(false));
            case extract:
                return transform.setExtract(new TransformExtract().setSourceColumnName("text").setNewColumnName("num")
                    .setRule(new ExtractRule("\\d+", 0, IndexType.CAPTURE_GROUP).setIgnoreCase(true)).setDropSourceColumn(false));
            case addCalculatedField:
                return transform.setAddCalculatedField(new TransformAddCalculatedField().setNewColumnName("total").setSourceColumnName("price")
                    .setExpression("price * 2").setDropSourceColumn(false));
            case updateSQL:
                return transform.setUpdateSQL(new TransformUpdateSQL().setSql("select 1").setSqlContextList(Arrays.asList("space", "folder")));
            case field:
                return transform.setField(new TransformField().setSourceColumnName("name").setNewColumnName("upper").setDropSourceColumn(true)
                    .setFieldTransformation(new FieldTransformation(FieldTransformationType.ConvertCase).setConvertCase(new FieldConvertCase(ConvertCase.UPPER_CASE))));
            case convertToSingleType:
                return transform.setConvertToSingleType(new TransformConvertToSingleType().setSourceColumnName("mixed").setNewColumnName("num")
                    .setDropSourceColumn(true).setDesiredType(DataType.INTEGER).setCastWhenPossible(true)
                    .setActionForNonMatchingValue(ActionForNonMatchingValue.REPLACE_WITH_DEFAULT).setDefaultValue("0"));
            case splitByDataType:
                // Selected types are a repeated enum field, compared in order as TEXT then FLOAT.
                return transform.setSplitByDataType(new TransformSplitByDataType().setSourceColumnName("mixed").setNewColumnNamePrefix("mixed_")
                    .setDropSourceColumn(false).setSelectedTypesList(Arrays.asList(DataType.TEXT, DataType.FLOAT)));
            case groupBy:
                // The Count_Star measure is built without a column while Sum has one, so a measure
                // with that field unset also has to read back equal.
                return transform.setGroupBy(new TransformGroupBy()
                    .setColumnsDimensionsList(Arrays.asList(new Dimension("city"), new Dimension("state")))
                    .setColumnsMeasuresList(Arrays.asList(new Measure(MeasureType.Sum).setColumn("pop"), new Measure(MeasureType.Count_Star))));
            case filter:
                // The filter transform nests a FilterDefinition on its Custom branch, the same
                // shape FiltersTest checks inside a Filter.
                return transform.setTransformFilter(new TransformFilter().setSourceColumnName("age").setKeepNull(false).setExclude(true)
                    .setFilter(new FilterDefinition(FilterType.Custom).setCustom(new FilterCustom().setExpression("age > 3"))));
            case createFromParent:
                // Nests a whole From message on its Table branch, matching what
                // DatasetVersionsTest.from builds for that type.
                return transform.setTransformCreateFromParent(new TransformCreateFromParent()
                    .setCreateFrom(new From(FromType.Table).setTable(new FromTable().setDatasetPath("space.users").setAlias("u"))));
            default:
                throw new AssertionError(type);
        }
    }

    /**
     * Runs once per TransformType constant, one case of the builder per run.
     */
    @ParameterizedTest
    @EnumSource(TransformType.class)
    void eachTransformReadsBackEqual(TransformType type)
    {
        Transform transform = transform(type);

        Transform read = RoundTrip.of(transform, Transform.getSchema());

        assertEquals(transform, read);
        assertEquals(transform.hashCode(), read.hashCode());
        assertEquals(transform.toString(), read.toString());
    }
}
