package com.pelteno.insider;

/** The kinds of request that the SDK sends to its server. */
public enum RequestType {
    TEST_DEVICE,
    USER_DATA
}
