/*
 * Resamples rendered frames toward a fixed output rate. Each incoming frame is held until the next
 * one arrives, and the held copy is then either rendered at its own time or handed to the
 * inherited queue.
 */
package o;

import android.content.Context;

final class cancelLoadInBackground extends LoaderOnLoadCanceledListener {
    private final long frameIntervalUs;
    private boolean skipNext;
    private long lastInputTime;
    private long lastOutputTime;
    private getDrawerViewAbsoluteGravity lastGravity;

    public cancelLoadInBackground(Context context, boolean flag, float frameRate) throws onCreateAnimator {
        super(context, 1, flag);
        // Target gap between outputs in microseconds; 30 frames per second gives 33333.
        this.frameIntervalUs = (long)(1000000.0F / frameRate);
        this.lastOutputTime = -9223372036854775807L;
        this.lastInputTime = -9223372036854775807L;
    }

    @Override
    public void render(getDrawerViewAbsoluteGravity gravity, long timeUs) {
        // The first frame is rendered at once and sets skipNext, so the frame after it is never
        // rendered directly.
        if(this.lastGravity == null) {
            super.render(gravity, timeUs);
            this.lastOutputTime = timeUs;
            this.skipNext = true;
        } else if(this.shouldDropFrame(timeUs)) {
            super.render(performGetLayoutInflater.copyOf(this.lastGravity), this.lastInputTime);
            this.lastOutputTime = this.lastInputTime;
        } else {
            this.queue.add(performGetLayoutInflater.copyOf(this.lastGravity));
            this.queue.flush();
        }

        this.lastGravity = gravity;
        this.lastInputTime = timeUs;
    }

    @Override
    public void reset() {
        super.reset();
        this.lastOutputTime = -9223372036854775807L;
        this.lastInputTime = -9223372036854775807L;
        this.lastGravity = null;
    }

    private boolean shouldDropFrame(long timeUs) {
        if(this.skipNext) {
            this.skipNext = false;
            return false;
        } else {
            // With interval 33333 and last output 0, a held frame at 20000 and a new one at 40000
            // give 13333 versus 6667, so the held frame is queued. On the next call, held 40000
            // and new 60000 give 6667 versus 26667, so 40000 is rendered.
            return Math.abs(this.lastInputTime - this.lastOutputTime - this.frameIntervalUs) < Math.abs(timeUs - this.lastOutputTime - this.frameIntervalUs)?true:false;
        }
    }
}
