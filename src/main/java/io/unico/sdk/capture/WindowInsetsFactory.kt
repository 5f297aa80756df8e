package io.unico.sdk.capture

import kotlin.jvm.functions.Function0

internal object WindowInsetsFactory : Function0<ViewPositionHandler> {

    override fun invoke(): ViewPositionHandler {
        return create()
    }

    fun create(): ViewPositionHandler = ViewPositionHandler(true)
}
