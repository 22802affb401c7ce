/*
 * Checks that each of fifteen source configuration types, passed to RoundTrip.of with its own
 * schema, comes back with an equal value, hash code and string form, and that the string form
 * never contains the shared secret. A second test covers defaults. An untouched ElasticConfig or
 * HdfsConfig writes zero bytes yet reads back with default getter values. Configs whose fields are
 * set explicitly to those same default values also read back equal.
 */
package com.quarinex.dac.proto.model.source;

import static org.junit.jupiter.api.Assertions.assertAll;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.quarinex.dac.proto.model.RoundTrip;

import io.protostuff.Schema;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

class SourceConfigsTest
{
    /**
     * The same value fills every password, access key and access secret field, so the masking
     * check needs only one contains call per config.
     */
    static final String SECRET = "s3cr3t";
    /**
     * Two entries per list make repeated fields carry more than one element, so the equality check
     * also covers their count and order.
     */
    static final List<Host> HOSTS = Arrays.asList(new Host().setHostname("es1").setPort(9200), new Host().setHostname("es2").setPort(9201));
    static final List<Property> PROPERTIES = Arrays.asList(new Property().setName("fs.a").setValue("1"), new Property().setName("fs.b").setValue("2"));

    /**
     * Each Arguments pair is a config and the schema of its own class. Elastic uses values
     * opposite to the defaults asserted below: scriptsEnabled false instead of true,
     * showHiddenIndices true instead of false, sslEnabled true, usePainless false and scrollSize
     * 100 instead of 4000. HDFS likewise sets enableImpersonation true against a default of false.
     */
    static Stream<Arguments> configs()
    {
        return Stream.of(
            Arguments.of(new AzureBlobStoreConfig().setContainer("c").setAccount("acct").setAccessKey(SECRET).setSecure(true), AzureBlobStoreConfig.getSchema()),
            Arguments.of(new DB2Config().setHostname("db2").setPort("50000").setDatabaseName("d").setUsername("u").setPassword(SECRET)
                .setAuthenticationType(AuthenticationType.MASTER).setFetchSize(100), DB2Config.getSchema()),
            Arguments.of(new ElasticConfig().setHostList(HOSTS).setUsername("u").setPassword(SECRET).setAuthenticationType(AuthenticationType.USER)
                .setScriptsEnabled(false).setShowHiddenIndices(true).setSslEnabled(true).setShowIdColumn(true).setReadTimeoutMillis(1000)
                .setScrollTimeoutMillis(2000).setUsePainless(false).setUseWhitelist(true).setScrollSize(100), ElasticConfig.getSchema()),
            Arguments.of(new HBaseConfig().setZkQuorum("zk").setPort(2181).setIsSizeCalcEnabled(true).setPropertyList(PROPERTIES), HBaseConfig.getSchema()),
            Arguments.of(new HdfsConfig().setHostname("nn").setPort(8020).setEnableImpersonation(true).setPropertyList(PROPERTIES), HdfsConfig.getSchema()),
            Arguments.of(new HiveConfig().setHostname("hive").setPort(10001).setEnableSasl(true).setKerberosPrincipal("hive/_HOST")
                .setPropertyList(PROPERTIES), HiveConfig.getSchema()),
            Arguments.of(new KuduConfig().setMasterAddressList(Arrays.asList("k1:7051", "k2:7051")), KuduConfig.getSchema()),
            Arguments.of(new MSSQLConfig().setHostname("sql").setPort("1433").setUsername("u").setPassword(SECRET).setAuthenticationType(AuthenticationType.ANONYMOUS)
                .setFetchSize(10).setDatabase("d").setShowOnlyConnectionDatabase(true), MSSQLConfig.getSchema()),
            Arguments.of(new MapRFSConfig().setClusterName("maprc").setEnableImpersonation(true).setSecure(true).setPropertyList(PROPERTIES),
                MapRFSConfig.getSchema()),
            Arguments.of(new MongoConfig().setUsername("u").setPassword(SECRET).setHostList(HOSTS).setReplicaSet("rs0").setUseSsl(true)
                .setPropertyList(PROPERTIES).setAuthenticationType(AuthenticationType.MASTER).setAuthDatabase("admin")
                .setAuthenticationTimeoutMillis(500).setDatabasesList(Arrays.asList("a", "b")).setSecondaryReadsOnly(true)
                .setSubpartitionSize(3), MongoConfig.getSchema()),
            Arguments.of(new MySQLConfig().setHostname("my").setPort("3306").setUsername("u").setPassword(SECRET)
                .setAuthenticationType(AuthenticationType.MASTER).setFetchSize(20), MySQLConfig.getSchema()),
            Arguments.of(new OracleConfig().setHostname("ora").setPort("1521").setInstance("orcl").setUsername("u").setPassword(SECRET)
                .setAuthenticationType(AuthenticationType.MASTER).setFetchSize(30), OracleConfig.getSchema()),
            Arguments.of(new PostgresConfig().setHostname("pg").setPort("5432").setDatabaseName("d").setUsername("u").setPassword(SECRET)
                .setAuthenticationType(AuthenticationType.MASTER).setFetchSize(40), PostgresConfig.getSchema()),
            Arguments.of(new RedshiftConfig().setConnectionString("jdbc:redshift://r:5439/d").setUsername("u").setPassword(SECRET)
                .setAuthenticationType(AuthenticationType.MASTER).setFetchSize(50), RedshiftConfig.getSchema()),
            Arguments.of(new S3Config().setAccessKey("k").setAccessSecret(SECRET).setSecure(true).setExternalBucketList(Arrays.asList("b1", "b2"))
                .setPropertyList(PROPERTIES), S3Config.getSchema()));
    }

