/*
 * Describes a stream configuration as a format plus a resolution bucket. chooseConfig builds one
 * from an image format code and a size by comparing pixel areas against the VGA, preview and
 * record sizes supplied by an applyThumbTint.
 */
package o;

import android.util.Size;

public abstract class cancelPositionAnimator {

    public abstract Resolution2 getResolution();

    public abstract Format getFormat();

    public enum Resolution2 {VGA(0), PREVIEW(1), RECORD(2), MAXIMUM(3), NOT_SUPPORT(4);
        final int code;

        Resolution2(int code) {
            this.code = code;
        }

        int getCode() {
            return this.code;
        }
    }

    public static cancelPositionAnimator create(Format format, Resolution2 resolution) {
        return new setTabSelected(format, resolution);
    }

    public enum Format {PRIV, YUV, JPEG, RAW}

    cancelPositionAnimator() {
    }

    /**
     * True when both share a format and the other's bucket code is no larger; a RECORD config
     * accepts PREVIEW of the same format but not MAXIMUM.
     */
    public final boolean isCompatibleWith(cancelPositionAnimator other) {
        Format otherFormat = other.getFormat();
        return other.getResolution().getCode() <= this.getResolution().getCode() &&
                otherFormat == this.getFormat();
    }

    public static Format formatFromCode(int code) {
        // Only 35, 256 and 32 get their own formats; any other code falls back to PRIV.
        return code == 35?Format.YUV:(code == 256?Format.JPEG:(code == 32?Format.RAW:Format.PRIV));
    }

    public static cancelPositionAnimator chooseConfig(int code, Size size, applyThumbTint tint) {
        Format format = formatFromCode(code);
        // Every branch below overwrites this, so chooseConfig never yields NOT_SUPPORT.
        Resolution2 resolution = Resolution2.NOT_SUPPORT;
        int area = getContentInsetStartWithNavigation.area(size);
        // The first threshold the area does not exceed wins, and an area equal to a threshold
        // stays in that bucket.
        if (area <= getContentInsetStartWithNavigation.area(tint.getVga())){
            resolution = Resolution2.VGA;
        } else if (area <= getContentInsetStartWithNavigation.area(tint.getPreview())){
            resolution = Resolution2.PREVIEW;
        } else if (area <= getContentInsetStartWithNavigation.area(tint.getRecord())) {
            resolution = Resolution2.RECORD;
        } else {
            resolution = Resolution2.MAXIMUM;
        }

        return create(format, resolution);
    }
}
