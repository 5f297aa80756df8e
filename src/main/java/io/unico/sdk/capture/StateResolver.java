/*
 * A named resolver that maps a ResolveKey to a string pair and holds mutable state.
 */
package io.unico.sdk.capture;

import kotlin.Pair;

public interface StateResolver {

	String getName();

	Pair<String, String> resolve(ResolveKey key);

	ResolverState getState();

	void setState(ResolverState state);
}
