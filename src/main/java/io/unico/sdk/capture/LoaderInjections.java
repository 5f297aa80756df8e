/*
 * Adds no members: it only gives UnicoCheckLoaderloadSdkInjections110 another name.
 */
package io.unico.sdk.capture;

public interface LoaderInjections extends UnicoCheckLoaderloadSdkInjections110 {
}
