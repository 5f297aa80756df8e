/*
 * Generic listener subtype that redeclares the inherited onActivityStopped callback.
 */
package o;

public interface getColors<T> extends JankStatsActivityLifecycleListenerDDFrameMetricsListener<T> {

    @Override
    void onActivityStopped(JankStatsActivityLifecycleListeneronActivityStopped3 snackbar);
}
