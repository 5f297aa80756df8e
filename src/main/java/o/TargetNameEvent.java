package o;

/**
 * An event with a target, which {@link EventFilter}'s target filter matches.
 */
public interface TargetNameEvent {
    String getTarget();
}
