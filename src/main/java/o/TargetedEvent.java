package o;

/**
 * An event with a target name, which {@link EventFilter}'s target filter matches.
 */
public interface TargetedEvent {
    String getTargetName();
}
