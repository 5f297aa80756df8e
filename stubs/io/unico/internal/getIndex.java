// Stand-in for the obfuscator's runtime state io.unico.internal.getIndex: the cursor of SetMediaSetLambda's
// string decoder. It holds the fields that the caller reads and writes; it decodes nothing.
package io.unico.internal;

public final class getIndex {
    public int setAnalyses;
    public char setMediaSet;
    public char getMediaSet;
    public int getAnalyses;
    public int getFolderId;
    public int AnalysisRequest;
    public int AnalysisRequestAnalysisListener;
}
