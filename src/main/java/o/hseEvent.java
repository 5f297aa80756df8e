/*
 * Forwards media samples, with their MediaCodec buffer info, to an encoder built on a
 * FileOutputStream, and passes settings to a session object that the encoder side shares.
 * Builder.build creates one session, wraps it with the duration in a sendEvent, and gives that,
 * the stream and a location to the encoder. The session hseEvent keeps is therefore the same
 * instance the encoder reaches. Track handles returned by addTrack go back into writeSampleData,
 * and finish ends the encoder.
 */
package o;

import android.media.MediaCodec;

import com.google.common.collect.ImmutableList;

import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.nio.ByteBuffer;

public final class hseEvent {

    private final DeviceProfilingExternalSyntheticLambda0 encoder;
    private final getFullCollectDuration session;

    /**
     * Private, so every instance comes from Builder.build, which is where encoder and session get
     * linked.
     */
    private hseEvent(
            DeviceProfilingExternalSyntheticLambda0 encoder,
            getFullCollectDuration session) {
        this.encoder = encoder;
        this.session = session;
    }

    public void setFlags(int flags) {
        session.setFlags(flags);
    }

    public void setVolume(float left, float right) {
        session.setVolume(left, right);
    }

    public void setSpeed(float speed) {
        session.setSpeed(speed);
    }

    public void setPresentationTime(long timeUs) {
        session.setPresentationTime(timeUs);
    }

    public void addMetadata(String key, Object value) {
        session.addMetadata(key, value);
    }

    public void writeHeader(ByteBuffer header) {
        session.writeHeader(header);
    }

    /**
     * The encoder both issues this handle and consumes it in writeSampleData, so pass it back
     * unchanged.
     */
    public EncoderTrack addTrack(int trackType, findVisibleDrawer format) {
        return encoder.addTrack(trackType, format);
    }

    public void writeSampleData(EncoderTrack track, ByteBuffer sample, MediaCodec.BufferInfo bufferInfo)
            throws IOException {
        encoder.writeSampleData(track, sample, bufferInfo);
    }

    public void finish() throws IOException {
        encoder.finish();
    }

    public static final class Builder {
        private final FileOutputStream stream;
        private LocationData location;
        private int durationMs;

        /**
         * Every build call reuses this one stream, so building twice gives two encoders sharing
         * the same output.
         */
        public Builder(FileOutputStream stream) {
            this.stream = performGetLayoutInflater.checkNotNull(stream);
            this.durationMs = 0;
        }

        /**
         * Stored without a range check and passed unchanged to sendEvent in build; it stays 0 if
         * never set.
         */
        public Builder setDurationMs(int durationMs) {
            this.durationMs = durationMs;
            return this;
        }

        public Builder setLocation(LocationData location) {
            this.location = location;
            return this;
        }

        public hseEvent build() {
            // A new session per build; the same object goes to sendEvent and to the returned
            // hseEvent, so its setters change state the encoder path also holds.
            final getFullCollectDuration session = new getFullCollectDuration();
            final sendEvent sidxBox = new sendEvent(session, durationMs);
            LocationData locationData = location;
            // Without an explicit location the default one is used.
            if (locationData == null) {
                locationData = LocationData.DEFAULT;
            }
            final DeviceProfilingExternalSyntheticLambda0 encoder =
                    new DeviceProfilingExternalSyntheticLambda0(stream, sidxBox, locationData);

            return new hseEvent(encoder, session);
        }
    }

    public interface EncoderTrack {
    }

    /**
     * Source retention means the marker is dropped at compile time and can't be read by
     * reflection.
     */
    @java.lang.annotation.Target(ElementType.TYPE_USE)
    @Documented
    @Retention(RetentionPolicy.SOURCE)
    public @interface EncoderMarker {
    }

    public static final int MODE_SYNC = 0;

    public static final int MODE_ASYNC = 1;

    public static final ImmutableList<String> VIDEO_MIMES =
            ImmutableList.of("video/avc", "video/hevc", "video/av01");
    public static final ImmutableList<String> AUDIO_MIMES = ImmutableList.of("audio/mp4a-latm");
}
