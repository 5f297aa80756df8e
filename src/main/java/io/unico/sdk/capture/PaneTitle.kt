package io.unico.sdk.capture

class PaneTitle
