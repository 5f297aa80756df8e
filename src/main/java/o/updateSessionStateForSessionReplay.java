/*
 * A JCTools multi-producer chunked queue whose chunks double in size as it grows, up to the given
 * maximum capacity.
 */
package o;

import org.jctools.queues.LinkedArrayQueueUtil;
import org.jctools.queues.MpscChunkedArrayQueue;
import org.jctools.util.Pow2;
import org.jctools.util.RangeUtil;

public class updateSessionStateForSessionReplay<E> extends MpscChunkedArrayQueue<E> {

    public updateSessionStateForSessionReplay(int initialSize) {
        // The first chunk is one eighth of the capacity rounded to a power of two, at least 2; 64
        // gives 8.
        super(Math.max(2, Pow2.roundToPowerOfTwo(initialSize / 8)), initialSize);
    }

    public updateSessionStateForSessionReplay(int initialSize, int maxSize) {
        super(initialSize, maxSize);
    }

    @Override
    protected int getNextBufferSize(E[] buffer) {
        long maxSize = this.maxQueueCapacity / 2L;
        RangeUtil.checkLessThanOrEqual(LinkedArrayQueueUtil.length(buffer), maxSize, "buffer.length");
        // The buffer length includes the link slot: length 9 returns 17.
        return LinkedArrayQueueUtil.length(buffer) * 2 - 1;
    }

    @Override
    protected long getCurrentBufferCapacity(long mask) {
        long maxSize = this.maxQueueCapacity;
        if (mask + 2L == maxSize) {
            return maxSize;
        }
        return mask;
    }
}
