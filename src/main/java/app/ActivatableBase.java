package app;

/**
 * Holds whether a setting is active.
 */
public class ActivatableBase {
    private final boolean isActive;

    public ActivatableBase(boolean isActive) {
        this.isActive = isActive;
    }
}
