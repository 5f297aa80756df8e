package o;

import io.grpc.Codec;

import java.io.IOException;
import java.io.InputStream;

/** The decompressors of {@link setClipToCompositionBounds}'s default registry: gzip and identity, handed on to gRPC's codecs. */
public final class resolveKeyPath {
    private resolveKeyPath() {
    }

    static class CodecDecompressor implements setDefaultFontFileExtension {
        private final Codec codec;

        CodecDecompressor(Codec codec) {
            this.codec = codec;
        }

        @Override
        public String getMessageEncoding() {
            return codec.getMessageEncoding();
        }

        @Override
        public InputStream decompress(InputStream is) throws IOException {
            return codec.decompress(is);
        }
    }

    static final class DefaultCodec extends CodecDecompressor {
        DefaultCodec() {
            super(new Codec.Gzip());
        }
    }

    static final class FallbackCodec extends CodecDecompressor {
        static final FallbackCodec INSTANCE = new FallbackCodec();

        private FallbackCodec() {
            super(Codec.Identity.NONE);
        }
    }
}
