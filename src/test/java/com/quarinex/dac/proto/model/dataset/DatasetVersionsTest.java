/*
 * Round-trips the largest dataset messages, VirtualDatasetUI and VirtualDatasetVersion, through
 * RoundTrip.of, and VirtualDatasetUI through Java object serialization as well. The static
 * builders feed each other: datasetUI and the parameterized test call state, state calls from, and
 * from calls state again for a sub-query. Columns, filters and the last transform come from the
 * static helpers in ExpressionsTest, FiltersTest and TransformsTest, and MessageRulesTest reuses
 * from.
 */
package com.quarinex.dac.proto.model.dataset;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.quarinex.dac.proto.model.RoundTrip;
import com.quarinex.service.namespace.dataset.DatasetVersion;
import com.quarinex.service.namespace.dataset.proto.DatasetConfig;
import com.quarinex.service.namespace.dataset.proto.DatasetType;
import com.quarinex.service.namespace.dataset.proto.FieldOrigin;
import com.quarinex.service.namespace.dataset.proto.ParentDataset;
import com.quarinex.service.namespace.dataset.proto.ViewFieldType;

import io.protostuff.ByteString;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.EnumSource;

class DatasetVersionsTest
{
    /**
     * Returns a From whose filled member matches the given type. The default throws
     * AssertionError, so a FromType constant without a case here fails its run of the enum-driven
     * test below.
     */
    static From from(FromType type)
    {
        switch (type)
        {
            case Table:
                return new From(type).setTable(new FromTable().setDatasetPath("space.users").setAlias("u"));
            case SQL:
                return new From(type).setSql(new FromSQL().setSql("select * from users").setAlias("q"));
            case SubQuery:
                // The sub-query holds a state built from a Table, and that branch does not call
                // state again, so the nesting stops after one level.
                return new From(type).setSubQuery(new FromSubQuery().setAlias("s").setSuqQuery(state(FromType.Table)));
            default:
                throw new AssertionError(type);
        }
    }

    /**
     * Fills the columns, from, orders, joins, filters, group-bys, context and referred tables.
     * Several lists get two entries so element order is checked, and the join carries its own
     * two-condition list, a list nested inside a list element.
     */
    static VirtualDatasetState state(FromType fromType)
    {
        return new VirtualDatasetState()
            .setColumnsList(Arrays.asList(new Column("name", ExpressionsTest.column("name")),
                new Column("upper", ExpressionsTest.expression(ExpressionType.ConvertCase))))
            .setFrom(from(fromType))
            .setOrdersList(Arrays.asList(new Order("name", OrderDirection.ASC), new Order("age", OrderDirection.DESC)))
            .setJoinsList(Arrays.asList(new Join(JoinType.Inner, "space.orders", "o").setJoinConditionsList(Arrays.asList(
                new JoinCondition().setLeftColumn("id").setRightColumn("user_id"), new JoinCondition().setLeftColumn("a").setRightColumn("b")))))
            .setFiltersList(Arrays.asList(new Filter().setOperand(ExpressionsTest.column("age")).setFilterDef(FiltersTest.definition(FilterType.Range))))
            .setGroupBysList(Arrays.asList(new Column("city", ExpressionsTest.column("city"))))
            .setContextList(Arrays.asList("space", "folder"))
            .setReferredTablesList(Arrays.asList("users", "orders"));
    }

    /**
     * Mixes nested messages, enums, repeated strings, a long timestamp, a DatasetVersion and a
     * ByteString, so one equality check after reading back covers many field kinds. The second
     * FieldOrigin sets only its constructor value, so unset fields next to set ones are read back
     * too.
     */
    static VirtualDatasetUI datasetUI()
    {
        return new VirtualDatasetUI()
            .setName("users_view").setParentPath("space").setAccelerated(false).setSql("select * from users").setVersion(new DatasetVersion("000a1b2c"))
            .setState(state(FromType.Table))
            .setSqlFieldsList(Arrays.asList(new ViewFieldType("name", "VARCHAR"), new ViewFieldType("age", "INTEGER")))
            .setLastTransform(new Transform(TransformType.sorts).setSorts(new TransformSorts()
                .setColumnsList(Arrays.asList(new Order("name", OrderDirection.ASC), new Order("age", OrderDirection.DESC)))))
            .setPreviousVersion(new NameDatasetRef().setDatasetPath("space.users_view").setDatasetVersion("0009"))
            .setCreatedAt(1700000000000L)
            .setParentsList(Arrays.asList(new ParentDataset().setDatasetPathList(Arrays.asList("space", "users")).setType(DatasetType.PHYSICAL_DATASET),
                new ParentDataset().setDatasetPathList(Arrays.asList("space", "orders")).setType(DatasetType.VIRTUAL_DATASET)))
            .setFullPathList(Arrays.asList("space", "users_view"))
            .setSavedVersion(3L)
            .setFieldOriginsList(Arrays.asList(new FieldOrigin("name").setDatasetPathList(Arrays.asList("space", "users")).setColumnName("name"),
                new FieldOrigin("age")))
            .setIsNamed(true).setDerivation(Derivation.SQL)
            .setGrandParentsList(Arrays.asList(new ParentDataset().setDatasetPathList(Arrays.asList("src", "users"))))
            .setOwner("alice").setId("42")
            .setCalciteFieldsList(Arrays.asList(new ViewFieldType("name", "VARCHAR")))
            .setRecordSchema(ByteString.copyFrom(new byte[] {1, 2, 3, 0, -1}));
    }

    @Test
    void datasetUIReadsBackEqualThroughProtostuffAndJavaSerialization() throws Exception
    {
        VirtualDatasetUI dataset = datasetUI();

        VirtualDatasetUI read = RoundTrip.of(dataset, VirtualDatasetUI.getSchema());

        assertEquals(dataset, read);
        assertEquals(dataset.hashCode(), read.hashCode());

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Try-with-resources closes the ObjectOutputStream, flushing its buffered data, before
        // bytes.toByteArray runs. Reading the array earlier could see a truncated stream.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes))
        {
            out.writeObject(dataset);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())))
        {
            // Java serialization must also give back an equal object. writeObject would throw
            // NotSerializableException if VirtualDatasetUI were not Serializable.
            assertEquals(dataset, in.readObject());
        }
    }

    /**
     * Runs once per FromType constant, so each From branch, including SubQuery with its nested
     * state, goes through VirtualDatasetVersion's schema.
     */
    @ParameterizedTest
    @EnumSource(FromType.class)
    void datasetVersionWithEachFromReadsBackEqual(FromType fromType)
    {
        VirtualDatasetVersion version = new VirtualDatasetVersion()
            .setState(state(fromType))
            .setLastTransform(TransformsTest.transform(TransformType.join))
            .setPreviousVersion(new NameDatasetRef().setDatasetPath("space.v").setDatasetVersion("0001"))
            .setDataset(new DatasetConfig().setName("v").setFullPathList(Arrays.asList("space", "v"))
                .setType(DatasetType.VIRTUAL_DATASET).setCreatedAt(1700000000000L))
            .setDerivation(Derivation.DERIVED_VIRTUAL).setNamed(false);

        VirtualDatasetVersion read = RoundTrip.of(version, VirtualDatasetVersion.getSchema());

        assertEquals(version, read);
        assertEquals(version.hashCode(), read.hashCode());
    }
}
