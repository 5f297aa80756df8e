/*
 * Base class for gRPC stubs whose static factories build stubs with STUB_TYPE_OPTION set to FUTURE
 * in their call options. The two-argument newStub starts from CallOptions.DEFAULT.
 */
package o;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.stub.AbstractStub;

@StubMarker
public abstract class StubBase<S extends StubBase<S>> extends AbstractStub<S>
{
    public StubBase(final Channel channel, final CallOptions callOptions) {
        super(channel, callOptions);
    }
    
    public static <T extends AbstractStub<T>> T newStub(final AbstractStub.StubFactory<T> stubFactory, final Channel channel) {
        return newStub(stubFactory, channel, CallOptions.DEFAULT);
    }
    
    public static <T extends AbstractStub<T>> T newStub(final AbstractStub.StubFactory<T> stubFactory, final Channel channel, final CallOptions callOptions) {
        // CallOptions is immutable, so withOption returns a new instance and the caller's options
        // stay unchanged.
        return stubFactory.newStub(channel, callOptions.withOption(TextDelegate.STUB_TYPE_OPTION, TextDelegate.StubType.FUTURE));
    }
}
