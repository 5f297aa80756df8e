package app;

/**
 * Marks the configuration of a host.
 */
public interface HostConfig {
}
