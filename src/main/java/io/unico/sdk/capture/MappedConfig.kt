package io.unico.sdk.capture

class MappedConfig
