package io.unico.sdk.capture

class CallResult<T>
