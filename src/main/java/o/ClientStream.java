package o;

import io.grpc.Metadata;

/**
 * A client call's stream: the calls that {@link DelegatingAnimator} hands on to its delegate.
 */
public abstract class ClientStream {
    public abstract void flush();

    public abstract void halfClose();

    public abstract void writeHeaders(Metadata headers);

    public abstract void reportOutbound(int length, long time, long bytes);

    public abstract void setMaxOutboundMessageSize(long size);

    public abstract void setDeadlineNanos(long deadlineNanos);

    public abstract void setMaxMessageSize(long maxSize);

    public abstract void start(ClientStreamListener listener, Metadata headers);

    public abstract void setListener(StreamListenerAdapter adapter);

    public abstract void request(int numMessages);

    public abstract void setMessageCount(int numMessages);

    public abstract void reportInbound(int length, long time, long bytes);

    public abstract void setMaxInboundMessageSize(long size);
}
