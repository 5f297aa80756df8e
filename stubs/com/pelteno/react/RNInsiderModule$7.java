// Stand-in for an obfuscator helper that the original build hid under the name RNInsiderModule$7 (no class of
// the Insider module): it computed values for the capture screens from hidden tables. Those are not in this
// project, so the call reports the missing hidden helper as an exception. Nothing is decoded.
package com.pelteno.react;

public final class RNInsiderModule$7 {
    public static Object[] OIYTTSDN$7117826e(int first, int second, Object state, int key) {
        throw new TypeNotPresentException("hidden helper OIYTTSDN$7117826e (" + first + ", " + second + ", " + key + ")", null);
    }

    private RNInsiderModule$7() {}
}
