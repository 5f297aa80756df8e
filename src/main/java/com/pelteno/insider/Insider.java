package com.pelteno.insider;

import java.util.ArrayList;
import java.util.List;

/** The SDK's entry point; exceptions from its parts are collected here. */
public class Insider {
    public static final Insider Instance = new Insider();

    final List<Exception> exceptions = new ArrayList<>();

    public void putException(Exception exception) {
        exceptions.add(exception);
        InsiderLogger.log(LogMessages.exception, 6, String.valueOf(exception));
    }
}
