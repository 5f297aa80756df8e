package o;

/** The parameters that {@link LogsFeatureProxy} binds to its key generation; only handed on. */
public interface LogsFeatureHandle {
}
