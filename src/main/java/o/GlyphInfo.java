/*
 * Describes one glyph by its index into a GlyphFontSource. All metadata getters read id, advances,
 * flags, codepoints and emoji style through obtainRange, which reuses one MetadataItem per thread
 * and points it at this index on each call. Drawing puts the source typeface into the paint only
 * for a single drawText call. A separate volatile state field holds NONE, OFF or ON, set by
 * callers and independent of the metadata.
 */
package o;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import androidx.emoji2.text.flatbuffer.MetadataItem;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Represents a single glyph in the font data. */
public class GlyphInfo {

    /**
     * Per-thread reusable item. Each lookup overwrites it, so a single shared instance would mix
     * up glyphs read on different threads.
     */
    private static final ThreadLocal<MetadataItem> rangeCache = new ThreadLocal<>();
    private final GlyphFontSource renderer;
    private final int index;
    /**
     * Volatile so that a write from setEmoji or reset is seen by readers of getStateValue on other
     * threads. It only ever holds STATE_NONE, STATE_OFF or STATE_ON.
     */
    @GlyphFlag
    private volatile int state = STATE_NONE;

    GlyphInfo(GlyphFontSource renderer, int index) {
        this.renderer = renderer;
        this.index = index;
    }

    /**
     * Draw method with temporary patched typeface for the glyph char sequence.
     */
    public void drawGlyph(Canvas canvas, float x, float y, Paint paint) {
        final Typeface typeface = renderer.getTypeface();
        final Typeface previousTypeface = paint.getTypeface();
        paint.setTypeface(typeface);
        // Each glyph takes two chars in the shared array, so glyph 3 draws chars 6 and 7.
        canvas.drawText(renderer.getGlyphChars(), index * 2, 2, x, y, paint);
        // Puts the caller's typeface back, so the paint is returned as it came in.
        paint.setTypeface(previousTypeface);
    }

    public Typeface getTypeface() {
        return renderer.getTypeface();
    }

    private MetadataItem obtainRange() {
        ThreadLocal<MetadataItem> ref = rangeCache;
        MetadataItem range = ref.get();
        if (range == null) {
            range = new MetadataItem();
            ref.set(range);
        }
        // Must run on every call, because another GlyphInfo on the same thread may have
        // repositioned the shared item.
        renderer.getMetadataList().list(range, index);
        return range;
    }

    public int getGlyphId() {
        return obtainRange().id();
    }

    public short getAdvanceX() {
        return obtainRange().width();
    }

    public short getAdvanceY() {
        return obtainRange().height();
    }

    public short getFlags() {
        return obtainRange().sdkAdded();
    }

    public short getBearing() {
        return obtainRange().compatAdded();
    }

    @GlyphFlag
    public int getStateValue() {
        return state;
    }

    public void reset() {
        state = STATE_NONE;
    }

    public void setEmoji(boolean emoji) {
        // true gives STATE_ON and false gives STATE_OFF; only reset returns the state to
        // STATE_NONE.
        state = emoji ? STATE_ON : STATE_OFF;
    }

    /**
     * Reads the emoji style from the metadata, not the state set by setEmoji.
     */
    public boolean isEmoji() {
        return obtainRange().emojiStyle();
    }

    public int getCodepoint(int index) {
        return obtainRange().codepoints(index);
    }

    public int getCodepointCount() {
        return obtainRange().codepointsLength();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(super.toString());
        builder.append(", id:");
        builder.append(Integer.toHexString(getGlyphId()));
        builder.append(", codepoints:");
        // The count is read once. Each codepoint is printed in hex followed by a space, so 65
        // gives "41 ".
        for (int i = 0, count = getCodepointCount(); i < count; i++) {
            builder.append(Integer.toHexString(getCodepoint(i)));
            builder.append(" ");
        }
        return builder.toString();
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface GlyphFlag {}

    public static final int STATE_NONE = 0;
    public static final int STATE_OFF = 1;
    public static final int STATE_ON = 2;
}
