package io.unico.sdk.capture

class SaveEnabledImpl : SaveEnabled
