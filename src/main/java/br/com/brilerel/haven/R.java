package br.com.brilerel.haven;

public final class R {
    private R() {}
}
