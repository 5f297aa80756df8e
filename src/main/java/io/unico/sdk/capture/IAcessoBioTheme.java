package io.unico.sdk.capture;

import kotlin.coroutines.Continuation;

/**
 * Declares a Kotlin-suspend-style call that returns ThemeAttributes or a suspension marker through
 * its continuation.
 */
public interface IAcessoBioTheme {
    Object applyTheme(Continuation<? super ThemeAttributes> continuation);
}
