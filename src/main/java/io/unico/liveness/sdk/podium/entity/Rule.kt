/*
 * Holds one Gson-parsed rule: output names, transformations, an optional operator, a threshold and
 * optional nested sub_rules of the same type. It also turns its message_key and animation_key into
 * a UI hint, made of a string resource and an icon taken from the SDK customization. getHintOutput
 * joins the two lookups.
 */
package io.unico.liveness.sdk.podium.entity

import androidx.annotation.StringRes
import com.google.gson.annotations.JsonAdapter

import io.unico.liveness.sdk.R
import io.unico.liveness.sdk.core.OzLivenessSDK
import io.unico.liveness.sdk.customization.Icon

/**
 * transformation and operator are read by their own Gson adapters; operator and sub_rules may be
 * null.
 */
internal data class Rule(
    val output: List<String>,
    @JsonAdapter(TransformationsAdapter::class)
    val transformation: List<Transformation>,
    @JsonAdapter(OperatorAdapter::class)
    val operator: Operator?,
    val threshold: Float,
    val message_key: String,
    val animation_key: String?,
    val sub_rules: List<Rule>?
) {
    /**
     * A hint exists only when message_key is known; the icon may still be null, and an unknown
     * message_key gives no hint even if animation_key is known.
     */
    fun getHintOutput(): AnalysisResult.Hint? =
        getMessageResId()?.let { AnalysisResult.Hint(it, getHintIcon()) }


    /**
     * Unknown keys return null rather than a default text.
     */
    @StringRes
    fun getMessageResId(): Int? = when(message_key) {
        "no_face" -> R.string.action_hint_no_face
        "too_many_faces" -> R.string.action_hint_too_many_faces
        "too_close" -> R.string.action_hint_too_close
        "too_far" -> R.string.action_hint_too_far
        "not_central_x" -> R.string.action_hint_not_central_x
        "not_central_y" -> R.string.action_hint_not_central_y
        "not_frontal_left_right" -> R.string.action_hint_not_frontal_left_right
        "not_frontal_up" -> R.string.action_hint_not_frontal_up
        "not_frontal_down" -> R.string.action_hint_not_frontal_down
        "overexposed_face_and_background" -> R.string.action_hint_overexposed_face_and_background
        "overexposed_face_and_dark_background" -> R.string.action_hint_overexposed_face_and_dark_background
        "overexposed_face" -> R.string.action_hint_overexposed_face
        "bright_background" -> R.string.action_hint_bright_background
        "dark_background" -> R.string.action_hint_dark_background
        "nonuniform_lighting" -> R.string.action_hint_nonuniform_lighting
        "low_confidence" -> R.string.action_hint_low_confidence
        "object_or_light_or_shadow_on_face" -> R.string.action_hint_object_or_light_or_shadow_on_face
        "object_or_blur" -> R.string.action_hint_object_or_blur
        "object_or_overexposed_face" -> R.string.action_hint_object_or_overexposed_face
        "object_on_face" -> R.string.action_hint_object_on_face
        "blur" -> R.string.action_hint_blur
        "no_face_and_dark" -> R.string.action_hint_no_face_and_dark
        "underexposed_face" -> R.string.action_hint_underexposed_face
        "object_or_underexposed_face" -> R.string.action_hint_object_or_underexposed_face
        "blink_or_underexposed_face" -> R.string.action_hint_blink_or_underexposed_face
        "smile" -> R.string.action_hint_smile
        "smile_later" -> R.string.action_hint_smile_later
        "blink" -> R.string.action_hint_blink
        else -> null
    }

    /**
     * Icons are read from the global OzLivenessSDK configuration on each call, so they follow the
     * customization in effect at that time; unknown or null keys give no icon.
     */
    private fun getHintIcon(): Icon? = with(OzLivenessSDK.config.customization.faceFrameCustomization.visualization.icons) {
        when (animation_key) {
            "turn_left" -> arrowLeft
            "turn_right" -> arrowRight
            "tilt_up" -> arrowUp
            "tilt_down" -> arrowDown
            "shift_down" -> fadeDown
            "shift_up" -> fadeUp
            "shift_left" -> fadeRight
            "shift_right" -> fadeLeft
            "zoom_in" -> zoomIn
            "zoom_out" -> zoomOut
            "light_off" -> lightOff
            "light_on" -> lightOn
            "occlusion" -> accessories
            "open_eyes" -> openEyeWide
            "no_smile" -> fromSmile
            else -> null
        }
    }
}
