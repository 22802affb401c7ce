/*
 * Builds one JobAttemptUI with state, info, stats, details, reason, attempt id and endpoint all
 * set, passes it to RoundTrip.of with its schema, and checks that the result equals the original.
 * It also checks that the result has the same hash code and string form.
 */
package com.quarinex.dac.proto.model.job;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.quarinex.dac.proto.model.RoundTrip;
import com.quarinex.exec.proto.beans.NodeEndpoint;
import com.quarinex.proto.model.attempts.AttemptReason;
import com.quarinex.service.job.proto.JobDetails;
import com.quarinex.service.job.proto.JobId;
import com.quarinex.service.job.proto.JobInfo;
import com.quarinex.service.job.proto.JobState;
import com.quarinex.service.job.proto.JobStats;

import org.junit.jupiter.api.Test;

public class JobAttemptUITest
{
    /**
     * The method is public and static so SupportHeaderTest can embed this same populated attempt
     * as a nested job. Each nested object carries set values, so a nested field lost on the way
     * back shows up as an inequality.
     */
    public static JobAttemptUI attempt()
    {
        return new JobAttemptUI().setState(JobState.FAILED)
            .setInfo(new JobInfo(new JobId("job-9")).setSql("select * from t"))
            .setStats(new JobStats().setInputBytes(1024L).setOutputBytes(512L).setInputRecords(100L).setOutputRecords(10L))
            .setDetails(new JobDetails())
            .setReason(AttemptReason.SCHEMA_CHANGE)
            .setAttemptId("attempt-2")
            .setEndpoint(new NodeEndpoint().setAddress("node1.local").setPort(45678));
    }

    @Test
    void jobAttemptWithEveryFieldReadsBackEqual()
    {
        JobAttemptUI attempt = attempt();

        JobAttemptUI read = RoundTrip.of(attempt, JobAttemptUI.getSchema());

        assertEquals(attempt, read);
        // Equality alone would not catch a hashCode that reads different fields from equals, so
        // the hash is compared on its own.
        assertEquals(attempt.hashCode(), read.hashCode());
        assertEquals(attempt.toString(), read.toString());
    }
}
