/*
 * Suspend-style update from a config string that resumes with an Outcome of Unit.
 */
package io.unico.sdk.capture;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface Updater {

    Object update(String accessBioConfig, Continuation<? super Outcome<Unit>> completion);
}
