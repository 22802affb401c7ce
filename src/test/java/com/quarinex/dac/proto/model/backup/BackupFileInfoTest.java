/*
 * Checks that a BackupFileInfo holding a KVStoreInfo and two long values comes back from
 * RoundTrip.of with its own schema equal to the original, with the same hash code and the same
 * string form.
 */
package com.quarinex.dac.proto.model.backup;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.quarinex.dac.proto.model.RoundTrip;
import com.quarinex.datastore.KVStoreInfo;

import org.junit.jupiter.api.Test;

class BackupFileInfoTest
{
    @Test
    void backupFileInfoReadsBackEqual()
    {
        BackupFileInfo info = new BackupFileInfo(new KVStoreInfo("dac-namespace"), 123456789L, 42L);

        BackupFileInfo read = RoundTrip.of(info, BackupFileInfo.getSchema());

        assertEquals(info, read);
        assertEquals(info.hashCode(), read.hashCode());
        assertEquals(info.toString(), read.toString());
    }
}
