/*
 * Reports whether the repository's flag is set; the input is ignored.
 */
package io.unico.sdk.capture

class GetFlagUseCase (
    private val flagRepository: FlagRepository
) : UseCase<Void?, Boolean> {

    override fun execute(input: Void?): Boolean =
        flagRepository.isFlagSet()

}
