package com.dalsalio.TrustDefender.RL.profiling;

import com.dalsalio.TrustDefender.RL.decoding.StringDecoder;
import com.dalsalio.TrustDefender.collectors.network.Collector;
import com.dalsalio.TrustDefender.collectors.network.Diagnostics;
import com.dalsalio.TrustDefender.collectors.network.Validator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.annotation.Nullable;

import annotations.NotNull;

public final class InputTracker {

    // Feature bits within the configuration flags.
    private static final long TOUCH_MASK = 1L << 33;
    private static final long MOTION_MASK = 1L << 34;
    private static final long KEY_MASK = 1L << 35;

    private static final int DEFAULT_MIN_INTERVAL_MS = 0;
    private static final int DEFAULT_HISTORY_SIZE = 500;
    private static final int DEFAULT_PRECISION = 6;
    private static final int DEFAULT_WINDOW_SIZE = 65535;

    private static final EventRecorder tracker = new EventRecorder();
    private static final ActivityWatcher activityWatcher = new ActivityWatcher();

    private InputTracker() {
    }

    public static final void register(@NotNull Context context, long flags) {
        if (context instanceof Application) {
            tracker.startWorker();
            EventRecorder.applyFlags(tracker, flags);
            ((Application) context).registerActivityLifecycleCallbacks(activityWatcher);
        }
    }

    public static final class TouchSample {
        public int action;
        public float x;
        public float y;
        public int toolType;
        public float pressure;
        public float size;
        public long timestamp;

        public TouchSample(MotionEvent event) {
            this.action = event.getActionMasked();
            this.x = event.getRawX();
            this.y = event.getRawY();
            int activePointerIndex = event.findPointerIndex(event.getPointerId(event.getActionIndex()));
            this.toolType = event.getToolType(activePointerIndex);
            this.pressure = event.getPressure(activePointerIndex);
            this.size = event.getSize(activePointerIndex);
            this.timestamp = event.getEventTime();
        }

        public TouchSample(int action, int toolType, long timestamp, float x, float y, float pressure, float size) {
            this.action = action;
            this.x = x;
            this.y = y;
            this.toolType = toolType;
            this.pressure = pressure;
            this.size = size;
            this.timestamp = timestamp;
        }
    }

    public static EventRecorder getTracker() {
        return tracker;
    }

    public static final void startTracking() {
        EventRecorder.triggerFlush(tracker);
    }

    public static final void configure(long firstTimestamp, int intervalSeconds, int maxHistory, int precision, int windowSize) {
        tracker.configure(firstTimestamp, intervalSeconds, maxHistory, precision, windowSize);
    }

    public static String getSessionId() {
        return tracker.fetchSummary();
    }

    public static final Map<String, String> getMetrics() {
        return tracker.collectMetrics();
    }

    public static final class ActivityWatcher implements Application.ActivityLifecycleCallbacks {

        private final Set<Activity> trackedActivities = new HashSet<>();

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            wrapWindow(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            wrapWindow(activity);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            wrapWindow(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            // No-op
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // No-op
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            // No-op
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            trackedActivities.remove(activity);
        }

        private void wrapWindow(Activity activity) {
            if (activity == null) {
                return;
            }
            if (trackedActivities.contains(activity)) {
                return;
            }
            Window window = activity.getWindow();
            if (window == null) {
                return;
            }
            Window.Callback original = window.getCallback();
            if (original == null) {
                return;
            }
            window.setCallback(new WindowCallbackWrapper(original));
            trackedActivities.add(activity);
        }
    }

    public static final class EventRecorder {

        private static final int maxSamples = 60;
        private static final int limitMs = 1000;
        private static final String TAG = Diagnostics.tagFor(EventRecorder.class);
        private static final List<TouchSample> touchHistory = new ArrayList<>();
        private static SessionData sessionData = new SessionData();
        private static float lastX;
        private static float lastY;

        private final AtomicLong lastSampleTime = new AtomicLong(0L);

        private final AtomicBoolean pressEnabled = new AtomicBoolean(false);
        private final AtomicBoolean moveEnabled = new AtomicBoolean(false);
        private final AtomicBoolean keyEnabled = new AtomicBoolean(false);

        private final AtomicInteger minIntervalMs = new AtomicInteger(DEFAULT_MIN_INTERVAL_MS);
        private final AtomicInteger historySize = new AtomicInteger(DEFAULT_HISTORY_SIZE);
        private final AtomicInteger windowSize = new AtomicInteger(DEFAULT_WINDOW_SIZE);
        private final AtomicInteger waitMs = new AtomicInteger(limitMs);

        private final Collector touchCollector =
                new Collector(StringDecoder.decode("", '\u0011', '\u0097', '\u0001'), 120);
        private final List<Collector> collectors = new ArrayList<>(3);

