package io.unico.sdk.capture

/**
 * Factory of the default [DrawableSource].
 */
internal object DrawableFactory : () -> DrawableSource {

    /**
     * Creates a [DrawableSource] instance.
     */
    override fun invoke(): DrawableSource = create()

    /**
     * Creates the default [DrawableSource] instance.
     */
    fun create(): DrawableSource =
            DrawableSource.Default()

}
