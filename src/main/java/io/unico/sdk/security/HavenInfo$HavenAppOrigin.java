package io.unico.sdk.security;

/**
 * The type under which AppSecResult registers the app-origin store.
 */
public interface HavenInfo$HavenAppOrigin {
}
