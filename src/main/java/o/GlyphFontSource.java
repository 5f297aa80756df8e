package o;

import android.graphics.Typeface;

import androidx.emoji2.text.flatbuffer.MetadataList;

/** The font that GlyphInfo draws from: its typeface, the chars of its glyphs (two a glyph) and their metadata. */
public interface GlyphFontSource {
    Typeface getTypeface();

    char[] getGlyphChars();

    MetadataList getMetadataList();
}
