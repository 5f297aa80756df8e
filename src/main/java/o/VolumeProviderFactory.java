/*
 * Creates an android.media.VolumeProvider that forwards set and adjust requests to a
 * VolumeCallback, and pushes a current volume back into it; the provider is passed around as
 * Object.
 */
package o;

import android.media.VolumeProvider;

class VolumeProviderFactory {

    public interface VolumeCallback {
        void adjustVolume(int direction);

        void setVolume(int volume);
    }

    public static Object createVolumeProvider(int volumeControl, int maxVolume, int currentVolume, final VolumeCallback volumeCallback) {
        return new VolumeProvider(volumeControl, maxVolume, currentVolume) {
            @Override
            public void onSetVolumeTo(int volume) {
                volumeCallback.setVolume(volume);
            }

            @Override
            public void onAdjustVolume(int direction) {
                volumeCallback.adjustVolume(direction);
            }
        };
    }

    /**
     * The argument must be an object returned by createVolumeProvider; otherwise the cast fails.
     */
    public static void applyVolume(Object volumeProviderObj, int volume) {
        ((VolumeProvider) volumeProviderObj).setCurrentVolume(volume);
    }

    private VolumeProviderFactory() {
    }
}
