/*
 * Factory that builds a new ViewPositionHandler(true) on each invoke, through create.
 */
package io.unico.sdk.capture


internal object WindowInsetsFactory : Function0<ViewPositionHandler> {

    override fun invoke(): ViewPositionHandler {
        return create()
    }

    fun create(): ViewPositionHandler = ViewPositionHandler(true)
}