        private final Lock formatLock = new ReentrantLock();
        private DecimalFormat numberFormat =
                new DecimalFormat(StringDecoder.decode("", '5', '\u00de', '\u0003'),
                        new DecimalFormatSymbols(Locale.US));

        private final Collector keyCollector =
                new Collector(StringDecoder.decodeSimple("", '\u00a3', '\u0005'), 120);
        private final Collector motionCollector =
                new Collector(StringDecoder.decodeSimple("", '\u00e6', '\u0001'), 120);

        private final HandlerThread workerThread = new HandlerThread(StringDecoder.decodeSimple("", 'r', '\u0003'));
        private Handler handler;

        private VelocityTracker velocityTracker;
        private long lastMoveTime;

        public EventRecorder() {
            collectors.add(keyCollector);
            collectors.add(touchCollector);
            collectors.add(motionCollector);
        }

        public void startWorker() {
            if (!workerThread.isAlive()) {
                workerThread.start();
                handler = new Handler(workerThread.getLooper());
            }
        }

        public static void triggerFlush(EventRecorder tracker) {
            tracker.flushCollectors();
        }

        private void flushCollectors() {
            if (handler == null) {
                return;
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    motionCollector.reset();
                    touchCollector.reset();
                    keyCollector.reset();
                    sessionData = new SessionData();
                }
            });
        }

        public static void applyFlags(EventRecorder tracker, long flags) {
            tracker.updateFlags(flags);
        }

        private void updateFlags(long flags) {
            pressEnabled.set((flags & TOUCH_MASK) != 0);
            moveEnabled.set((flags & MOTION_MASK) != 0);
            keyEnabled.set((flags & KEY_MASK) != 0);
        }

        public void configure(long flags, int minMs, int maxSamples, int formatAccuracy, int windowPoints) {
            updateFlags(flags);
            if (minMs > 0) {
                minIntervalMs.set(minMs * limitMs);
            }
            if (maxSamples > 0) {
                historySize.set(maxSamples);
            }
            if (formatAccuracy < 0 || formatAccuracy > DEFAULT_PRECISION) {
                formatAccuracy = DEFAULT_PRECISION;
            }
            String pattern;
            StringBuilder builder = new StringBuilder(StringDecoder.decodeSimple("", '\u0090', '\0'));
            for (int index = 0; index < formatAccuracy; index++) {
                if (index == 0) {
                    builder.append(StringDecoder.decodeSimple("", '\u00e8', '\u0003'));
                } else {
                    builder.append(StringDecoder.decodeSimple("", '\u0005', '\u0002'));
                }
            }
            pattern = builder.toString();
            try {
                formatLock.lock();
                numberFormat = new DecimalFormat(pattern, new DecimalFormatSymbols(Locale.US));
            } finally {
                formatLock.unlock();
            }
            if (windowPoints > 0) {
                windowSize.set(windowPoints);
            }
            lastSampleTime.set(0L);
        }

        public String fetchSummary() {
            if (handler == null) {
                return "";
            }
            final List<String> tokens = new ArrayList<>();
            final CountDownLatch latch = new CountDownLatch(1);
            handler.postAtFrontOfQueue(new Runnable() {
                @Override
                public void run() {
                    tokens.add(sessionData.getSummary());
                    latch.countDown();
                }
            });
            try {
                latch.await(waitMs.get(), TimeUnit.MILLISECONDS);
                return tokens.isEmpty() ? "" : tokens.get(0);
            } catch (InterruptedException exception) {
                Diagnostics.Logger.e(TAG,
                        StringDecoder.decodeSimple("", '(', '\u0001') + exception.getMessage());
            }
            return "";
        }

        @Nullable
        public Map<String, String> collectMetrics() {
            String threadName = Thread.currentThread().getName();
            if (minIntervalMs.get() == 0 || (!moveEnabled.get() && !pressEnabled.get() && !keyEnabled.get()) || handler == null) {
                return null;
            }
            Map<String, String> metrics = new HashMap<>(collectors.size() * 2);
            int divisor = collectors.size();
            int allotment = windowSize.get() / divisor;
            for (Collector collector : collectors) {
                --divisor;
                int limit;
                // Off the worker thread the export runs on the worker and is awaited
                if (!StringDecoder.decodeSimple("", '\u0018', '\u0001').equals(threadName)) {
                    final int[] result = new int[1];
                    final CountDownLatch latch = new CountDownLatch(1);
                    final int targetSize = allotment;
                    final Collector targetCollector = collector;
                    handler.postAtFrontOfQueue(new Runnable() {
                        @Override
                        public void run() {
                            result[0] = targetCollector.collect(metrics, targetSize);
                            latch.countDown();
                        }
                    });
                    try {
                        latch.await(waitMs.get(), TimeUnit.MILLISECONDS);
                    } catch (InterruptedException exception) {
                        Diagnostics.Logger.e(TAG,
                                StringDecoder.decode("", 'o', 'Z', '\u0001') + targetCollector.label);
                    }
                    limit = result[0];
                } else {
                    limit = collector.collect(metrics, allotment);
                }
                if (divisor != 0) {
                    allotment += (allotment - limit) / divisor;
                }
            }
            return metrics.isEmpty() ? null : metrics;
        }

