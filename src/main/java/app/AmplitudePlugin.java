package app;

/** A plugin that an {@link EventHub} is given; it is only handed on. */
public interface AmplitudePlugin {
}
