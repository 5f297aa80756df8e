package io.unico.sdk.capture

class HostKey
