package o;

/** The settings that {@link initializeClockSync} holds and compares; only handed on. */
public interface readConfigurationSettings {
}
