/*
 * Static factory methods that construct Android framework objects (window-insets animations and
 * their bounds, ContentInfo builders and PrecomputedText parameter builders) and return them as
 * built; init and preload have empty bodies and do nothing.
 */
package o;

import android.content.ClipData;
import android.graphics.Insets;
import android.os.OutcomeReceiver;
import android.text.PrecomputedText;
import android.text.TextPaint;
import android.view.ContentInfo;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

public final class PlatformApi {

    public static void init() {
    }

    public static void preload() {
    }

    public static WindowInsetsAnimation newInsetsAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }

    public static WindowInsetsAnimation.Bounds newInsetsBounds(Insets lowerBound, Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }

    public static ContentInfo.Builder newContentInfoBuilder(ContentInfo data) {
        return new ContentInfo.Builder(data);
    }

    public static ContentInfo.Builder newContentInfoBuilder(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }

    public static PrecomputedText.Params.Builder newPrecomputedParamsBuilder(TextPaint paint) {
        return new PrecomputedText.Params.Builder(paint);
    }

    /**
     * Plain cast of an untyped object: an argument that is not an OutcomeReceiver throws
     * ClassCastException, while null comes back as null.
     */
    public static OutcomeReceiver toOutcomeReceiver(Object nativeReceiver) {
        return (OutcomeReceiver) nativeReceiver;
    }
}
