package o;

public abstract class initializeCrashReportFeature implements gzip {
    protected DataFlusher flusher;

    @Override
    public void attachFlusher(DataFlusher dataFlusher) {
        this.flusher = dataFlusher;
    }

    /**
     * Each interface method forwards to an overload with a leading null argument and the same
     * remaining arguments.
     */
    @Override
    public setLibraryVerbositydd_sdk_android_core_release buildResponse(accessgetNETWORK_TIMEOUT_MScp config) {
        return createUploadRequest(null, config);
    }

    @Override
    public byte[] encodePayload(accessgetNETWORK_TIMEOUT_MScp config, byte[] payload) throws clearAllData {
        return encodeBatch(null, config, payload);
    }

    @Override
    public boolean checkSignature(byte[] payload, accessgetNETWORK_TIMEOUT_MScp config, byte[] signature) throws clearAllData {
        return verifyPayload(null, payload, config, signature);
    }

    @Override
    public setLibraryVerbositydd_sdk_android_core_release prepareRequest(accessgetNETWORK_TIMEOUT_MScp config) {
        return prepareBatchRequest(null, config);
    }
}
