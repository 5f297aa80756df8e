/*
 * Declares a codec session contract built on MediaCodec, covering attaching observers, reading
 * buffers and surfaces, signalling end of stream and presentation time, stopping and releasing.
 * Most operations may throw CodecFailureException, but release, getSurface and the status queries
 * do not.
 */
package o;

import android.media.MediaCodec;
import android.view.Surface;

public interface CodecSession {
    boolean tryAttach(Observer observer) throws CodecFailureException;

    void setCallback(Observer observer) throws CodecFailureException;

    Surface getSurface();

    MediaCodec.BufferInfo getBufferInfo() throws CodecFailureException;

    void stop() throws CodecFailureException;

    void release();

    CodecConfig getDrawer() throws CodecFailureException;

    boolean isRunning();

    String getMimeType();

    int getBufferCount();

    java.nio.ByteBuffer getOutputBuffer() throws CodecFailureException;

    CodecConfig getCurrentFrame();

    void setEndOfStream(boolean b) throws CodecFailureException;

    void setPresentationTime(long presentationTimeUs) throws CodecFailureException;

    /**
     * Opens a session from a CodecConfig, either alone or with a Surface and a flag.
     */
    interface Factory {
        CodecSession open(CodecConfig drawer, Surface surface, boolean b) throws CodecFailureException;
        CodecSession open(CodecConfig drawer) throws CodecFailureException;
    }

    /**
     * Creates sessions from a CodecConfig and reports whether one exists and is ready.
     */
    interface Provider {
        CodecSession createSession(CodecConfig drawer) throws CodecFailureException;
        CodecSession createSessionWithDrawer(CodecConfig drawer) throws CodecFailureException;
        boolean hasSession();
        boolean isSessionReady();
    }
}
