/*
 * Wraps a Decoder.Factory and records the MIME type of the decoder each open path returns. The
 * decoders themselves are passed through unchanged.
 */
package o;

import android.view.Surface;

final class RecordingFactory implements Decoder.Factory {
    private final Decoder.Factory delegate;

    /**
     * The MIME type from the last successful open call. It is null until open succeeds and is
     * overwritten on each call.
     */
    private String firstValue;
    /**
     * The MIME type from the last successful openWithSurface call. It is null until that succeeds.
     */
    private String secondValue;

    public RecordingFactory(Decoder.Factory delegate) {
        this.delegate = delegate;
    }

    @Override
    public Decoder open(Drawer drawer) throws StartupException {
        // If the delegate throws StartupException, the recorded value is left as it was.
        Decoder decoder = delegate.open(drawer);
        firstValue = decoder.getMimeType();
        return decoder;
    }

    @Override
    public Decoder openWithSurface(Drawer drawer, Surface surface, boolean transparent) throws StartupException {
        Decoder decoder = delegate.openWithSurface(drawer, surface, transparent);
        secondValue = decoder.getMimeType();
        return decoder;
    }

    public String getFirstValue() {
        return firstValue;
    }

    public String getSecondValue() {
        return secondValue;
    }
}
