package br.com.brilerel.haven.deviceprofiling.enums;

/** The outcome of the HSE key request. */
public enum HSEResponseCodes {
    NONE,
    OK,
    ERROR
}
