package io.unico.sdk.capture

class ScrollListener
