/*
 * Builds an AccelerationData with its enabled flag set and a list of two fully populated Info
 * entries. It passes the data through RoundTrip.of with its schema and compares equality, hash
 * code and string form of the result.
 */
package com.quarinex.dac.proto.model.dataset;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.quarinex.dac.proto.model.RoundTrip;
import com.quarinex.dac.proto.model.dataset.AccelerationData.Info;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class AccelerationDataTest
{
    @Test
    void accelerationDataWithTwoInfosReadsBackEqual()
    {
        // The two entries differ in every field they set, so a dropped or reordered list element,
        // or a value read into the wrong field, shows up as an inequality.
        AccelerationData data = new AccelerationData().setEnabled(true).setInfoList(Arrays.asList(
            new Info().setStart("10:00").setEnd("10:05").setDuration("5m").setOutputBytes(100L).setOutputRecords(10L)
                .setInputBytes(1000L).setInputRecords(50L).setJobId("job-1"),
            new Info().setStart("11:00").setEnd("11:01").setDuration("1m").setOutputBytes(7L).setOutputRecords(1L)
                .setInputBytes(70L).setInputRecords(5L).setJobId("job-2")));

        AccelerationData read = RoundTrip.of(data, AccelerationData.getSchema());

        assertEquals(data, read);
        assertEquals(data.hashCode(), read.hashCode());
        assertEquals(data.toString(), read.toString());
    }
}
