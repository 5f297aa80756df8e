package io.unico.sdk.capture

internal class GetFlagUseCase(
    private val flagProvider: FlagProvider

) : UseCase {
    override fun execute() = loadFlag()

    fun loadFlag(): Boolean? {
        return flagProvider.getFlag()
    }
}
