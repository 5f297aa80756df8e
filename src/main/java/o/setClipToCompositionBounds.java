/*
 * Keeps an immutable registry of decompressors keyed by their message encoding, each flagged as
 * advertised or not. with() never changes the receiver; it builds a new registry that copies the
 * old entries and adds or replaces one. Each registry also stores, once, the comma-joined US-ASCII
 * bytes of its advertised encodings. The shared default instance is an empty registry plus an
 * advertised DefaultCodec and a non-advertised FallbackCodec.
 */
package o;

import static com.google.common.base.Preconditions.checkArgument;
import static com.google.common.base.Preconditions.checkNotNull;

import com.google.common.base.Joiner;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class setClipToCompositionBounds {
  static final Joiner COMMA_JOINER = Joiner.on(',');
  /**
   * The chain starts from empty(), so each step goes through the copying constructor and the
   * second codec lands after the first in insertion order.
   */
  private static final setClipToCompositionBounds DEFAULT_INSTANCE =
      empty()
          .with(new resolveKeyPath.DefaultCodec(), true)
          .with(resolveKeyPath.FallbackCodec.INSTANCE, false);
  /**
   * Insertion-ordered and wrapped unmodifiable by the copying constructor, so every registry built
   * by with() is fixed once created.
   */
  private final Map<String, DecompressorEntry> decompressors;
  /**
   * Computed once per registry so getAdvertisedBytes returns the same array without rejoining.
   */
  private final byte[] advertisedBytes;

  public static setClipToCompositionBounds empty() {
    return new setClipToCompositionBounds();
  }

  public static setClipToCompositionBounds getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public setClipToCompositionBounds with(setDefaultFontFileExtension d, boolean advertised) {
    return new setClipToCompositionBounds(d, advertised, this);
  }

  private setClipToCompositionBounds(setDefaultFontFileExtension decompressor, boolean advertised, setClipToCompositionBounds base) {
    String encoding = decompressor.getMessageEncoding();

    // A comma would break the comma-joined advertised list, so such encodings are refused before
    // anything is copied.
    checkArgument(
        !encoding.contains(","), "Comma is currently not allowed in message encoding");

    // Sizes the new map exactly: a base with 2 entries gets capacity 2 when the encoding is
    // already there, 3 when it is new.
    int size = base.decompressors.size();
    if (!base.decompressors.containsKey(decompressor.getMessageEncoding())) {
      size++;
    }
    Map<String, DecompressorEntry> newDecompressors =
        new LinkedHashMap<>(size);
    for (DecompressorEntry entry : base.decompressors.values()) {
      String key = entry.decompressor.getMessageEncoding();
      // The entry being replaced is skipped here and re-added below, so a re-registered encoding
      // moves to the end of insertion order.
      if (!key.equals(encoding)) {
        newDecompressors.put(
            key, new DecompressorEntry(entry.decompressor, entry.advertised));
      }
    }
    newDecompressors.put(
        encoding, new DecompressorEntry(decompressor, advertised));
    decompressors = Collections.unmodifiableMap(newDecompressors);
    // The advertised set is a HashSet, so the byte order of names follows its iteration, not
    // registration order.
    advertisedBytes = COMMA_JOINER.join(getAdvertisedEncodings()).getBytes(Charset.forName("US-ASCII"));
  }

  /**
   * Base for empty(): no entries and a zero-length advertised array.
   */
  private setClipToCompositionBounds() {
    decompressors = new LinkedHashMap<>(0);
    advertisedBytes = new byte[0];
  }

  public Set<String> getKnownEncodings() {
    return this.decompressors.keySet();
  }

  byte[] getAdvertisedBytes() {
    return this.advertisedBytes;
  }

  public Set<String> getAdvertisedEncodings() {
    Set<String> advertisedEncodings = new HashSet<>(this.decompressors.size());
    for (Map.Entry<String, DecompressorEntry> entry : this.decompressors.entrySet()) {
      if (entry.getValue().advertised) {
        advertisedEncodings.add(entry.getKey());
      }
    }
    return Collections.unmodifiableSet(advertisedEncodings);
  }

  /**
   * Returns null for an unknown encoding rather than throwing.
   */
  @javax.annotation.Nullable
  public setDefaultFontFileExtension lookupDecompressor(String encoding) {
    DecompressorEntry entry = decompressors.get(encoding);
    return entry != null ? entry.decompressor : null;
  }

  /**
   * Pairs a decompressor with its advertised flag; the constructor rejects a null decompressor.
   */
  static final class DecompressorEntry {
    final setDefaultFontFileExtension decompressor;
    final boolean advertised;

    DecompressorEntry(setDefaultFontFileExtension decompressor, boolean advertised) {
      this.decompressor = checkNotNull(decompressor, "decompressor");
      this.advertised = advertised;
    }
  }
}
