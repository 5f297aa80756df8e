/*
 * Supplies VerticalPosition.Default(), calling it afresh on every invoke or create.
 */
package io.unico.sdk.capture

internal object VerticalPositionFactory : () -> VerticalPosition {
    override fun invoke(): VerticalPosition = create()
    fun create(): VerticalPosition = VerticalPosition
        .Default()
}
