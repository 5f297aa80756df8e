package com.welrorel.protection.mapper;

import com.welrorel.protection.i.LogMessages;
import com.welrorel.protection.trace.StackTraceElementHolder;

import core.values.model.ValueList;

/**
 * Writes stack frames as a JSON array of [class, file, method, line] arrays.
 */
public final class RecordsMapper {
    private RecordsMapper() {
    }

    public static ValueList toJson(StackTraceElementHolder[] frames) {
        LogMessages records = LogMessages.create();
        for (StackTraceElementHolder frame : frames) {
            records.withConfig(LogMessages.create().withValue(frame.className).withValue(frame.fileName)
                    .withValue(frame.methodName).withInteger(frame.lineNumber).build());
        }
        return records.build();
    }
}
