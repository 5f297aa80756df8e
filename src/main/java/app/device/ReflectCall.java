package app.device;

/**
 * One emulator indicator of RootDetector: a system property name and, when set, the text its value holds.
 */
public final class ReflectCall {
    public final String name;
    public final String value;

    public ReflectCall(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
