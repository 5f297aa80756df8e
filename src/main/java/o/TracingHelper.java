/*
 * Tracing hooks taking an EventSink plus a value to log, record or attach; every method body is
 * empty, so calls have no effect and all arguments, including null, are ignored.
 */
package o;

public final class TracingHelper {
    public static void logFailure(EventSink eventSink, Exception exception) {
    }

    public static void logError(EventSink eventSink, Exception exception) {
    }

    public static void logLayoutManager(EventSink eventSink, GridLayoutManager layoutManager) {
    }

    public static void setSuppressed(EventSink eventSink, boolean suppressed) {
    }

    public static void logMessage(EventSink eventSink, String message) {
    }

    @Deprecated
    public static void attachDrawer(EventSink eventSink, Drawer drawer) {
    }

    public static void logDrawerLayout(EventSink eventSink, Drawer drawer,
            LinearLayoutManager layoutManager) {
    }

    public static void attachLayoutManager(EventSink eventSink, GridLayoutManager layoutManager) {
    }

    /**
     * startTime and stopTime are accepted but neither read nor checked for order.
     */
    public static void recordEvent(EventSink eventSink, int nameId, long startTime, long stopTime) {
    }

    public static void recordNamedEvent(EventSink eventSink, String name, long startTime,
            long stopTime) {
    }

    public static void recordDuration(EventSink eventSink, long stopTime) {
    }
}
