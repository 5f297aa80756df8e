package com.dalsalio.TrustDefender.collectors.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.view.ActionMode;
import android.view.MotionEvent;
import android.view.Window;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;


@RunWith(RobolectricTestRunner.class)
public class EventCollectorTest {
    private static final long TOUCH_AND_KEYS = 0x200000000L | 0x400000000L | 0x800000000L;

    @Test
    public void startedActivityHasItsSwipeRecorded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EventCollector.register(app, TOUCH_AND_KEYS);
        EventCollector.getProfiler().configure(TOUCH_AND_KEYS, 60, 0, 2, 4000);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Window.Callback callback = activity.getWindow().getCallback();

        long now = SystemClock.uptimeMillis();
        callback.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 20f, 0));
        callback.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_MOVE, 60f, 90f, 0));
        callback.dispatchTouchEvent(MotionEvent.obtain(now, now + 80, MotionEvent.ACTION_UP, 120f, 160f, 0));

        // the swipe reaches the sink (on the profiler's own thread): action, x, y and time of each sample
        String pattern = "0,10\\.0,20\\.0,\\d+;2,60\\.0,90\\.0,\\d+;1,120\\.0,160\\.0,\\d+";
        String swipe = EventCollector.getData();
        for (int wait = 0; !swipe.matches(pattern) && wait < 100; wait++) {
            Thread.sleep(20);
            swipe = EventCollector.getData();
        }
        assertTrue(swipe, swipe.matches(pattern));
    }

    @Test
    public void floatingActionModeKeepsItsTypeThroughBothWrappers() {
        List<Object> types = new ArrayList<>();
        Window.Callback activity = (Window.Callback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{Window.Callback.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onWindowStartingActionMode")) {
                        types.add(args.length == 2 ? args[1] : "none");
                    }
                    return method.getReturnType() == boolean.class ? false : null;
                });
        new EventCollector.WindowCallbackWrapper(activity).onWindowStartingActionMode(null, ActionMode.TYPE_FLOATING);
        new com.dalsalio.TrustDefender.RL.profiling.InputTracker.WindowCallbackWrapper(activity)
                .onWindowStartingActionMode(null, ActionMode.TYPE_FLOATING);
        assertEquals(List.of(ActionMode.TYPE_FLOATING, ActionMode.TYPE_FLOATING), types);
    }
}
