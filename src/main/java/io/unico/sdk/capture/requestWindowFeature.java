/*
 * Declares a Kotlin suspend-style resolve taking extension, MIME type and stream URL strings.
 */
package io.unico.sdk.capture;

import kotlin.coroutines.Continuation;

public interface requestWindowFeature {
  Object resolve(String extension, String mimeType, String streamUrl, Continuation<? super startNextMatchingActivity<requestPermissions>> continuation);
}
