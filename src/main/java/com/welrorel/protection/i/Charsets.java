/*
 * Exposes one shared UTF-8 Charset, looked up by name once when the class loads, while its static
 * block sets the two integer fields.
 */
package com.welrorel.protection.i;

import java.nio.charset.Charset;

public final class Charsets {
    public static final Charset UTF8 = Charset.forName("UTF-8");
    private static int phase;
    private static int seed;

    static {
        seed = 1;
        int state = phase;
        seed = (((state | 114) << 1) - (state ^ 114) - 1) % 128;
    }
}
