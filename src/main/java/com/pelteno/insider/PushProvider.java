package com.pelteno.insider;

/** The push services whose tokens the SDK keeps. */
public enum PushProvider {
    GOOGLE,
    HUAWEI
}
