package app;

/**
 * The configuration of a key's parameters; it checks itself when read.
 */
public interface KeyConfig {
    void validate();
}
