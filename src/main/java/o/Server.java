/*
 * Declares the lifecycle a server implementation provides: start, graceful and forced shutdown,
 * state queries and blocking waits for termination. The listing methods return empty lists and
 * getPort returns -1 unless a subclass overrides them. getListenSocketAddresses throws unless
 * overridden.
 */
package o;

import io.grpc.ServerServiceDefinition;

import java.io.IOException;
import java.net.SocketAddress;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class Server {
  /**
   * A provider key that Providers resolves from the given class name.
   */
  static final Providers.Key<Server> SERVER_PROVIDER = Providers.find("io.grpc.Server");

  public List<? extends SocketAddress> getListenSocketAddresses() {
    // There is no default; callers get UnsupportedOperationException unless a subclass supplies
    // the addresses.
    throw new java.lang.UnsupportedOperationException();
  }

  public List<ServerServiceDefinition> getServices() {
    return Collections.emptyList();
  }

  public List<ServerServiceDefinition> getImmutableServices() {
    return Collections.emptyList();
  }

  public List<ServerServiceDefinition> getMutableServices() {
    return Collections.emptyList();
  }

  public abstract Server start() throws IOException;

  public int getPort() {
    // Returns -1 unless a subclass reports a port.
    return -1;
  }

  public abstract Server shutdown();

  public abstract Server shutdownNow();

  public abstract boolean isShutdown();

  public abstract boolean isTerminated();

  /**
   * Returns whether termination happened within the timeout; it may throw InterruptedException if
   * the waiting thread is interrupted.
   */
  public abstract boolean awaitTermination(long timeout, TimeUnit unit)
          throws InterruptedException;

  public abstract void awaitTermination() throws InterruptedException;
}
