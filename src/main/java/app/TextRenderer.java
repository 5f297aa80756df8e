/*
 * Feeds subtitle samples read from the source into a decoder made by the factory, and on each
 * render pass promotes decoded outputs whose start time has been reached, steps through their
 * event times and sends the resulting cue groups to the output, posted through a handler when a
 * looper was given. A format change while a decoder exists takes two steps: render queues a
 * flagged final buffer to the old decoder, then replaces the decoder once its end-of-stream output
 * arrives and its events are used up. Decode errors clear the cues and replace the decoder.
 * onStreamChanged must run before onEnabled, since enabling flushes the decoder and clearing cues
 * needs the stream offset.
 */
package app;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.common.collect.ImmutableList;

public final class TextRenderer extends BaseRenderer implements Handler.Callback {
    private static final String TAG = "TextRenderer";
    private static final int STATE_IDLE = 0;
    private static final int STATE_PENDING = 1;
    private static final int STATE_READY = 2;
    private static final int NO_FLAGS = 0;
    private final CueOutput outputSink;
    private final SubtitleDecoderFactory decoderFactory;
    private final Handler handler;
    private final FormatHolder formatHolder;
    private StreamFormat streamFormat;
    private SubtitleDecoder subtitleStream;
    /**
     * Decoded output not yet shown; it becomes subtitle once render reaches its timeUs.
     */
    private SubtitleOutput pendingSubtitle;
    private SubtitleOutput subtitle;
    /**
     * Input buffer taken from the decoder but not yet queued; it is kept across render calls while
     * a read is unfinished or input is still pending.
     */
    private SubtitleInputBuffer inputBuffer;
    // 0: no decoder replacement, 1: replacement requested, 2: end of stream queued to the old decoder
    private int replacementState;
    /**
     * Index into subtitle's event times of the next event to reach; -1 means none, which
     * getNextCueTime reports as Long.MAX_VALUE.
     */
    private int subtitleIndex;
    /**
     * This field, positionUs and finalStreamEndPositionUs use -9223372036854775807 as the marker
     * for no time set, which toRelativeTime rejects.
     */
    private long streamOffsetUs;
    private long positionUs;
    private long finalStreamEndPositionUs;
    private boolean ended;
    private boolean inputEndOfStream;
    /**
     * True from decoder creation until a key frame or end of stream is read; while true, filled
     * buffers are reused instead of queued, so samples before the first key frame are dropped.
     */
    private boolean inputPending;

    public TextRenderer(CueOutput output, Looper looper) {
        this(output, looper, SubtitleDecoderFactory.DEFAULT);
    }

    public TextRenderer(CueOutput output, Looper looper, SubtitleDecoderFactory decoderFactory) {
        super(3);
        this.outputSink = Checks.checkNotNull(output);
        // Without a looper there is no handler, and cues reach the output directly on the calling
        // thread.
        this.handler = looper == null ? null : Handlers.create(looper, this);
        this.decoderFactory = decoderFactory;
        this.formatHolder = new FormatHolder();
        this.finalStreamEndPositionUs = -9223372036854775807L;
        this.streamOffsetUs = -9223372036854775807L;
        this.positionUs = -9223372036854775807L;
    }

    @Override
    public int supportsFormat(StreamFormat format) {
        if (this.decoderFactory.supportsFormat(format)) {
            return Capabilities.create(format.protectionType == 0 ? 4 : 2);
        } else {
            return MimeTypeUtil.isText(format.mimeType) ? Capabilities.create(1) : Capabilities.create(0);
        }
    }

    public void setAvailable(long endPositionUs) {
        // Only valid while the current stream is final; render ends the renderer once the position
        // reaches this value, even if the decoder still holds output.
        Checks.checkState(this.isCurrentStreamFinal());
        this.finalStreamEndPositionUs = endPositionUs;
    }

    @Override
    public void onStreamChanged(StreamFormat[] formats, long startPositionUs, long offsetUs) {
        this.streamOffsetUs = offsetUs;
        // Only the first format is used; an existing decoder is not swapped here but marked for
        // replacement so render can drain it first.
        this.streamFormat = formats[0];
        if (this.subtitleStream != null) {
            this.replacementState = 1;
        } else {
            this.acquireStream();
        }

    }

    @Override
    public void onEnabled(long positionUs, boolean joining) {
        this.positionUs = positionUs;
        this.clearCues();
        this.inputEndOfStream = false;
        this.ended = false;
        this.finalStreamEndPositionUs = -9223372036854775807L;
        // A requested or half-done replacement is finished at once by creating the new decoder;
        // otherwise the existing decoder is flushed, which needs onStreamChanged to have created
        // it.
        if (this.replacementState != 0) {
            this.resetStream();
        } else {
            this.clearState();
            Checks.checkNotNull(this.subtitleStream).flush();
        }

    }

