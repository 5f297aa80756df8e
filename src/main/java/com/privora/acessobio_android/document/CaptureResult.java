package com.privora.acessobio_android.document;

/** The picture that a camera screen took: the JPEG in base64 (`AcessoBioConfigJsonHostInfo.toBase64Jpeg`). */
public final class CaptureResult {
    private final String path;

    public CaptureResult(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    /** Hears the picture that a camera screen took. */
    public interface Listener {
        void onResult(CaptureResult result);
    }
}
