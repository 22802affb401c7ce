/*
 * Checks that acceleration API descriptors survive a protostuff write and read through RoundTrip.
 * Most tests build a filled object graph, round-trip it and require the copy to match the original
 * in equals, hashCode and toString. The defaults test instead round-trips sparsely set objects and
 * checks the values read back for fields never set, plus that an untouched details object encodes
 * to zero bytes.
 */
package com.quarinex.dac.proto.model.acceleration;

import static org.junit.jupiter.api.Assertions.assertAll;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.quarinex.dac.proto.model.RoundTrip;
import com.quarinex.dac.proto.model.acceleration.AccelerationRequestApiDescriptor.AccelerationRequestContext;
import com.quarinex.dac.proto.model.acceleration.RowTypeApiDescriptor.Field;
import com.quarinex.dac.proto.model.acceleration.RowTypeApiDescriptor.FieldType;
import com.quarinex.service.accelerator.proto.AccelerationId;
import com.quarinex.service.accelerator.proto.AccelerationType;
import com.quarinex.service.accelerator.proto.DimensionGranularity;
import com.quarinex.service.accelerator.proto.LayoutType;
import com.quarinex.service.accelerator.proto.MaterializationState;
import com.quarinex.service.accelerator.proto.MaterializedLayoutState;
import com.quarinex.service.accelerator.proto.PartitionDistributionStrategy;
import com.quarinex.service.job.proto.JobId;
import com.quarinex.service.namespace.dataset.proto.DatasetType;

