/*
 * Adapts an Android Handler to Scheduler by forwarding posts and removals to it. The no-argument
 * form builds an asynchronous handler on the main looper, whose messages are not held back by
 * synchronization barriers.
 */
package o;

import android.os.Handler;
import android.os.Looper;
import androidx.core.os.HandlerCompat;

public class HandlerScheduler implements Scheduler {
    private final Handler handler;

    public HandlerScheduler() {
        this.handler = HandlerCompat.createAsync(Looper.getMainLooper());
    }

    public HandlerScheduler(Handler wrapHandler) {
        this.handler = wrapHandler;
    }

    public Handler getHandler() {
        return this.handler;
    }

    @Override
    public void postDelayed(long delayMillis, Runnable runnable) {
        // Handler takes the runnable first and the delay second.
        this.handler.postDelayed(runnable, delayMillis);
    }

    @Override
    public void removeCallback(Runnable runnable) {
        this.handler.removeCallbacks(runnable);
    }
}
