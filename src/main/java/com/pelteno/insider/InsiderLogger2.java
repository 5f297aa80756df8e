package com.pelteno.insider;

/** Another name of the SDK's logger; everything is in {@link InsiderLogger}. */
final class InsiderLogger2 extends InsiderLogger {
    private InsiderLogger2() {}
}
