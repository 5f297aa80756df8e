package com.galvivex;

public final class R {
    private R() {
    }
}
