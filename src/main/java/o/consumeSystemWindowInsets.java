package o;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Decodes the UTF-8 strings of a flat buffer table ({@link consumeDisplayCutout#readString}).
 */
public class consumeSystemWindowInsets {
    private static final consumeSystemWindowInsets DEFAULT = new consumeSystemWindowInsets();

    public static consumeSystemWindowInsets getDefault() {
        return DEFAULT;
    }

    /** The {@code length} bytes from {@code offset} of the buffer, read as UTF-8; the buffer's position stays. */
    public String decode(ByteBuffer buffer, int offset, int length) {
        byte[] bytes = new byte[length];
        ByteBuffer view = buffer.duplicate();
        view.position(offset);
        view.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
