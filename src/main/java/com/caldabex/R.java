package com.caldabex;

public final class R {
  private R() {}
}
