// Stand-in for the obfuscator's runtime state io.unico.internal.getFrom: the cursor of its string decoders
// (setApiConnection, getSaveFailedActionVideo). It holds the fields that the callers read and write; it decodes
// nothing.
package io.unico.internal;

public final class getFrom {
    public int setAnalyses;
    public int setMediaSet;
    public char getMediaSet;
    public char getAnalyses;
}
