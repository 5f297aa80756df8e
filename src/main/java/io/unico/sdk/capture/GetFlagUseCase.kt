/*
 * Reports a flag straight from the injected FlagProvider, which may yield null.
 */
package io.unico.sdk.capture

internal class GetFlagUseCase(
    private val flagProvider: FlagProvider

) : UseCase<Void?, Boolean?> {
    /**
     * The input is ignored, so callers can pass null.
     */
    override fun execute(input: Void?) = loadFlag()

    fun loadFlag(): Boolean? {
        return flagProvider.isEnabled()
    }
}
