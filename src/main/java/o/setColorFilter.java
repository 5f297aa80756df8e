/*
 * Exposes a scheduled executor, listener registration taking a Status, and shutdown, with channelz
 * socket stats through InternalInstrumented.
 */
package o;

import io.grpc.InternalChannelz;
import io.grpc.InternalInstrumented;
import io.grpc.Status;

import java.util.concurrent.ScheduledExecutorService;

public interface setColorFilter extends InternalInstrumented<InternalChannelz.SocketStats> {
    ScheduledExecutorService getExecutor();

    void addListener(Status listener);

    void shutdown();
}
