package io.unico.sdk.capture

interface NumberSupplier<T> {
    fun supplyNumber(): T
}
