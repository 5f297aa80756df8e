package com.dalsalio.TrustDefender.collectors;

import android.os.StatFs;

/** Block counts of the volume that holds a path. */
public class StorageStats {
    private final StatFs stat;

    public StorageStats(String path) {
        stat = new StatFs(path);
    }

    public long getAvailableBlocks() {
        return stat.getAvailableBlocksLong();
    }

    public long getTotalBlocks() {
        return stat.getBlockCountLong();
    }

    public long getBlockSize() {
        return stat.getBlockSizeLong();
    }
}
