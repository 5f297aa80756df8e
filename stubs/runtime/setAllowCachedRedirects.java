// Stand-in for the obfuscator's runtime class that the code names runtime.setAllowCachedRedirects: the working
// state of one block-decoding call (the block reached and the two halves in hand). Its key schedule and round
// function read tables that the original build hid; they decode nothing here.
package runtime;

public final class setAllowCachedRedirects {
    public int blockIndex;
    public int left;
    public int right;

    /** A key-schedule step of the hidden block decoder, whose tables the original build did not ship. */
    public static void DeviceProfilingCollectors$CallBack(int[] keys) {
        throw new UnsupportedOperationException("decoder table not in this build");
    }

    /** The round function of the hidden block decoder, whose tables the original build did not ship. */
    public static int getJSHierarchy(int half) {
        throw new UnsupportedOperationException("decoder table not in this build");
    }
}
