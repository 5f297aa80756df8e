package com.dalsalio.TrustDefender.collectors;

/** Which hash of a file NativeGatherer.hashFile asks the native library for. */
public class HashRequest {
    public final int fileRequest;

    public HashRequest(int fileRequest) {
        this.fileRequest = fileRequest;
    }
}
