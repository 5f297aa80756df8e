package o;

/** A subscriber's subscription to a stream ({@link JankStatsActivityLifecycleListenerDDFrameMetricsListener}); only handed on. */
public interface JankStatsActivityLifecycleListeneronActivityStopped3 {
}
