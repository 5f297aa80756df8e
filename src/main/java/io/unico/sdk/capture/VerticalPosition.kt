package io.unico.sdk.capture

/** A view-state holder that [ServiceModule] registers; [VerticalPositionFactory] builds the default one. */
open class VerticalPosition {
    class Default : VerticalPosition()
}
