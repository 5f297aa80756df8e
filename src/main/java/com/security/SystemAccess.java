package com.security;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The reads of files and system properties that the device checks make, each recorded in the caller's trace.
 */
public final class SystemAccess {
    private SystemAccess() {
    }

    /**
     * The files and properties that a check read, in order.
     */
    public static final class Trace {
        final List<String> reads = new ArrayList<>();

        public void merge(Trace other) {
            reads.addAll(other.reads);
        }
    }

    public static File resolveFile(String path, Trace trace) {
        trace.reads.add(path);
        return new File(path);
    }

    /**
     * The system property name, or "" where it is unset or cannot be read.
     */
    public static String queryValue(Context context, String name, Trace trace) {
        trace.reads.add(name);
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            return (String) get.invoke(null, name);
        } catch (ReflectiveOperationException e) {
            return "";
        }
    }

    /**
     * The text of the file at path; a missing file gives "" unless required, when it throws.
     */
    public static String readText(String path, boolean required, Trace trace) throws IOException {
        trace.reads.add(path);
        File file = new File(path);
        if (!file.exists() && !required) {
            return "";
        }
        try (InputStream in = new FileInputStream(file)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        }
    }

    /**
     * The text of the file at path, or fallback where it cannot be read.
     */
    public static String readFile(String path, String fallback, Trace trace) {
        try {
            return readText(path, true, trace);
        } catch (IOException e) {
            return fallback;
        }
    }
}
