package io.unico.sdk.capture

class OperationResult<T>
