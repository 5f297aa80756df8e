/*
 * Checks a path against a subject and a reference, answering true or false.
 */
package io.unico.sdk.capture;

public interface FileChecker {

    boolean check(String path, CheckSubject fileA, CheckReference fileB);
}
