package com.welrorel.protection.mapper;

import com.welrorel.protection.trace.StackTraceElementHolder;
import com.welrorel.protection.util.ArrayBuilder;

import c.e.d.BuildConfig;

/**
 * Writes stack frames as a JSON array of [class, file, method, line] arrays.
 */
public final class RecordsMapper {
    private RecordsMapper() {
    }

    public static BuildConfig toJson(StackTraceElementHolder[] frames) {
        ArrayBuilder records = ArrayBuilder.create();
        for (StackTraceElementHolder frame : frames) {
            records.addElement(ArrayBuilder.create().addString(frame.className).addString(frame.fileName)
                    .addString(frame.methodName).addNumber(frame.lineNumber).build());
        }
        return records.build();
    }
}
