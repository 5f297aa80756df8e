package o;

import com.google.flatbuffers.Constants;

/** Fails to link unless the FlatBuffers runtime is the version the tables were written for. */
public final class FlatVersion {
    private FlatVersion() {
    }

    public static void check() {
        Constants.FLATBUFFERS_25_2_10();
    }
}
