package io.unico.sdk.capture

class MappedResult
