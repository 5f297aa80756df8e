// Stand-in for the video transcoder library that the liveness SDK bundled under renamed classes in o.* (not
// served by any registry). No transcoder is here: a started run reports RunnerException to its listeners,
// and the SDK then keeps the original video, as its error branch says.
package o;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

public final class Runner implements AcessoBioListener {
    private final List<Listener> listeners;

    private Runner(List<Listener> listeners) {
        this.listeners = listeners;
    }

    /** Reports to every listener that no transcoder is available. */
    public AcessoBioListener start(Command command, String outputPath) {
        RunnerException error = new RunnerException("no video transcoder in this build; " + outputPath + " not written");
        for (Listener listener : listeners) listener.onError(this, command.output, error);
        return this;
    }

    /** Makes transcoder runs that time out after the given milliseconds. */
    public static final class Factory {
        public final long timeoutMs;

        public Factory(long timeoutMs) {
            this.timeoutMs = timeoutMs;
        }
    }

    public interface Listener {
        default void onCompleted(AcessoBioListener run, Output output) {
        }

        default void onError(AcessoBioListener run, Output output, RunnerException e) {
        }
    }

    public static final class Builder {
        private final List<Listener> listeners = new ArrayList<>();

        public Builder(Context context) {
        }

        public Builder setFactory(Factory factory) {
            return this;
        }

        public Builder addListener(Listener listener) {
            listeners.add(listener);
            return this;
        }

        public Runner build() {
            return new Runner(listeners);
        }
    }
}
