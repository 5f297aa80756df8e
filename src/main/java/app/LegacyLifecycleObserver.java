/*
 * Deprecated marker interface adding nothing to the lifecycle event observer.
 */
package app;

@Deprecated
public interface LegacyLifecycleObserver extends androidx.lifecycle.LifecycleEventObserver {
}
