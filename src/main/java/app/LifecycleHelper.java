/*
 * Drives a LifecycleRegistry by posting each event to the front of the handler queue. Before
 * posting, any earlier pending event is run at once, so events reach the registry in call order.
 * Because a DispatchRunnable delivers only once, that earlier one does nothing when the handler
 * later reaches it.
 */
package app;

import android.os.Handler;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Lifecycle.Event;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public class LifecycleHelper {
    private DispatchRunnable pendingTask;
    private final LifecycleRegistry registry;
    private final Handler handler;

    // Delivers its event to the registry at most once.
    static class DispatchRunnable implements Runnable {
        private boolean dispatched = false;
        private final LifecycleRegistry registry;
        final Event event;

        DispatchRunnable(LifecycleRegistry lifecycleRegistry, Event event) {
            this.registry = lifecycleRegistry;
            this.event = event;
        }

        @Override
        public void run() {
            if (!this.dispatched) {
                this.registry.handleLifecycleEvent(this.event);
                // The flag is set after handling, so a later run by the handler is skipped.
                this.dispatched = true;
            }
        }
    }

    public LifecycleHelper(LifecycleOwner lifecycleOwner) {
        this.registry = new LifecycleRegistry(lifecycleOwner);
        // The no-argument Handler uses the current thread's Looper, so construction must happen on
        // a thread that has one.
        this.handler = new Handler();
    }

    private void dispatchEvent(Event event) {
        // Flushes the previous event first so that the new one, posted at the front, cannot
        // overtake it.
        if (this.pendingTask != null) {
            this.pendingTask.run();
        }
        this.pendingTask = new DispatchRunnable(this.registry, event);
        this.handler.postAtFrontOfQueue(this.pendingTask);
    }

    public void onCreate() {
        dispatchEvent(Event.ON_CREATE);
    }

    public void onStart() {
        dispatchEvent(Event.ON_START);
    }

    public void onStartAgain() {
        dispatchEvent(Event.ON_START);
    }

    public void onDestroy() {
        // ON_STOP is posted first, and the ON_DESTROY call then runs it at once before posting
        // ON_DESTROY.
        dispatchEvent(Event.ON_STOP);
        dispatchEvent(Event.ON_DESTROY);
    }

    public Lifecycle getLifecycle() {
        return this.registry;
    }
}
