/*
 * Passes every ClientStream operation in this class unchanged to the stream that getDelegate
 * returns, so subclasses supply the delegate and override only the calls they need to change.
 * getDelegate is called again on every operation rather than cached, so a subclass may return a
 * different stream over time and each call reaches the current one.
 */
package o;

import com.google.common.base.MoreObjects;

import io.grpc.Metadata;

public abstract class DelegatingAnimator extends ClientStream {

    @Override
    public void flush() {
        getDelegate().flush();
    }

    @Override
    public void halfClose() {
        getDelegate().halfClose();
    }

    @Override
    public void writeHeaders(Metadata headers) {
        getDelegate().writeHeaders(headers);
    }

    @Override
    public void reportOutbound(int length, long time, long bytes) {
        getDelegate().reportOutbound(length, time, bytes);
    }

    @Override
    public void setMaxOutboundMessageSize(long l) {
        getDelegate().setMaxOutboundMessageSize(l);
    }

    @Override
    public void setDeadlineNanos(long deadlineNanos) {
        getDelegate().setDeadlineNanos(deadlineNanos);
    }

    @Override
    public void setMaxMessageSize(long maxSize) {
        getDelegate().setMaxMessageSize(maxSize);
    }

    @Override
    public void start(final ClientStreamListener listener, Metadata headers) {
        getDelegate().start(listener, headers);
    }

    @Override
    public void setListener(StreamListenerAdapter adapter) {
        getDelegate().setListener(adapter);
    }

    @Override
    public void request(int numMessages) {
        getDelegate().request(numMessages);
    }

    @Override
    public void setMessageCount(int numMessages) {
        getDelegate().setMessageCount(numMessages);
    }

    @Override
    public void reportInbound(int length, long time, long bytes) {
        getDelegate().reportInbound(length, time, bytes);
    }

    @Override
    public void setMaxInboundMessageSize(long l) {
        getDelegate().setMaxInboundMessageSize(l);
    }

    @Override
    public String toString() {
        // Guava's toStringHelper writes the simple class name followed by the delegate, for
        // example Name{delegate=...}.
        return MoreObjects.toStringHelper(this).add("delegate", getDelegate()).toString();
    }

    /**
     * Must not return null, because every forwarding method calls the result directly.
     */
    protected abstract ClientStream getDelegate();
}
