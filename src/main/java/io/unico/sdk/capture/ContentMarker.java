/*
 * Marker interface with no members; implementing it adds no behavior.
 */
package io.unico.sdk.capture;

public interface ContentMarker {}
