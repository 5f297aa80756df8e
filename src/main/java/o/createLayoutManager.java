/*
 * Builds one message for a target and tracks its delivery. Callers set type, payload, looper,
 * window index and position through chained setters, then call send() once, which hands the object
 * to the Sender. Every setter and send pass !sent to checkState, so configuration belongs before
 * sending. Afterwards, completion is reported through markProcessed or cancel. Other threads block
 * in await or awaitWithTimeout until processed is set. The object's own monitor guards canceled,
 * delivered and processed, and it carries the notifyAll that wakes waiters.
 */
package o;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeoutException;

public final class createLayoutManager {
    private final MessageTarget target;
    private final Sender sender;
    private final performPrimaryNavigationFragmentChanged clock;
    private final hasOptionsMenu timeline;
    /**
     * type and payload are only stored and returned here; their types match the parameters of
     * MessageTarget.handleMessage.
     */
    private int type;
    private Object payload;
    private Looper looper;
    private int windowIndex;
    private long positionMs;
    private boolean deleteAfterDelivery;
    private boolean sent;
    private boolean canceled;
    /**
     * delivered stays true once any markProcessed call reports delivery. processed is set by every
     * markProcessed call, including the one cancel makes.
     */
    private boolean delivered;
    private boolean processed;

    public createLayoutManager(Sender sender, MessageTarget messageTarget,
            hasOptionsMenu timeline, int n, performPrimaryNavigationFragmentChanged clock, Looper looper) {
        this.sender = sender;
        this.target = messageTarget;
        this.timeline = timeline;
        this.looper = looper;
        this.clock = clock;
        this.windowIndex = n;
        // -9223372036854775807L marks an unset position
        this.positionMs = -9223372036854775807L;
        // Defaults to true, which send requires whenever the position is still unset.
        this.deleteAfterDelivery = true;
    }

    public hasOptionsMenu getTimeline() {
        return this.timeline;
    }

    public MessageTarget getTarget() {
        return this.target;
    }

    public createLayoutManager setType(int n) {
        performGetLayoutInflater.checkState(!this.sent);
        this.type = n;
        return this;
    }

    public int getType() {
        return this.type;
    }

    public createLayoutManager setPayload(Object object) {
        performGetLayoutInflater.checkState(!this.sent);
        this.payload = object;
        return this;
    }

    public Object getPayload() {
        return this.payload;
    }

    @Deprecated
    public createLayoutManager setHandler(Handler handler) {
        // Only the handler's looper is kept; the handler itself is not stored.
        return this.setLooper(handler.getLooper());
    }

    public createLayoutManager setLooper(Looper looper) {
        performGetLayoutInflater.checkState(!this.sent);
        this.looper = looper;
        return this;
    }

    public Looper getLooper() {
        return this.looper;
    }

    public long getPositionMs() {
        return this.positionMs;
    }

    public createLayoutManager setPositionMs(long l) {
        performGetLayoutInflater.checkState(!this.sent);
        this.positionMs = l;
        return this;
    }

    public createLayoutManager setPosition(int n, long l) {
        performGetLayoutInflater.checkState(!this.sent);
        performGetLayoutInflater.checkArgument(l != -9223372036854775807L);
        // An index is rejected when it is negative, or when the timeline is non-empty and the
        // index reaches its window count. With 3 windows, n=3 throws isOpen and n=2 is accepted;
        // with an empty timeline, any non-negative index passes.
        if (n < 0 || !this.timeline.isEmpty() && n >= this.timeline.getWindowCount()) {
            throw new isOpen(this.timeline, n, l);
        }
        this.windowIndex = n;
        this.positionMs = l;
        return this;
    }

    public int getWindowIndex() {
        return this.windowIndex;
    }

    public createLayoutManager setDeleteAfterDelivery(boolean deleteAfterDelivery) {
        performGetLayoutInflater.checkState(!this.sent);
        this.deleteAfterDelivery = deleteAfterDelivery;
        return this;
    }

    public boolean isDeleteAfterDelivery() {
        return this.deleteAfterDelivery;
    }

    public createLayoutManager send() {
        performGetLayoutInflater.checkState(!this.sent);
        // A message with no position must be deleted after delivery: if positionMs is unset and
        // deleteAfterDelivery is false, checkArgument receives false.
        if (this.positionMs == -9223372036854775807L) {
            performGetLayoutInflater.checkArgument(this.deleteAfterDelivery);
        }
        // sent is set before onMessage, so any setter call the sender or a later caller makes
        // fails its checkState.
        this.sent = true;
        this.sender.onMessage(this);
        return this;
    }

    public synchronized createLayoutManager cancel() {
        performGetLayoutInflater.checkState(this.sent);
        this.canceled = true;
        // Cancelling counts as processing: it wakes waiters, and because markProcessed ORs the
        // flag, an earlier delivery stays reported.
        this.markProcessed(false);
        return this;
    }

    public synchronized boolean isCanceled() {
        return this.canceled;
    }

    public synchronized void markProcessed(boolean delivered) {
        // Example: markProcessed(true) followed by markProcessed(false) leaves delivered true.
        this.delivered = delivered | this.delivered;
        this.processed = true;
        this.notifyAll();
    }

    public synchronized boolean await() throws InterruptedException {
        performGetLayoutInflater.checkState(this.sent);
        // Waiting is refused on the looper's own thread.
        performGetLayoutInflater.checkState(this.looper.getThread() != Thread.currentThread());
        // The loop rechecks processed after every wake, because wait can return without a notify.
        while (!this.processed) {
            this.wait();
        }
        return this.delivered;
    }

    public synchronized boolean awaitWithTimeout(long timeoutMs) throws InterruptedException, TimeoutException {
        performGetLayoutInflater.checkState(this.sent);
        performGetLayoutInflater.checkState(this.looper.getThread() != Thread.currentThread());
        long startMs = this.clock.elapsedRealtime();
        long remainingMs = timeoutMs;
        // remainingMs is recomputed from the start time, not decremented. Example: timeout 100 and
        // start 1000; a wake at 1060 leaves 40 ms for the next wait.
        while (!this.processed && remainingMs > 0L) {
            this.clock.onThreadBlocked();
            this.wait(remainingMs);
            remainingMs = startMs + timeoutMs - this.clock.elapsedRealtime();
        }
        // A zero or negative timeout skips the loop, so an unprocessed message throws at once.
        if (!this.processed) {
            throw new TimeoutException("Message delivery timed out.");
        }
        return this.delivered;
    }

    /**
     * Receives a message's type and payload; it may throw computeScrollRange.
     */
    public static interface MessageTarget {
        public void handleMessage(int messageType, Object message) throws computeScrollRange;
    }

    /**
     * Receives each message from send(), after it has been marked as sent.
     */
    public static interface Sender {
        public void onMessage(createLayoutManager message);
    }
}
