/*
 * Holds four public int fields as plain mutable data.
 */
package io.unico.internal;

public class AnalysisRequestAnalysisStatusUploadingMedia {
    public int progress;
    public int total;
    public int setAnalyses;
    public int AnalysisRequest;
}
