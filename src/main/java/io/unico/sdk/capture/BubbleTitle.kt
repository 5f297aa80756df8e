/*
 * Forwards a types string to the wrapped TitleService's submit call.
 */
package io.unico.sdk.capture

class BubbleTitle constructor(private val bubble:TitleService) {
	suspend fun titleFor(types:kotlin.String):CallResult<kotlin.Unit> = bubble.submit(types)
}