    @Override
    public void render(long positionUs, long realtimeUs) {
        this.positionUs = positionUs;
        // When setAvailable gave an end position and it is reached, both outputs are released and
        // the renderer ends.
        if (this.isCurrentStreamFinal()) {
            long endPositionUs = this.finalStreamEndPositionUs;
            if (endPositionUs != -9223372036854775807L && positionUs >= endPositionUs) {
                this.clearState();
                this.ended = true;
            }
        }

        if (!this.ended) {
            if (this.pendingSubtitle == null) {
                Checks.checkNotNull(this.subtitleStream).setPositionUs(positionUs);

                try {
                    this.pendingSubtitle = Checks.checkNotNull(this.subtitleStream).dequeueOutputBuffer();
                } catch (SubtitleDecoderException e) {
                    this.handleDecodeError(e);
                    return;
                }
            }

            // Nothing past this point runs unless getState() returns 2.
            if (this.getState() != 2) {
                return;
            }

            boolean cuesChanged = false;
            if (this.subtitle != null) {
                long nextCueTime = this.getNextCueTime();

                // Steps past every event time already reached; e.g. events at 1000, 2000 and 3000
                // with index 0 and position 2500 leave the index at 2 and mark the cues changed.
                while (nextCueTime <= positionUs) {
                    ++this.subtitleIndex;
                    nextCueTime = this.getNextCueTime();
                    cuesChanged = true;
                }
            }

            SubtitleOutput next = this.pendingSubtitle;
            if (next == null || !next.isEndOfStream()) {
                // The pending output replaces the shown one only once its start time is reached,
                // and the index is recomputed from the new output for this position.
                if (next != null && next.timeUs <= positionUs) {
                    SubtitleOutput previous = this.subtitle;
                    if (previous != null) {
                        previous.release();
                    }

                    this.subtitleIndex = next.getNextEventTimeIndex(positionUs);
                    this.subtitle = next;
                    this.pendingSubtitle = null;
                    cuesChanged = true;
                }
            } else if (!cuesChanged && this.getNextCueTime() == Long.MAX_VALUE) {
                if (this.replacementState == 2) {
                    this.resetStream();
                } else {
                    this.clearState();
                    this.ended = true;
                }
            }

            if (cuesChanged) {
                Checks.checkNotNull(this.subtitle);
                long cueTimeUs = this.toRelativeTime(this.getCueTimeUs(positionUs));
                this.dispatchCues(new CueGroup(this.subtitle.getCues(positionUs), cueTimeUs));
            }

            // While waiting for the old decoder's end output, no more input is fed.
            if (this.replacementState != 2) {
                try {
                    while(!this.inputEndOfStream) {
                        SubtitleInputBuffer buffer = this.inputBuffer;
                        if (buffer == null) {
                            buffer = Checks.checkNotNull(this.subtitleStream).dequeueInputBuffer();
                            if (buffer == null) {
                                return;
                            }

                            this.inputBuffer = buffer;
                        }

                        // A requested replacement sends the held buffer with flag 4 to the old
                        // decoder and stops feeding until the decoder is replaced.
                        if (this.replacementState == 1) {
                            buffer.setFlags(4);
                            Checks.checkNotNull(this.subtitleStream).queueInputBuffer(buffer);
                            this.inputBuffer = null;
                            this.replacementState = 2;
                            return;
                        }

                        // Only result -4 leads to queuing or holding the buffer; -3 ends this
                        // pass, and any other result reads again into the same buffer.
                        int result = this.readSource(this.formatHolder, buffer, 0);
                        if (result != -4) {
                            if (result == -3) {
                                return;
                            }
                        } else {
                            if (buffer.isEndOfStream()) {
                                this.inputEndOfStream = true;
                                this.inputPending = false;
                            } else {
                                StreamFormat format = this.formatHolder.format;
                                // Without a known format the buffer stays held and the pass ends.
                                if (format == null) {
                                    return;
                                }

                                buffer.subsampleOffsetUs = format.subsampleOffsetUs;
                                buffer.flip();
                                // Pending clears at the first key frame and is set again only when
                                // a new decoder is made.
                                this.inputPending &= !buffer.isKeyFrame();
                            }

                            if (!this.inputPending) {
                                Checks.checkNotNull(this.subtitleStream).queueInputBuffer(buffer);
                                this.inputBuffer = null;
                            }
                        }
                    }
                } catch (SubtitleDecoderException e) {
                    this.handleDecodeError(e);
                }
            }
        }

    }

