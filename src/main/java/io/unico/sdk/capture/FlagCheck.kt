/*
 * Exposes FlagSource.isEnabled() as a UseCase; the Void? parameter is ignored.
 */
package io.unico.sdk.capture

class FlagCheck(private val source: FlagSource) : UseCase<Void?, Boolean> {

    override fun execute(params: Void?): Boolean = source.isEnabled()
}
