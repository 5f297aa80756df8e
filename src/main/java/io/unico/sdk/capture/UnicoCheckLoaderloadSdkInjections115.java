/*
 * Specialises invoke to take setTimeoutSession and give Kotlin's Unit.
 */
package io.unico.sdk.capture;

import kotlin.Unit;

public interface UnicoCheckLoaderloadSdkInjections115 extends invoke<setTimeoutSession, Unit> {}
