/*
 * Builds a SupportHeader that nests cluster info, a submission record and the fully populated job
 * attempt from JobAttemptUITest.attempt(). It passes the header to RoundTrip.of with its schema
 * and checks for an equal object with the same hash code and string form.
 */
package com.quarinex.dac.proto.model.source;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.quarinex.dac.proto.model.RoundTrip;
import com.quarinex.dac.proto.model.job.JobAttemptUITest;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class SupportHeaderTest
{
    @Test
    void supportHeaderWithClusterSubmissionAndJobReadsBackEqual()
    {
        // The cluster info nests an identity with its own version, a software version, two
        // sources, two nodes and two system properties, so the check covers lists of nested
        // messages at several depths.
        ClusterInfo cluster = new ClusterInfo()
            .setIdentity(new ClusterIdentity().setIdentity("c-1").setSerial(7L).setCreated(1700000000000L)
                .setVersion(new ClusterVersion().setMajor(1).setMinor(2).setPatch(3).setBuildNumber(45).setQualifier("beta")))
            .setVersion(new SoftwareVersion().setVersion("1.2.3"))
            .setSourceList(Arrays.asList(new Source().setName("lake").setType("S3"), new Source().setName("pg").setType("POSTGRES")))
            .setNodeList(Arrays.asList(
                new Node().setName("n1").setMemory(new NodeMemory().setPhysicalBytes(8L << 30).setHeapBytes(4L << 30).setDirectBytes(2L << 30))
                    .setCores(8).setRole("coordinator"),
                new Node().setName("n2").setMemory(new NodeMemory().setPhysicalBytes(16L << 30)).setCores(16).setRole("executor")))
            .setPropertyList(Arrays.asList(new SystemProperty().setName("java.version").setValue("17"),
                new SystemProperty().setName("os.name").setValue("Linux")))
            .setJavaVmVersion("17.0.1").setJreVersion("17").setEdition("community");
        SupportHeader header = new SupportHeader().setClusterInfo(cluster)
            .setSubmission(new Submission().setFirst("Ada").setLast("L").setEmail("ada@example.com").setDate(1700000000000L).setSubmissionId("s-1"))
            .setJob(JobAttemptUITest.attempt());

        SupportHeader read = RoundTrip.of(header, SupportHeader.getSchema());

        assertEquals(header, read);
        assertEquals(header.hashCode(), read.hashCode());
        assertEquals(header.toString(), read.toString());
    }
}