    @ParameterizedTest
    @MethodSource("configs")
    @SuppressWarnings({"unchecked", "rawtypes"})
    void eachConfigReadsBackEqual(Object config, Schema schema)
    {
        Object read = RoundTrip.of(config, schema);

        assertEquals(config, read);
        assertEquals(config.hashCode(), read.hashCode());
        assertEquals(config.toString(), read.toString());
        // passwords and secret keys are masked in the string form
        assertFalse(config.toString().contains(SECRET), config.toString());
    }

    /**
     * Both inputs are freshly built configs with nothing set. RoundTrip.write exposes the written
     * bytes, and RoundTrip.of gives back the object read from them.
     */
    @Test
    void elasticAndHdfsDefaults()
    {
        // The objects read back from empty configs report defaults through their getters. For
        // example, getScrollSize() on the Elastic result returns 4000 even though the write
        // produced no bytes.
        ElasticConfig elastic = RoundTrip.of(new ElasticConfig(), ElasticConfig.getSchema());
        HdfsConfig hdfs = RoundTrip.of(new HdfsConfig(), HdfsConfig.getSchema());
        // These objects set each field to the value the getters report by default: scriptsEnabled
        // true, usePainless true, sslEnabled false and scrollSize 4000, plus enableImpersonation
        // false for HDFS. Explicit values must survive the round trip rather than be confused with
        // unset ones.
        ElasticConfig elasticSetToDefaults = new ElasticConfig().setScriptsEnabled(true).setUsePainless(true).setSslEnabled(false).setScrollSize(4000);
        HdfsConfig hdfsSetToDefault = new HdfsConfig().setEnableImpersonation(false);

        // assertAll runs every check and reports all failures together instead of stopping at the
        // first one.
        assertAll(
            // untouched defaults are not written, yet read back as the defaults
            () -> assertEquals(0, RoundTrip.write(new ElasticConfig(), ElasticConfig.getSchema()).length),
            () -> assertEquals(0, RoundTrip.write(new HdfsConfig(), HdfsConfig.getSchema()).length),
            () -> assertEquals(new ElasticConfig(), elastic),
            () -> assertEquals(Boolean.TRUE, elastic.getScriptsEnabled()),
            () -> assertEquals(Boolean.FALSE, elastic.getShowHiddenIndices()),
            () -> assertEquals(Integer.valueOf(4000), elastic.getScrollSize()),
            () -> assertEquals(Boolean.FALSE, hdfs.getEnableImpersonation()),
            // values a caller set to the default's value read back the same
            () -> assertEquals(elasticSetToDefaults, RoundTrip.of(elasticSetToDefaults, ElasticConfig.getSchema())),
            () -> assertEquals(hdfsSetToDefault, RoundTrip.of(hdfsSetToDefault, HdfsConfig.getSchema())));
    }
}
