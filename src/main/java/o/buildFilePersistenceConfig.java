package o;

/**
 * The validation data that a {@link createExecutorService} parameter set may carry; it has no members.
 */
public final class buildFilePersistenceConfig {
}
