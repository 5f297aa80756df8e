/*
 * Holds two mutable int fields, count and index, with no behaviour.
 */
package io.unico.internal;

public class AnalysisRequestAnalysisStatus {
    public int count;
    public int index;
}
