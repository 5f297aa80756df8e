package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.FrameMetrics;
import android.view.Window;

import androidx.metrics.performance.JankStats;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.FrameMetricsBuilder;

import java.util.ArrayList;
import java.util.List;

/** The jank-frame tracker (o.detectFaces) that JankStats runs on a window. */
@RunWith(RobolectricTestRunner.class)
public class JankFramesTest {
    private static FrameMetrics frame(long drawNanos, long layoutNanos) throws Exception {
        return new FrameMetricsBuilder().setMetric(FrameMetrics.DRAW_DURATION, drawNanos)
                .setMetric(FrameMetrics.LAYOUT_MEASURE_DURATION, layoutNanos).build();
    }

    @Test
    public void framesReachTheListenerAsJankPastTwoRefreshIntervals() throws Exception {
        Window window = Robolectric.buildActivity(Activity.class).setup().get().getWindow();
        List<String> frames = new ArrayList<>();
        JankStats.createAndTrack(window, data -> frames.add(data.getFrameDurationUiNanos() + ":" + data.isJank()));
        shadowOf(window).reportOnFrameMetricsAvailable(frame(30_000_000L, 5_000_000L));
        shadowOf(window).reportOnFrameMetricsAvailable(frame(5_000_000L, 5_000_000L));
        // 60 Hz: one interval is 16.7 ms, so jank starts past 33.3 ms summed over the stages.
        assertEquals(List.of("35000000:true", "10000000:false"), frames);
    }

    @Test
    public void trackersOfAWindowShareOneAggregatorThatLeavesWithTheLast() throws Exception {
        Window window = Robolectric.buildActivity(Activity.class).setup().get().getWindow();
        List<Long> first = new ArrayList<>();
        List<Long> second = new ArrayList<>();
        JankStats one = JankStats.createAndTrack(window, data -> first.add(data.getFrameDurationUiNanos()));
        Object aggregator = window.getDecorView().getTag(onSuccessDocument.id.aggregatorTagKey);
        JankStats two = JankStats.createAndTrack(window, data -> second.add(data.getFrameDurationUiNanos()));
        assertSame(aggregator, window.getDecorView().getTag(onSuccessDocument.id.aggregatorTagKey));

        one.setTrackingEnabled(false);
        shadowOf(window).reportOnFrameMetricsAvailable(frame(1_000_000L, 0L));
        two.setTrackingEnabled(false);
        assertNull(window.getDecorView().getTag(onSuccessDocument.id.aggregatorTagKey));
        shadowOf(window).reportOnFrameMetricsAvailable(frame(2_000_000L, 0L));
        assertEquals(List.of(), first);
        assertEquals(List.of(1_000_000L), second);
    }
}
