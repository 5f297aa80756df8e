package com.welrorel.protection.trace;

/**
 * One frame of the stack that a token request is collected on.
 */
public final class StackTraceElementHolder {
    public final String className;
    public final String fileName;
    public final String methodName;
    public final int lineNumber;

    public StackTraceElementHolder(String className, String fileName, String methodName, int lineNumber) {
        this.className = className;
        this.fileName = fileName;
        this.methodName = methodName;
        this.lineNumber = lineNumber;
    }
}
