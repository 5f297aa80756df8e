package com.welrorel.protection.model;

/**
 * The application manifest text sent with each challenge query.
 */
public final class ManifestInfo {
    public final String manifest;

    public ManifestInfo(String manifest) {
        this.manifest = manifest;
    }

    @Override
    public String toString() {
        return manifest;
    }
}
