package io.unico.liveness.sdk.customization

/**
 * The side of the face frame where a hint animation is shown.
 */
enum class Orientation { LEFT, RIGHT, TOP, BOTTOM }
