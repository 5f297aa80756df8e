package o;

/** A value that {@link TracingHelper} takes; its calls record nothing into it. */
public interface EventSink {
}
