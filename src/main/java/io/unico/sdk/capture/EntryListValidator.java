/*
 * Validator that checks a list of EntryData items, answering Boolean.
 */
package io.unico.sdk.capture;

import java.util.List;

public interface EntryListValidator extends Validator<List<? extends EntryData>, Boolean> {
}