    @Override
    public void onDisabled() {
        this.streamFormat = null;
        this.finalStreamEndPositionUs = -9223372036854775807L;
        // Cues are cleared before the offset and position are reset, because toRelativeTime
        // rejects unset values.
        this.clearCues();
        this.streamOffsetUs = -9223372036854775807L;
        this.positionUs = -9223372036854775807L;
        this.releaseStream();
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public boolean isEnded() {
        return this.ended;
    }

    @Override
    public String getName() {
        return "TextRenderer";
    }

    private void clearState() {
        // The held input buffer is dropped without being queued, and -1 makes getNextCueTime
        // report no further event.
        this.inputBuffer = null;
        this.subtitleIndex = -1;
        SubtitleOutput output = this.subtitle;
        if (output != null) {
            output.release();
            this.subtitle = null;
        }

        output = this.pendingSubtitle;
        if (output != null) {
            output.release();
            this.pendingSubtitle = null;
        }

    }

    private void releaseStream() {
        this.clearState();
        // Needs a decoder to exist; the replacement request is cleared since the decoder is gone.
        Checks.checkNotNull(this.subtitleStream).release();
        this.subtitleStream = null;
        this.replacementState = 0;
    }

    private void acquireStream() {
        this.inputPending = true;
        this.subtitleStream = this.decoderFactory.createDecoder(Checks.checkNotNull(this.streamFormat));
    }

    private void resetStream() {
        // The new decoder is made for the current streamFormat and starts with input pending
        // again.
        this.releaseStream();
        this.acquireStream();
    }

    private long getNextCueTime() {
        if (this.subtitleIndex == -1) {
            return Long.MAX_VALUE;
        }
        Checks.checkNotNull(this.subtitle);
        return this.subtitleIndex < this.subtitle.getEventTimeCount() ? this.subtitle.getEventTime(this.subtitleIndex) : Long.MAX_VALUE;
    }

    private void dispatchCues(CueGroup cueGroup) {
        Handler target = this.handler;
        if (target != null) {
            // Message 0 is handled by handleMessage on the looper's thread, which calls
            // renderCues.
            target.obtainMessage(0, cueGroup).sendToTarget();
        } else {
            this.renderCues(cueGroup);
        }

    }

    private void clearCues() {
        // Sends an empty cue group stamped with the current relative position, so both positionUs
        // and streamOffsetUs must be set.
        this.dispatchCues(new CueGroup(ImmutableList.of(), this.toRelativeTime(this.positionUs)));
    }

    @Override
    public boolean handleMessage(Message message) {
        int what = message.what;
        if (what == 0) {
            this.renderCues((CueGroup)message.obj);
            return true;
        } else {
            // dispatchCues only ever sends message 0.
            throw new IllegalStateException();
        }
    }

    private void renderCues(CueGroup cueGroup) {
        this.outputSink.onCues(cueGroup.cues);
        this.outputSink.onCueGroup(cueGroup);
    }

    private void handleDecodeError(SubtitleDecoderException error) {
        Logger.error("TextRenderer", "Subtitle decoding failed. streamFormat=" + this.streamFormat, error);
        // Cues are cleared before the decoder is replaced, so no cue from the failed decoder stays
        // shown.
        this.clearCues();
        this.resetStream();
    }

    // Time of the cue that is current at the given position
    @RequiresNonNullFields(
            fields = "subtitle"
    )
    @NoSideEffects
    private long getCueTimeUs(long positionUs) {
        int nextIndex = this.subtitle.getNextEventTimeIndex(positionUs);
        // If the next index is 0 or there are no events, the output's own timeUs is used; -1 takes
        // the last event time; otherwise the event just before the next index is used, e.g. next
        // index 2 gives event 1's time.
        return nextIndex != 0 && this.subtitle.getEventTimeCount() != 0 ? (nextIndex == -1 ? this.subtitle.getEventTime(this.subtitle.getEventTimeCount() - 1) : this.subtitle.getEventTime(nextIndex - 1)) : this.subtitle.timeUs;
    }

    @NoSideEffects
    private long toRelativeTime(long timeUs) {
        Checks.checkState(timeUs != -9223372036854775807L);
        Checks.checkState(this.streamOffsetUs != -9223372036854775807L);
        // E.g. a position of 10500000 with an offset of 10000000 gives 500000.
        return timeUs - this.streamOffsetUs;
    }
}
