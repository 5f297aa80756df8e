/*
 * Carries three camera text strings, handing the first to the CameraText base.
 */
package io.unico.sdk.capture

data class CameraTextData(
    override val text: String,
    val secondaryText: String,
    val tertiaryText: String
) : CameraText(text)
