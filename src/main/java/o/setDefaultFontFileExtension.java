package o;

import io.grpc.Decompressor;

/** A gRPC message decompressor that {@link setClipToCompositionBounds} registers by its encoding. */
public interface setDefaultFontFileExtension extends Decompressor {
}