        public void recordGenericMotion(MotionEvent event) {
            long timestamp = uptimeToWallClock(event.getEventTime());
            if (!allowSample(timestamp) || !moveEnabled.get()) {
                return;
            }
            int actionMasked = event.getAction();
            switch (actionMasked) {
                case MotionEvent.ACTION_HOVER_MOVE:
                    startVelocityTracking(event, event.getPointerId(event.getActionIndex()));
                    break;
                case MotionEvent.ACTION_HOVER_ENTER:
                    resetVelocityTracker();
                    velocityTracker.addMovement(event);
                    break;
            }
        }

        public void recordTouch(MotionEvent event) {
            if (handler == null) {
                return;
            }
            long timestamp = uptimeToWallClock(event.getEventTime());
            if (!allowSample(timestamp)) {
                return;
            }
            int actionIndex = event.getActionIndex();
            int actionMasked = event.getActionMasked();
            int pointerId = event.getPointerId(actionIndex);
            int pointerIndex = event.findPointerIndex(pointerId);
            final TouchSample sample = new TouchSample(event);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    processSample(sample);
                }
            });
            if (actionMasked == MotionEvent.ACTION_DOWN && moveEnabled.get()) {
                classifyGesture(event);
            }
            if (actionMasked == MotionEvent.ACTION_MOVE && moveEnabled.get()) {
                startVelocityTracking(event, pointerId);
            }
            if (actionMasked != MotionEvent.ACTION_MOVE && actionMasked != MotionEvent.ACTION_CANCEL && pressEnabled.get()) {
                String logEntry;
                try {
                    formatLock.lock();
                    logEntry = String.format(Locale.US,
                            StringDecoder.decodeSimple("", '\u00c8', '\u0003'),
                            timestamp,
                            pointerId,
                            actionMasked,
                            numberFormat.format(event.getRawX()),
                            numberFormat.format(event.getRawY()),
                            numberFormat.format(event.getPressure(pointerIndex)),
                            numberFormat.format(event.getSize(pointerIndex)),
                            event.getToolType(actionIndex));
                } finally {
                    formatLock.unlock();
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        touchCollector.record(logEntry);
                    }
                });
            }
        }

        public void recordKeyEvent(KeyEvent event) {
            if (handler == null) {
                return;
            }
            long timestamp = uptimeToWallClock(event.getEventTime());
            if (!keyEnabled.get() || !allowSample(timestamp)) {
                return;
            }
            final String logEntry = String.format(Locale.US,
                    StringDecoder.decode("", '\u00f2', '\u00b9', '\u0001'),
                    timestamp,
                    event.getAction(),
                    event.getKeyCode(),
                    event.getRepeatCount());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    keyCollector.record(logEntry);
                }
            });
        }

        private boolean allowSample(long timestamp) {
            long last = lastSampleTime.get();
            if (last == 0L) {
                lastSampleTime.set(timestamp);
                return true;
            }
            if (timestamp - last > minIntervalMs.get()) {
                return false;
            }
            return true;
        }

        private void classifyGesture(@NotNull MotionEvent event) {
            resetVelocityTracker();
            velocityTracker.addMovement(event);
        }

        private void startVelocityTracking(@NotNull MotionEvent event, int pointerId) {
            if (velocityTracker == null || handler == null) {
                return;
            }
            velocityTracker.addMovement(event);
            long timestamp = uptimeToWallClock(event.getEventTime());
            if (!allowSample(timestamp)) {
                return;
            }
            long minInterval = historySize.get();
            if (minInterval <= 0 || timestamp - lastMoveTime <= minInterval) {
                return;
            }
            velocityTracker.computeCurrentVelocity(limitMs);
            float velocityX = velocityTracker.getXVelocity(pointerId);
            float velocityY = velocityTracker.getYVelocity(pointerId);
            int toolType = event.getToolType(event.getActionIndex());
            final String logEntry;
            try {
                formatLock.lock();
                logEntry = String.format(Locale.US,
                        StringDecoder.decode("", '<', '\u00d1', '\0'),
                        timestamp,
                        pointerId,
                        event.getActionMasked(),
                        numberFormat.format(event.getRawX()),
                        numberFormat.format(event.getRawY()),
                        numberFormat.format(velocityX),
                        numberFormat.format(velocityY),
                        toolType);
            } finally {
                formatLock.unlock();
            }
            if (Validator.isValid(logEntry)) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        motionCollector.record(logEntry);
                    }
                });
            }
            lastMoveTime = timestamp;
        }

        private void resetVelocityTracker() {
            if (velocityTracker == null) {
                velocityTracker = VelocityTracker.obtain();
            } else {
                velocityTracker.clear();
            }
        }

        private long uptimeToWallClock(long eventTimeMs) {
            long deltaUptime = SystemClock.uptimeMillis() - eventTimeMs;
            return System.currentTimeMillis() - deltaUptime;
        }

        private static void processSample(TouchSample sample) {
            if (sample == null) {
                return;
            }
            int action = sample.action;
            if (action == MotionEvent.ACTION_DOWN) {
                touchHistory.clear();
                touchHistory.add(sample);
                lastX = sample.x;
                lastY = sample.y;
            } else if (action == MotionEvent.ACTION_UP) {
                touchHistory.add(sample);
                // A release more than 50 px away from the press point completes a gesture
                if (Math.abs(sample.x - lastX) > 50.0F || Math.abs(sample.y - lastY) > 50.0F) {
                    sessionData.recordGesture(touchHistory);
                }
            } else if (action == MotionEvent.ACTION_MOVE) {
                touchHistory.add(sample);
            }
        }
    }

    public static final class WindowCallbackWrapper implements Window.Callback {

        private Window.Callback wrapped;

        public WindowCallbackWrapper(Window.Callback original) {
            wrapped = original;
        }

        @Override
        public boolean dispatchKeyEvent(KeyEvent event) {
            getTracker().recordKeyEvent(event);
            return wrapped.dispatchKeyEvent(event);
        }

        @Override
        public boolean dispatchKeyShortcutEvent(KeyEvent event) {
            return wrapped.dispatchKeyShortcutEvent(event);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            getTracker().recordTouch(event);
            return wrapped.dispatchTouchEvent(event);
        }

        @Override
        public boolean dispatchTrackballEvent(MotionEvent event) {
            return wrapped.dispatchTrackballEvent(event);
        }

        @Override
        public boolean dispatchGenericMotionEvent(MotionEvent event) {
            getTracker().recordGenericMotion(event);
            return wrapped.dispatchGenericMotionEvent(event);
        }

        @Override
        public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
            return wrapped.dispatchPopulateAccessibilityEvent(event);
        }

        @Override
        public View onCreatePanelView(int featureId) {
            return wrapped.onCreatePanelView(featureId);
        }

        @Override
        public boolean onCreatePanelMenu(int featureId, Menu menu) {
            return wrapped.onCreatePanelMenu(featureId, menu);
        }

        @Override
        public boolean onPreparePanel(int featureId, View view, Menu menu) {
            return wrapped.onPreparePanel(featureId, view, menu);
        }

        @Override
        public boolean onMenuOpened(int featureId, Menu menu) {
            return wrapped.onMenuOpened(featureId, menu);
        }

        @Override
        public boolean onMenuItemSelected(int featureId, MenuItem item) {
            return wrapped.onMenuItemSelected(featureId, item);
        }

        @Override
        public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
            wrapped.onWindowAttributesChanged(attrs);
        }

        @Override
        public void onContentChanged() {
            wrapped.onContentChanged();
        }

        @Override
        public void onWindowFocusChanged(boolean hasFocus) {
            wrapped.onWindowFocusChanged(hasFocus);
        }

        @Override
        public void onAttachedToWindow() {
            wrapped.onAttachedToWindow();
        }

        @Override
        public void onDetachedFromWindow() {
            wrapped.onDetachedFromWindow();
        }

        @Override
        public void onPanelClosed(int featureId, Menu menu) {
            wrapped.onPanelClosed(featureId, menu);
        }

        @Override
        public boolean onSearchRequested(SearchEvent searchEvent) {
            return wrapped.onSearchRequested();
        }

        @Override
        public boolean onSearchRequested() {
            return wrapped.onSearchRequested();
        }

        @Override
        public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
            return wrapped.onWindowStartingActionMode(callback);
        }

        @Override
        public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
            return wrapped.onWindowStartingActionMode(callback, type);
        }

        @Override
        public void onActionModeStarted(ActionMode mode) {
            wrapped.onActionModeStarted(mode);
        }

        @Override
        public void onActionModeFinished(ActionMode mode) {
            wrapped.onActionModeFinished(mode);
        }
    }
}
