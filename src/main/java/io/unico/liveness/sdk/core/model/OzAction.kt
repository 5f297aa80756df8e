package io.unico.liveness.sdk.core.model

import android.os.Parcel
import android.os.Parcelable
import io.unico.liveness.sdk.R
import io.unico.liveness.sdk.core.OzLivenessSDK
import io.unico.liveness.sdk.podium.entity.AnalysisResult

/**
 * Represents one of possible actions during liveness process
 */
enum class OzAction(internal val rulesFileName: String) : Parcelable {
    /**
     * Case has no specified action to perform
     */
    Blank("rules_blank"),

    /**
     * Case of only for one shot of scanning mode
     */
    OneShot(rulesFileName = "rules_one_shot"),

    /**
     * Case of turn selfie down
     */
    HeadDown(rulesFileName = "rules_down"),

    /**
     * Case of blinking eyes
     */
    EyeBlink(rulesFileName = "rules_eyes"),

    /**
     * Case of turn selfie left
     */
    HeadLeft(rulesFileName = "rules_left"),

    /**
     * Case of turn selfie right
     */
    HeadRight(rulesFileName = "rules_right"),

    /**
     * Case of turn selfie up
     */
    HeadUp(rulesFileName = "rules_up"),

    /**
     * Case of scan action mode
     */
    Scan(rulesFileName = "rules_scan"),

    /**
     * Case of take selfie smile action mode
     */
    Smile(rulesFileName = "rules_smile");

    /**
     * Maps this action to its OzMediaTag
     * @return OzMediaTag matching this action
     */
    internal fun getOzMediaTag(): OzMediaTag {
        // OneShot maps to VideoSelfieOneShot, but fromOzMediaTag has no case for that tag, so
        // OneShot does not survive a round trip through its tag.
        return when (this) {
            Blank -> OzMediaTag.Blank
            OneShot -> OzMediaTag.VideoSelfieOneShot
            Scan -> OzMediaTag.VideoSelfieScan
            HeadDown -> OzMediaTag.VideoSelfieDown
            EyeBlink -> OzMediaTag.VideoSelfieEyes
            HeadLeft -> OzMediaTag.VideoSelfieLeft
            HeadRight -> OzMediaTag.VideoSelfieRight
            // HeadUp pairs with VideoSelfieHigh, and the reverse lookups use the same pairing.
            HeadUp -> OzMediaTag.VideoSelfieHigh
            Smile -> OzMediaTag.VideoSelfieSmile
        }
    }

    internal fun getHint(): AnalysisResult.Hint {
        // Icons are read from the current SDK configuration on every call, so hints follow
        // customization changes.
        val icons = OzLivenessSDK.config.customization.faceFrameCustomization.visualization.icons
        return when (this) {
            // Blank, Scan and OneShot get text only, with no drawable.
            Blank -> AnalysisResult.Hint(R.string.look_at_screen)
            Scan -> AnalysisResult.Hint(messageResId = R.string.action_scan_go)
            HeadDown -> AnalysisResult.Hint(
                messageResId = R.string.action_head_down_go,
                icon = icons.arrowDown
            )
            EyeBlink -> AnalysisResult.Hint(
                messageResId = R.string.action_blink_go,
                icon = icons.closeEye
            )
            HeadLeft -> AnalysisResult.Hint(
                messageResId = R.string.action_head_left_go,
                icon = icons.arrowLeft
            )
            HeadRight -> AnalysisResult.Hint(
                messageResId = R.string.action_head_right_go,
                icon = icons.arrowRight
            )
            HeadUp -> AnalysisResult.Hint(
                messageResId = R.string.action_head_up_go,
                icon = icons.arrowUp
            )
            Smile -> AnalysisResult.Hint(
                messageResId = R.string.action_smile_go,
                icon = icons.toSmile
            )
            OneShot -> AnalysisResult.Hint(R.string.look_at_screen)
        }
    }

    companion object {
        /**
         * Parses OzMediaTag to one of possible cases
         * @return OzAction matching the OzMediaTag or null otherwise
         */
        fun fromOzMediaTag(ozMediaTag: OzMediaTag): OzAction? {
            // Zoom, photo and OneShot tags have no action and yield null.
            return when (ozMediaTag) {
                OzMediaTag.VideoSelfieLeft -> HeadLeft
                OzMediaTag.VideoSelfieRight -> HeadRight
                OzMediaTag.VideoSelfieDown -> HeadDown
                OzMediaTag.VideoSelfieHigh -> HeadUp
                OzMediaTag.VideoSelfieSmile -> Smile
                OzMediaTag.VideoSelfieEyes -> EyeBlink
                OzMediaTag.VideoSelfieScan -> Scan
                OzMediaTag.Blank -> Blank
                else -> null
            }
        }

        /**
         * Parses OzMediaTag (given as [String]) to one of possible cases
         * @return OzAction matching the OzMediaTag for given string or null otherwise
         */
        fun fromOzMediaTagString(ozMediaTagAsText: String): OzAction? {
            // Matching is on the tag's value string, not the enum name. For example,
            // "video_selfie_left" gives HeadLeft, while "VideoSelfieLeft" or an unknown string
            // gives null.
            val ozMediaTag = OzMediaTag.values().firstOrNull { it.value == ozMediaTagAsText }
            return when (ozMediaTag) {
                OzMediaTag.VideoSelfieLeft -> HeadLeft
                OzMediaTag.VideoSelfieRight -> HeadRight
                OzMediaTag.VideoSelfieDown -> HeadDown
                OzMediaTag.VideoSelfieHigh -> HeadUp
                OzMediaTag.VideoSelfieSmile -> Smile
                OzMediaTag.VideoSelfieEyes -> EyeBlink
                OzMediaTag.VideoSelfieScan -> Scan
                OzMediaTag.Blank -> Blank
                else -> null
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<OzAction> = object : Parcelable.Creator<OzAction> {
            override fun newArray(size: Int): Array<OzAction?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): OzAction {
                // Expects the enum name written by writeToParcel. A null string throws
                // NullPointerException, and an unknown name throws IllegalArgumentException.
                return OzAction.valueOf(parcel.readString()!!)
            }

        }
    }

    override fun describeContents(): Int {
        // The parcel holds no file descriptors.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The constant's name is written, so renaming a constant breaks reading it back.
        dest.writeString(name)
    }
}
