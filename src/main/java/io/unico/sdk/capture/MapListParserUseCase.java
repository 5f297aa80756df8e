/*
 * A UseCase that parses a string into a list of string-keyed maps.
 */
package io.unico.sdk.capture;

import java.util.List;
import java.util.Map;

public interface MapListParserUseCase extends
        UseCase<String, List<? extends Map<String, ? extends Object>>> {}
