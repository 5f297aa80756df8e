package o;

/** A provider of values of one type, as the dependency-injection factories here hand them out. */
public interface addAnimatorPauseListener<T> extends javax.inject.Provider<T> {
}
