/*
 * Pairs a host configuration with the active flag held by the base class.
 */
package app;

public class HostConfigEntry extends ActivatableBase {
    private HostConfig hostConfig;

    public HostConfig getConfig() {
        return hostConfig;
    }

    public HostConfigEntry(boolean isActive,
                           HostConfig config) {
        super(isActive);
        this.hostConfig = config;
    }
}
