/*
 * Abstract upload handler that keeps the flusher it is given and passes four of its interface
 * calls on to helper methods, always with null as the first argument.
 */
package o;

public abstract class initializeCrashReportFeature implements UploadHandler {
    /**
     * Stays null until attachFlusher is called; it is protected so subclasses can read it
     * directly.
     */
    protected DataFlusher flusher;

    @Override
    public void attachFlusher(DataFlusher dataFlusher) {
        this.flusher = dataFlusher;
    }

    @Override
    public UploadRequest buildResponse(UploadConfig config) {
        return createUploadRequest(null, config);
    }

    @Override
    public byte[] encodePayload(UploadConfig config, byte[] payload) throws UploadException {
        return encodeBatch(null, config, payload);
    }

    @Override
    public boolean checkSignature(byte[] payload, UploadConfig config, byte[] signature) throws UploadException {
        return verifyPayload(null, payload, config, signature);
    }

    @Override
    public UploadRequest prepareRequest(UploadConfig config) {
        return prepareBatchRequest(null, config);
    }
}
