package io.unico.sdk.capture

/** Source of drawables; DrawableFactory makes the default one. */
interface DrawableSource {
    class Default : DrawableSource
}
