/*
 * Specialises invoke to take a list of strings and give a Boolean.
 */
package io.unico.sdk.capture;

import java.util.List;

public interface UnicoCheckLoaderloadSdkInjections112 extends invoke<List<? extends String>, Boolean> {}