import io.protostuff.Schema;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class AccelerationApiTest
{
    /**
     * Compares hashCode and toString as well as equals, so a field kept by equals but lost from
     * hashing or printing still fails the check.
     */
    static <T> void assertReadsBackEqual(T message, Schema<T> schema)
    {
        T read = RoundTrip.of(message, schema);
        assertEquals(message, read);
        assertEquals(message.hashCode(), read.hashCode());
        assertEquals(message.toString(), read.toString());
    }

    /**
     * Builds a layout field from just a name, keeping the list-heavy descriptors in these tests
     * short.
     */
    static LayoutFieldApiDescriptor field(String name)
    {
        return new LayoutFieldApiDescriptor(name);
    }

    /**
     * Covers a list of two acceleration entries with differing state and flags, plus the next and
     * previous links, in one paginated response.
     */
    @Test
    void pageOfAccelerationsReadsBackEqual()
    {
        PaginatedAccelerationApiResponse page = new PaginatedAccelerationApiResponse()
            .setAccelerationList(Arrays.asList(
                new AccelerationInfoApiDescriptor(new AccelerationId("a1"), AccelerationStateApiDescriptor.ENABLED, true, true, false, 3),
                new AccelerationInfoApiDescriptor(new AccelerationId("a2"), AccelerationStateApiDescriptor.OUT_OF_DATE, false, false, true, 0)))
            .setNext("/accelerations?offset=2").setPrevious("/accelerations?offset=0");

        assertReadsBackEqual(page, PaginatedAccelerationApiResponse.getSchema());
    }

    /**
     * Fills each field list of the layout details, including both dimension granularities and the
     * STRIPED strategy, and pairs one complete layout with a failed one carrying nested error
     * details.
     */
    @Test
    void layoutContainerWithTwoLayoutsReadsBackEqual()
    {
        LayoutDetailsApiDescriptor details = new LayoutDetailsApiDescriptor()
            .setPartitionFieldList(Arrays.asList(field("year"), field("month")))
            .setSortFieldList(Arrays.asList(field("ts")))
            .setDimensionFieldList(Arrays.asList(new LayoutDimensionFieldApiDescriptor("city").setGranularity(DimensionGranularity.NORMAL),
                new LayoutDimensionFieldApiDescriptor("day").setGranularity(DimensionGranularity.DATE)))
            .setMeasureFieldList(Arrays.asList(field("sales"), field("qty")))
            .setDisplayFieldList(Arrays.asList(field("name")))
            .setDistributionFieldList(Arrays.asList(field("id")))
            .setPartitionDistributionStrategy(PartitionDistributionStrategy.STRIPED);
        // The container holds two layouts: the first has sizes, a name and an active state, the
        // second a failure error with a materialization failure record.
        LayoutContainerApiDescriptor container = new LayoutContainerApiDescriptor(LayoutType.AGGREGATION, true)
            .setLayoutList(Arrays.asList(
                new LayoutApiDescriptor(details, MaterializationState.DONE).setId("l1").setName("agg").setCurrentByteSize(10L)
                    .setTotalByteSize(20L).setHasValidMaterialization(true).setState(MaterializedLayoutState.ACTIVE).setType(LayoutType.AGGREGATION),
                new LayoutApiDescriptor(new LayoutDetailsApiDescriptor(), MaterializationState.FAILED).setId("l2")
                    .setError(new ApiErrorDetails(ApiErrorCode.MATERIALIZATION_FAILURE).setMessage("out of disk").setStackTrace("at x")
                        .setMaterializationFailure(new MaterializationFailureDetails("m1", "job1")))
                    .setState(MaterializedLayoutState.FAILED).setType(LayoutType.RAW)));

        assertReadsBackEqual(container, LayoutContainerApiDescriptor.getSchema());
    }

    /**
     * assertAll runs all five round-trips and reports every failing one, not just the first.
     */
    @Test
    void requestDatasetAndSettingsDescriptorsReadBackEqual()
    {
        AccelerationRequestApiDescriptor request = new AccelerationRequestApiDescriptor("bob").setCreatedAt(1700000000000L)
            .setType(AccelerationType.JOB)
            .setContext(new AccelerationRequestContext().setDatasetPathList(Arrays.asList("space", "v")).setJobId(new JobId("job-7")));
        // The virtual dataset lists two parents of different dataset types, so a list of nested
        // messages is exercised.
        DatasetConfigApiDescriptor dataset = new DatasetConfigApiDescriptor(DatasetType.VIRTUAL_DATASET)
            .setPathList(Arrays.asList("space", "v")).setVersion(4L).setCreatedAt(1700000000000L)
            .setVirtualDataset(new VirtualDatasetApiDescriptor("select 1").setParentList(Arrays.asList(
                new ParentDatasetApiDescriptor(DatasetType.PHYSICAL_DATASET).setPathList(Arrays.asList("src", "t")),
                new ParentDatasetApiDescriptor(DatasetType.VIRTUAL_DATASET).setPathList(Arrays.asList("space", "u")))));
        RowTypeApiDescriptor rowType = new RowTypeApiDescriptor().setFieldList(Arrays.asList(
            new Field("id", FieldType.BIGINT, "EXACT_NUMERIC"), new Field("name", FieldType.TEXT, "CHARACTER")));
        LogicalAggregationApiDescriptor aggregation = new LogicalAggregationApiDescriptor()
            .setDimensionList(Arrays.asList(field("city"), field("day"))).setMeasureList(Arrays.asList(field("sales")));
        // Five constructor values cover int, boolean and long fields in one settings message.
        SystemSettingsApiDescriptor settings = new SystemSettingsApiDescriptor(10, true, false, 3600000L, 3);

        assertAll(
            () -> assertReadsBackEqual(request, AccelerationRequestApiDescriptor.getSchema()),
            () -> assertReadsBackEqual(dataset, DatasetConfigApiDescriptor.getSchema()),
            () -> assertReadsBackEqual(rowType, RowTypeApiDescriptor.getSchema()),
            () -> assertReadsBackEqual(aggregation, LogicalAggregationApiDescriptor.getSchema()),
            () -> assertReadsBackEqual(settings, SystemSettingsApiDescriptor.getSchema()));
    }

    /**
     * Round-trips objects with only the minimum set and checks which values the read copies report
     * for fields never set.
     */
    @Test
    void layoutDefaultsReadBack()
    {
        // Only details is set here, so the checks below on materialization state, layout state and
        // partition strategy show what comes back for values left unset.
        LayoutApiDescriptor layout = RoundTrip.of(new LayoutApiDescriptor().setDetails(new LayoutDetailsApiDescriptor()), LayoutApiDescriptor.getSchema());
        LayoutContainerApiDescriptor container = RoundTrip.of(new LayoutContainerApiDescriptor().setType(LayoutType.RAW),
            LayoutContainerApiDescriptor.getSchema());

        // Expects NEW, ACTIVE, CONSOLIDATED and FALSE for the unset fields, and also requires the
        // state to come back as the exact ACTIVE constant after round-tripping a layout built with
        // RUNNING.
        assertAll(
            () -> assertEquals(MaterializationState.NEW, layout.getLatestMaterializationState()),
            () -> assertEquals(MaterializedLayoutState.ACTIVE, layout.getState()),
            () -> assertEquals(PartitionDistributionStrategy.CONSOLIDATED, layout.getDetails().getPartitionDistributionStrategy()),
            () -> assertEquals(Boolean.FALSE, container.getEnabled()),
            // defaults left untouched are not written at all
            () -> assertEquals(0, RoundTrip.write(new LayoutDetailsApiDescriptor(), LayoutDetailsApiDescriptor.getSchema()).length),
            () -> assertSame(MaterializedLayoutState.ACTIVE,
                RoundTrip.of(new LayoutApiDescriptor(new LayoutDetailsApiDescriptor(), MaterializationState.RUNNING), LayoutApiDescriptor.getSchema()).getState()));
    }
}
