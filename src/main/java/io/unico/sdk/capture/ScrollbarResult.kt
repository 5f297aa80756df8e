package io.unico.sdk.capture

class ScrollbarResult
