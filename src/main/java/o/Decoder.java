package o;

import android.view.Surface;

/** A media decoder: the MIME type it decodes, and the factory that opens one ({@link RecordingFactory}). */
public interface Decoder {
    String getMimeType();

    interface Factory {
        Decoder open(Drawer drawer) throws StartupException;

        Decoder openWithSurface(Drawer drawer, Surface surface, boolean transparent) throws StartupException;
    }
}
