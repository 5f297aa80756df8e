package io.unico.sdk.capture

/** One step of the SDK's logic: takes an input, gives a result. */
interface UseCase<I, O> {
    fun execute(input: I): O
}
