/*
 * Supplies empty static handlers for all six DefaultLifecycleObserver callbacks, each taking the
 * observer and its LifecycleOwner.
 */
package o;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final
class
	getBottomFadingEdgeStrength
{
	
	/**
	 * Ignores both arguments, so calling it at any lifecycle stage has no effect.
	 */
	public static
	void
	onStop
	(
		DefaultLifecycleObserver
		observer,
		LifecycleOwner
		owner
	)
	{}
	
	public static
	void
	onPause
	(
		DefaultLifecycleObserver
		observer,
		LifecycleOwner
		owner
	)
	{}
	
	public static
	void
	onCreate
	(
		DefaultLifecycleObserver
		observer,
		LifecycleOwner
		owner
	)
	{}
	
	public static
	void
	onResume
	(
		DefaultLifecycleObserver
		observer,
		LifecycleOwner
		owner
	)
	{}
	
	public static
	void
	onDestroy
	(
		DefaultLifecycleObserver
		observer,
		LifecycleOwner
		owner
	)
	{}
	
	public static
	void
	onStart
	(
		DefaultLifecycleObserver
		observer,
		LifecycleOwner
		owner
	)
	{}
	
}
