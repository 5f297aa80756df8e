package o;

import io.grpc.CallOptions;

/**
 * The call option that tells which kind of stub made a call ({@link StubBase#newStub}).
 */
public final class TextDelegate {
    public static final CallOptions.Key<StubType> STUB_TYPE_OPTION = CallOptions.Key.create("internal-stub-type");

    private TextDelegate() {
    }

    public enum StubType {
        FUTURE
    }
}
