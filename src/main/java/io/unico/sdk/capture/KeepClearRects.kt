package io.unico.sdk.capture

class KeepClearRects
