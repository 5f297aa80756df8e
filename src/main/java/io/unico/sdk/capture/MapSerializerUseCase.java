/*
 * A UseCase that serializes a string-keyed map into a single string.
 */
package io.unico.sdk.capture;

import java.util.Map;

public interface MapSerializerUseCase extends UseCase<Map<String, ? extends Object>, String> {}
