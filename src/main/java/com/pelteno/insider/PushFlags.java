package com.pelteno.insider;

import android.content.Intent;

/** The state of the push that opened the app, shared by the SDK's screens. */
final class PushFlags {
    static boolean pushClicked;
    static boolean openInApp;
    static boolean browserOpened;
    static boolean inAppTestFlow;
    static boolean isTestDevice;
    static boolean pendingFlag;
    static boolean tagSession;
    static Intent savedIntent;
    static Intent pushPayload;
    static String partnerName = "";

    private PushFlags() {}
}
