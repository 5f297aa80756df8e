/*
 * Builds the map from string resource IDs to on-screen texts. Each entry uses the caller's
 * TextCustomization text when there is one, and otherwise decodes a default from a shared
 * character table. The object's init fills that table and a seed before buildStrings can run.
 * buildStrings calls decodeString once for each missing text, passing a key char, a start index
 * and a length. decodeString runs each table char through static methods looked up by reflection
 * and cached in ReflectionCache, with decodeMethodName supplying two of their names. The stateA
 * and stateB fields are shared state that buildStrings changes as it goes.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.privora.acessobio_android.R
import java.lang.reflect.Method
import java.nio.ByteBuffer
import o.MapBuilder
import util.PairFactory

/**
 * Maps FaceTec string resources to the texts supplied by the caller, falling back to
 * defaults decoded from an encoded character table.
 */
object FaceTecStringMapper {
    /**
     * Written at each step of decodeString as (cursorStep + 51) % 128 or (cursorStep + 27) % 128.
     * cursorStep stays 1 in this code, so the values are 52 and 28.
     */
    private var  cursor : Int = 0
    private var  cursorStep : Int = 1
    /**
     * Parity state. Init sets it to 24, and each buildStrings call with a non-null layout moves it
     * by 68 modulo 128 through stateB, so it stays even in single-threaded use. Every guard in
     * buildStrings adds an odd constant to stateA, or adds 71 to an odd stateB, so no guarded
     * throw is reached.
     */
    private var  stateA : Int = 0
    /**
     * Several buildStrings lambdas overwrite it. Only the frame-your-face and hold-steady-2
     * entries read it, and at that point it always holds (stateA + 125) % 128, set by the ready-2
     * entry just before them.
     */
    private var  stateB : Int = 1
    /**
     * Table that decodeString indexes at str + i. It is lateinit, so initEncodedChars, run from
     * init, must assign it before any decode. Its 1107 slots match the end of the last segment
     * buildStrings reads: start 1097 plus length 10.
     */
    private lateinit var encodedChars: CharArray
    /**
     * Byte source for decodeMethodName. initEncodedBytes sets it to an empty, non-null array, so
     * the null branch there is not taken after init.
     */
    private var encodedBytes : ByteArray? = null

    /**
     * Passed unchanged as the seed argument of the per-character reflective call. initEncodedChars
     * sets it.
     */
    private var  keySeed: Long = 0
      private  var  dataOffset : Int = 37
    /**
     * Runs once, on first access to the object, before any buildStrings call. Both tables are
     * filled here, so the first decode never sees an unassigned encodedChars. The counters are
     * reset to the same values their declarations give.
     */
    init {
        initEncodedBytes()
        cursor = 0
        cursorStep = 1
        stateA = 0
        stateB = 1
        this.initEncodedChars()
        // With stateB reset to 1 just above, stateA becomes 24, and (1 + 23) % 2 is 0, so the
        // throw below is skipped. An even reset value for stateB would make (stateB + 23) odd and
        // make init throw.
        stateA = (stateB + 23) % 128
        if ((stateB + 23) % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * Pairs each resource ID with its text and passes the pairs to MapBuilder.build. A value comes
     * from layout only when layout is non-null and its getter or dispatch call returns non-null;
     * otherwise the ?: run block decodes a default. A null layout therefore yields decoded
     * defaults for every entry. arrayOf evaluates its arguments left to right, which fixes the
     * order of the state updates and of the decode calls.
     */
    @JvmStatic
    fun buildStrings(layout: TextCustomization?): Map<Int, String> {
        val texts = arrayOf(
            PairFactory.create(R.string.FaceTec_accessibility_cancel_button, layout?.accessibilityCancelButton() ?: run {
                // The one-slot array is the out-parameter that decodeString fills. The key char
                // here is 0 because Color.rgb(0, 0, 0) is opaque black, -16777216, and the length
                // is Color.blue(0) + 8 = 8.
                val result = arrayOf<Any?>(null)
                decodeString((-16777216 - Color.rgb(0, 0, 0)).toChar(), TextUtils.getCapsMode("", 0, 0), Color.blue(0) + 8, result)
                (result[0] as String).intern()
            }),

            PairFactory.create(R.string.FaceTec_accessibility_torch_button, layout?.let {
                // Runs only for a non-null layout. stateB becomes (stateA + 97) % 128, which the
                // ready-2 entry overwrites before anything reads it.
                stateB = (stateA + 97) % 128
                it.accessibilityTorchButton()
            } ?: run {
                val result = arrayOf<Any?>(null)
                // The start is 9 - 1 = 8 because the global action key timeout is positive, so
                // compareTo gives 1. The length is 12 because Color.argb of all zeros is 0.
                // Segments lie back to back in encodedChars, so this one ends at 20, where the
                // next begins.
                decodeString((3912 - ViewConfiguration.getScrollFriction().compareTo(0.0f)).toChar(), 9 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L), 12 - Color.argb(0, 0, 0, 0), result)
                (result[0] as String).intern()
            }),

            PairFactory.create(R.string.FaceTec_action_ok, layout?.let {
                // Some entries fetch the custom text through TextCustomization.dispatch instead of
                // a named getter. The result is cast to String?, so a null there also falls
                // through to the decoded default.
                TextCustomization.dispatch(arrayOf<Any?>(it), 765813519, -765813515, System.identityHashCode(it)) as String?
            } ?: run {
                val result = arrayOf<Any?>(null)
                // The start is -16777216 + 16777236 = 20. The length 2 - (getTapTimeout() shr 16)
                // is 2 because the tap timeout is far below 65536 ms.
                decodeString((ImageFormat.getBitsPerPixel(0) + 1).toChar(), Color.rgb(0, 0, 0) + 16777236, 2 - (ViewConfiguration.getTapTimeout() shr 16), result)
                (result[0] as String).intern()
            }),

            PairFactory.create(R.string.FaceTec_action_im_ready, layout?.actionImReady() ?: run {
                val result = arrayOf<Any?>(null)
                // The start is 22 since getDefaultSize(0, 0) returns 0. The length is 13 - 1 = 12
                // because a running process has positive elapsed CPU time, so compareTo gives 1.
                decodeString((ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 14676).toChar(), View.getDefaultSize(0, 0) + 22, 13 - Process.getElapsedCpuTime().compareTo(0L), result)
                (result[0] as String).intern()
            }),

            PairFactory.create(R.string.FaceTec_action_try_again, layout?.actionTryAgain() ?: run {
                val result = arrayOf<Any?>(null)
                // The start is 34 - 0 = 34, right after the previous segment (22 + 12), because an
                // empty string is found at index 0.
                decodeString((-16777216 - Color.rgb(0, 0, 0)).toChar(), 34 - TextUtils.indexOf("", "", 0), 15 - (Process.myTid() shr 22), result)
                (result[0] as String).intern()
            }),

            PairFactory.create(R.string.FaceTec_action_continue, layout?.let {
                TextCustomization.dispatch(arrayOf<Any?>(it), 1201639900, -1201639897, System.identityHashCode(it)) as String?
            } ?: run {
                val result = arrayOf<Any?>(null)
                decodeString((Color.alpha(0) + 48681).toChar(), 49 - TextUtils.getCapsMode("", 0, 0), 8 - View.resolveSize(0, 0), result)
                (result[0] as String).intern()
            }),

            PairFactory.create(R.string.FaceTec_action_take_photo, layout?.actionTakePhoto() ?: run {
                val result = arrayOf<Any?>(null)
                decodeString(View.MeasureSpec.getSize(0).toChar(), 57 - TextUtils.indexOf("", "", 0), (Process.myTid() shr 22) + 10, result)
                (result[0] as String).intern()
            }),

            PairFactory.create(R.string.FaceTec_action_retake_photo, layout?.actionRetakePhoto() ?: run {
                val result = arrayOf<Any?>(null)
                decodeString((Process.getElapsedCpuTime().compareTo(0L) + 52274).toChar(), 66 - TextUtils.lastIndexOf("", '0', 0, 0), TypedValue.complexToFloat(0).compareTo(0.0f) + 10, result)
                (result[0] as String).intern()
            }),

            PairFactory.create(R.string.FaceTec_action_accept_photo, layout?.actionAcceptPhoto() ?: run {
                val result = arrayOf<Any?>(null)
                decodeString((63998 - TextUtils.indexOf("", "")).toChar(), 76 - TextUtils.indexOf("", '0', 0, 0), TextUtils.lastIndexOf("", '0', 0, 0) + 8, result)
                (result[0] as String).intern()
            }),

            PairFactory.create(R.string.FaceTec_action_confirm, layout?.let {
                 // stateA is even here, so stateA + 103 is odd and only the second actionConfirm
                 // call runs. Its result becomes the value unless it is null.
                 stateB = (stateA + 103) % 128
                 if ((stateA + 103) % 2 == 0) {
                     it.actionConfirm()
                     throw NullPointerException()
                 }
                 it.actionConfirm()
            } ?: run {
                val result = arrayOf<Any?>(null)
                decodeString((24101 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar(), 84 - View.getDefaultSize(0, 0), 20 - (ViewConfiguration.getTouchSlop() shr 8), result)
                (result[0] as String).intern()
            }),

            PairFactory.create(R.string.FaceTec_action_skip_nfc, layout?.actionSkipNfc() ?: run {
                val result = arrayOf<Any?>(null)
                decodeString((24794 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(), 104 - (ViewConfiguration.getWindowTouchSlop() shr 8), TypedValue.complexToFloat(0).compareTo(0.0f) + 5, result)
                (result[0] as String).intern()
            }),

            PairFactory.create(R.string.FaceTec_camera_permission_header, layout?.cameraPermissionHeader() ?: run {
                val result = arrayOf<Any?>(null)
                // lastIndexOf on an empty string finds nothing and returns -1, so the start is 108
                // + 1 = 109. That is just after the previous segment, which starts at 104 with
                // length 5.
                decodeString(((KeyEvent.getMaxKeyCode() shr 16) + 41075).toChar(), 108 - TextUtils.lastIndexOf("", '0', 0, 0), Color.red(0) + 13, result)
                (result[0] as String).intern()
            }),

            PairFactory.create(R.string.FaceTec_camera_permission_message_enroll, layout?.cameraPermissionMessageEnroll() ?: run {
                val result = arrayOf<Any?>(null)
                // indexOf on an empty string returns -1, so the start is 122. getMirror('0')
                // returns '0' unchanged, code 48, so the length is 57, ending at 179, where the
                // next entry starts (180 - 1).
                decodeString((Process.myTid() shr 22).toChar(), 121 - TextUtils.indexOf("", '0', 0, 0), AndroidCharacter.getMirror('0').code + 9, result)
                (result[0] as String).intern()
            }),

            PairFactory.create(R.string.FaceTec_camera_permission_message_auth, layout?.cameraPermissionMessageAuth() ?: run {
                val result = arrayOf<Any?>(null)
                decodeString((ViewConfiguration.getWindowTouchSlop() shr 8).toChar(), 180 - Process.getElapsedCpuTime().compareTo(0L), SystemClock.uptimeMillis().compareTo(0L) + 73, result)
                (result[0] as String).intern()
            }),

            PairFactory.create(R.string.FaceTec_camera_permission_enable_camera, layout?.let {
                 TextCustomization.dispatch(arrayOf<Any?>(it), -1105459992, 1105460001, System.identityHashCode(it)) as String?
            } ?: run {
                val result = arrayOf<Any?>(null)
                decodeString((MotionEvent.axisFromString("") + 1).toChar(), (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 253, ExpandableListView.getPackedPositionType(0L) + 16, result)
                (result[0] as String).intern()
            }),

            PairFactory.create(R.string.FaceTec_camera_permission_launch_settings, layout?.cameraPermissionLaunchSettings() ?: run {
                val result = arrayOf<Any?>(null)
                decodeString((ViewConfiguration.getScrollBarSize() shr 8).toChar(), 269 - (ViewConfiguration.getKeyRepeatDelay() shr 16), 19 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), result)
                (result[0] as String).intern()
            }),

            PairFactory.create(R.string.FaceTec_feedback_center_face, layout?.feedbackCenterFace() ?: run {
                val result = arrayOf<Any?>(null)
                decodeString((AudioTrack.getMinVolume().compareTo(0.0f) + 22288).toChar(), 288 - Color.alpha(0), 20 - TextUtils.getOffsetBefore("", 0), result)
                (result[0] as String).intern()
            }),

            PairFactory.create(R.string.FaceTec_feedback_face_not_found, layout?.feedbackFaceNotFound() ?: run {
                val result = arrayOf<Any?>(null)
                decodeString((ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 41716).toChar(), ExpandableListView.getPackedPositionGroup(0L) + 308, (ViewConfiguration.getJumpTapTimeout() shr 16) + 20, result)
                (result[0] as String).intern()
            }),

            PairFactory.create(R.string.FaceTec_feedback_face_not_looking_straight_ahead, layout?.let {
                 // stateA is even, so stateA + 83 is odd and the guarded throw is skipped. stateB
                 // is overwritten again before it is read.
                 stateB = (stateA + 83) % 128
                 if ((stateA + 83) % 2 == 0) {
                     it.feedbackFaceNotLookingStraightAhead()
                     throw NullPointerException()
                 }
                it.feedbackFaceNotLookingStraightAhead()
            } ?: run {
                val result = arrayOf<Any?>(null)
                decodeString((39026 - KeyEvent.keyCodeFromString("")).toChar(), PointF.length(0.0f, 0.0f).compareTo(0.0f) + 328, ((Process.getThreadPriority(0) + 20) shr 6) + 18, result)
                (result[0] as String).intern()
            }),

            PairFactory.create(R.string.FaceTec_feedback_face_not_upright, layout?.feedbackFaceNotUpright() ?: run {
                val result = arrayOf<Any?>(null)
                decodeString((ViewConfiguration.getEdgeSlop() shr 16).toChar(), 346 - AudioTrack.getMinVolume().compareTo(0.0f), 22 - (ViewConfiguration.getFadingEdgeLength() shr 16), result)
                (result[0] as String).intern()
            }),

            PairFactory.create(R.string.FaceTec_feedback_hold_steady, layout?.let {
                TextCustomization.dispatch(arrayOf<Any?>(it), -1199388866, 1199388872, System.identityHashCode(it)) as String?
            } ?: run {
                val result = arrayOf<Any?>(null)
                decodeString((ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 42030).toChar(), Drawable.resolveOpacity(0, 0) + 368, View.resolveSize(0, 0) + 11, result)
                (result[0] as String).intern()
            }),

            PairFactory.create(R.string.FaceTec_feedback_move_phone_away, layout?.feedbackMovePhoneAway() ?: run {
                val result = arrayOf<Any?>(null)
                decodeString((SystemClock.currentThreadTimeMillis().compareTo(-1L) - 1).toChar(), 378 - TextUtils.indexOf("", '0', 0), View.resolveSize(0, 0) + 26, result)
                (result[0] as String).intern()
            }),

            PairFactory.create(R.string.FaceTec_feedback_move_phone_closer, layout?.feedbackMovePhoneCloser() ?: run {
                val result = arrayOf<Any?>(null)
                decodeString((13623 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(), 405 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0), Color.rgb(0, 0, 0) + 16777238, result)
                (result[0] as String).intern()
            }),

            PairFactory.create(R.string.FaceTec_feedback_move_phone_to_eye_level, layout?.feedbackMovePhoneToEyeLevel() ?: run {
                val result = arrayOf<Any?>(null)
                decodeString((PointF.length(0.0f, 0.0f).compareTo(0.0f) + 39026).toChar(), 329 - AudioTrack.getMaxVolume().compareTo(0.0f), 18 - (ViewConfiguration.getJumpTapTimeout() shr 16), result)
                (result[0] as String).intern()
            }),

            PairFactory.create(R.string.FaceTec_feedback_use_even_lighting, layout?.let {
                TextCustomization.dispatch(arrayOf<Any?>(it), 1816924985, -1816924980, System.identityHashCode(it)) as String?
            } ?: run {
                val result = arrayOf<Any?>(null)
                decodeString(TextUtils.getOffsetAfter("", 0).toChar(), 427 - (ViewConfiguration.getDoubleTapTimeout() shr 16), ViewConfiguration.getScrollFriction().compareTo(0.0f) + 25, result)
                (result[0] as String).intern()
            }),

            PairFactory.create(R.string.FaceTec_idscan_type_selection_header, layout?.idscanTypeSelectionHeader() ?: run {
                val result = arrayOf<Any?>(null)
                decodeString((AudioTrack.getMaxVolume().compareTo(0.0f) + 15777).toChar(), (ViewConfiguration.getJumpTapTimeout() shr 16) + 453, 17 - PointF.length(0.0f, 0.0f).compareTo(0.0f), result)
                (result[0] as String).intern()
            }),

            PairFactory.create(R.string.FaceTec_idscan_capture_tap_to_focus_message, layout?.idscanCaptureTapToFocusMessage() ?: run {
                val result = arrayOf<Any?>(null)
                decodeString(ExpandableListView.getPackedPositionType(0L).toChar(), 470 - TextUtils.getTrimmedLength(""), 28 - View.getDefaultSize(0, 0), result)
                (result[0] as String).intern()
            }),

            PairFactory.create(R.string.FaceTec_idscan_capture_hold_steady_message, layout?.idscanCaptureHoldSteadyMessage() ?: run {
                val result = arrayOf<Any?>(null)
                decodeString((ExpandableListView.getPackedPositionType(0L) + 33811).toChar(), (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 498, ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 12, result)
                (result[0] as String).intern()
            }),

            PairFactory.create(R.string.FaceTec_instructions_header_ready_1, layout?.let {
                 TextCustomization.dispatch(arrayOf<Any?>(it), -1650177979, 1650177986, System.identityHashCode(it)) as String?
            } ?: run {
                val result = arrayOf<Any?>(null)
                decodeString((ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(), 510 - (Process.myTid() shr 22), View.getDefaultSize(0, 0) + 20, result)
                (result[0] as String).intern()
            }),

            PairFactory.create(R.string.FaceTec_instructions_header_ready_2, layout?.let {
                // This stateB value, (stateA + 125) % 128, is the one the frame-your-face and
                // hold-steady-2 entries read next.
                stateB = (stateA + 125) % 128
                it.instructionsHeaderReady2()
            } ?: run {
                val result = arrayOf<Any?>(null)
                decodeString(((ViewConfiguration.getScrollDefaultDelay() shr 16) + 41664).toChar(), 578 - AndroidCharacter.getMirror('0').code, 13 - (ViewConfiguration.getTouchSlop() shr 8), result)
                (result[0] as String).intern()
            }),

            PairFactory.create(R.string.FaceTec_instructions_message_ready_1, layout?.instructionsMessageReady1() ?: run {
                val result = arrayOf<Any?>(null)
                decodeString((ViewConfiguration.getWindowTouchSlop() shr 8).toChar(), (ViewConfiguration.getEdgeSlop() shr 16) + 543, 41 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), result)
                (result[0] as String).intern()
            }),

            PairFactory.create(R.string.FaceTec_instructions_message_ready_2, layout?.instructionsMessageReady2() ?: run {
                val result = arrayOf<Any?>(null)
                decodeString((ViewConfiguration.getZoomControlsTimeout().compareTo(0L) - 1).toChar(), 584 - (ViewConfiguration.getKeyRepeatDelay() shr 16), 44 - (Process.myTid() shr 22), result)
                (result[0] as String).intern()
            }),

            PairFactory.create(R.string.FaceTec_presession_frame_your_face, layout?.let {
                // stateA takes (stateB + 19) % 128, but the hold-steady-2 entry overwrites it
                // before anything reads it.
                stateA = (stateB + 19) % 128
                it.presessionFrameYourFace()
            } ?: run {
                val result = arrayOf<Any?>(null)
                decodeString((13031 - TextUtils.getCapsMode("", 0, 0)).toChar(), Process.getElapsedCpuTime().compareTo(0L) + 627, 25 - ImageFormat.getBitsPerPixel(0), result)
                (result[0] as String).intern()
            }),

            PairFactory.create(R.string.FaceTec_presession_position_face_straight_in_oval, layout?.presessionPositionFaceStraightInOval() ?: run {
                val result = arrayOf<Any?>(null)
                decodeString((20808 - Gravity.getAbsoluteGravity(0, 0)).toChar(), View.MeasureSpec.makeMeasureSpec(0, 0) + 654, (ViewConfiguration.getLongPressTimeout() shr 16) + 16, result)
                (result[0] as String).intern()
            }),

            PairFactory.create(R.string.FaceTec_presession_hold_steady_3, layout?.presessionHoldSteady3() ?: run {
                val result = arrayOf<Any?>(null)
                decodeString((20451 - Process.getGidForName("")).toChar(), (ViewConfiguration.getScrollDefaultDelay() shr 16) + 670, 19 - (ViewConfiguration.getJumpTapTimeout() shr 16), result)
                (result[0] as String).intern()
            }),

            PairFactory.create(R.string.FaceTec_presession_hold_steady_2, layout?.let {
                // stateB is odd here, being (stateA + 125) % 128 with stateA even, so stateB + 71
                // is even and the throw is skipped. stateA becomes (stateA + 196) % 128, an even
                // value. Example: a first call with stateA 24 gives stateB 21 and then stateA 92;
                // the next call gives 32.
                stateA = (stateB + 71) % 128
                if ((stateB + 71) % 2 != 0) {
                    it.presessionHoldSteady2()
                    throw NullPointerException()
                }
                it.presessionHoldSteady2()
            } ?: run {
                val result = arrayOf<Any?>(null)
                decodeString((TextUtils.indexOf("", '0') + 1).toChar(), 689 - ExpandableListView.getPackedPositionGroup(0L), (ViewConfiguration.getDoubleTapTimeout() shr 16) + 19, result)
                (result[0] as String).intern()
            }),

            PairFactory.create(R.string.FaceTec_presession_hold_steady_1, layout?.presessionHoldSteady1() ?: run {
                val result = arrayOf<Any?>(null)
                decodeString((53380 - ((Process.getThreadPriority(0) + 20) shr 6)).toChar(), 707 - Process.getGidForName(""), 19 - TextUtils.getOffsetBefore("", 0), result)
                (result[0] as String).intern()
            }),

            PairFactory.create(R.string.FaceTec_presession_remove_dark_glasses, layout?.let {
                 // Reads the stateA just set by the hold-steady-2 entry, so the result depends on
                 // entry order.
                 stateB = (stateA + 27) % 128
                 it.presessionRemoveDarkGlasses()
            } ?: run {
                val result = arrayOf<Any?>(null)
                decodeString((42887 - View.combineMeasuredStates(0, 0)).toChar(), ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 728, SystemClock.elapsedRealtimeNanos().compareTo(0L) + 23, result)
                (result[0] as String).intern()
            }),

            PairFactory.create(R.string.FaceTec_presession_neutral_expression, layout?.presessionNeutralExpression() ?: run {
                val result = arrayOf<Any?>(null)
                decodeString((1 - SystemClock.elapsedRealtimeNanos().compareTo(0L)).toChar(), 752 - ViewConfiguration.getScrollFriction().compareTo(0.0f), 39 - (ViewConfiguration.getMaximumFlingVelocity() shr 16), result)
                (result[0] as String).intern()
            }),

            PairFactory.create(R.string.FaceTec_presession_conditions_too_bright, layout?.presessionConditionsTooBright() ?: run {
                val result = arrayOf<Any?>(null)
                decodeString((ViewConfiguration.getFadingEdgeLength() shr 16).toChar(), Color.red(0) + 790, AudioTrack.getMinVolume().compareTo(0.0f) + 16, result)
                (result[0] as String).intern()
            }),

            PairFactory.create(R.string.FaceTec_presession_brighten_your_environment, layout?.presessionBrightenYourEnvironment() ?: run {
                val result = arrayOf<Any?>(null)
                decodeString((Drawable.resolveOpacity(0, 0) + 25054).toChar(), 806 - ExpandableListView.getPackedPositionType(0L), CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 20, result)
                (result[0] as String).intern()
            }),

            PairFactory.create(R.string.FaceTec_result_facescan_upload_message, layout?.let {
                TextCustomization.dispatch(arrayOf<Any?>(it), -2041754903, 2041754903, System.identityHashCode(it)) as String?
            } ?: run {
                val result = arrayOf<Any?>(null)
                decodeString((59594 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L)).toChar(), (ViewConfiguration.getDoubleTapTimeout() shr 16) + 826, TextUtils.lastIndexOf("", '0', 0, 0) + 51, result)
                (result[0] as String).intern()
            }),

            PairFactory.create(R.string.FaceTec_result_success_message, layout?.let {
                 // Only updates stateB; the custom text itself comes through dispatch.
                 stateB = (stateA + 37) % 128
                 TextCustomization.dispatch(arrayOf<Any?>(it), -182611252, 182611253, System.identityHashCode(it)) as String?
            } ?: run {
                val result = arrayOf<Any?>(null)
                decodeString(TextUtils.getCapsMode("", 0, 0).toChar(), 876 - TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f), 7 - KeyEvent.getModifierMetaStateMask().toByte(), result)
                (result[0] as String).intern()
            }),

            PairFactory.create(R.string.FaceTec_result_idscan_upload_message, layout?.resultIdscanUploadMessage() ?: run {
                val result = arrayOf<Any?>(null)
                decodeString((View.getDefaultSize(0, 0) + 59594).toChar(), Process.getElapsedCpuTime().compareTo(0L) + 825, 50 - TextUtils.indexOf("", "", 0, 0), result)
                (result[0] as String).intern()
            }),

            PairFactory.create(R.string.FaceTec_result_nfc_upload_message, layout?.resultNfcUploadMessage() ?: run {
                val result = arrayOf<Any?>(null)
                decodeString((59594 - View.getDefaultSize(0, 0)).toChar(), (ViewConfiguration.getTapTimeout() shr 16) + 826, (ViewConfiguration.getWindowTouchSlop() shr 8) + 50, result)
                (result[0] as String).intern()
            }),

            PairFactory.create(R.string.FaceTec_result_idscan_unsuccess_message, layout?.resultIdscanUnsuccessMessage() ?: run {
                val result = arrayOf<Any?>(null)
                decodeString((45003 - ViewConfiguration.getScrollFriction().compareTo(0.0f)).toChar(), Color.green(0) + 884, 54 - TextUtils.getOffsetAfter("", 0), result)
                (result[0] as String).intern()
            }),

            PairFactory.create(R.string.FaceTec_retry_header, layout?.let {
                 stateB = (stateA + 27) % 128
                 it.retryHeader()
            } ?: run {
                val result = arrayOf<Any?>(null)
                decodeString((63595 - (Process.myPid() shr 22)).toChar(), AndroidCharacter.getMirror('0').code + 890, ExpandableListView.getPackedPositionChild(0L) + 21, result)
                (result[0] as String).intern()
            }),

            PairFactory.create(R.string.FaceTec_retry_subheader_message, layout?.let {
                TextCustomization.dispatch(arrayOf<Any?>(it), -2027784930, 2027784938, System.identityHashCode(it)) as String?
            } ?: run {
                val result = arrayOf<Any?>(null)
                decodeString((Process.myPid() shr 22).toChar(), SystemClock.currentThreadTimeMillis().compareTo(-1L) + 957, Color.blue(0) + 37, result)
                (result[0] as String).intern()
            }),

            PairFactory.create(R.string.FaceTec_retry_instruction_message_1, layout?.retryInstructionMessage1() ?: run {
                val result = arrayOf<Any?>(null)
                decodeString(KeyEvent.normalizeMetaState(0).toChar(), 995 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), 28 - (KeyEvent.getMaxKeyCode() shr 16), result)
                (result[0] as String).intern()
            }),

            PairFactory.create(R.string.FaceTec_retry_instruction_message_2, layout?.let {
                // stateA + 111 is odd for even stateA, so the throw is skipped and the second
                // retryInstructionMessage2 call supplies the value.
                stateB = (stateA + 111) % 128
                if ((stateA + 111) % 2 == 0) {
                    it.retryInstructionMessage2()
                    throw NullPointerException()
                }
                 it.retryInstructionMessage2()
            } ?: run {
                val result = arrayOf<Any?>(null)
                decodeString((27636 - ExpandableListView.getPackedPositionType(0L)).toChar(), SystemClock.elapsedRealtimeNanos().compareTo(0L) + 1022, ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 32, result)
                (result[0] as String).intern()
            }),

            PairFactory.create(R.string.FaceTec_retry_instruction_message_3, layout?.let {
                TextCustomization.dispatch(arrayOf<Any?>(it), -2003231412, 2003231414, System.identityHashCode(it)) as String?
            } ?: run {
                val result = arrayOf<Any?>(null)
                decodeString((1 - Process.getElapsedCpuTime().compareTo(0L)).toChar(), 1056 - TextUtils.indexOf("", "", 0), 30 - TextUtils.lastIndexOf("", '0', 0), result)
                (result[0] as String).intern()
            }),

            PairFactory.create(R.string.FaceTec_retry_your_image_label, layout?.retryYourImageLabel() ?: run {
                val result = arrayOf<Any?>(null)
                decodeString(KeyEvent.normalizeMetaState(0).toChar(), 1087 - (ViewConfiguration.getTouchSlop() shr 8), AudioTrack.getMaxVolume().compareTo(0.0f) + 9, result)
                (result[0] as String).intern()
            }),

            PairFactory.create(R.string.FaceTec_retry_ideal_image_label, layout?.retryIdealImageLabel() ?: run {
                val result = arrayOf<Any?>(null)
                // The start is 1097 because complexToFraction of 0 is 0, so compareTo gives 0.
                // With length 10 this segment ends at index 1107, the size of encodedChars.
                decodeString(KeyEvent.getDeadChar(0, 0).toChar(), TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f) + 1097, 10 - TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f), result)
                (result[0] as String).intern()
            })
        )
        // Spreads the pair array as varargs into MapBuilder.build and returns its result.
        return MapBuilder.build(*texts)
    }

    // Decodes n2 characters of the encoded table, starting at index str, into objArray[0].
    private fun  decodeString(n: Char, str: Int, n2: Int, objArray: Array<Any?>) {
        // counter is a mutable holder passed to the reflective step method. In both loops that
        // call is the only thing that advances counter.index, so each loop ends only when the call
        // raises it to n2. The caller must keep str + n2 within encodedChars, or the table read
        // throws ArrayIndexOutOfBoundsException.
        val counter = IndexHolder()
        // One Long per output char. An n2 of 0 skips both loops and yields an empty string.
        val nList = LongArray(n2)
        counter.index = 0

        while (counter.index < n2) {
            // cursorStep stays 1, so cursor gets (1 + 51) % 128 = 52 on each pass.
            cursor = (cursorStep + 51) % 128
            // slot is the offset within this segment, read before the step call moves
            // counter.index on.
            val slot = counter.index
            val encoded = encodedChars[str + counter.index]
            val mixed = try {
                // Each reflective method is looked up once and kept in ReflectionCache.methodCache
                // under a fixed integer key. The class load and name decode happen only on a cache
                // miss, and later calls reuse the cached Method.
                var method = ReflectionCache.methodCache.get(-1954120275)
                if (method == null) {
                    val type = ReflectionCache.loadClass(KeyEvent.getModifierMetaStateMask().toByte() + 413,
                            (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 44) as Class<*>
                    val zero: Byte = 0
                    val minusOne = (zero - 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    // Builds the one-character method name into name[0]. Base 0 here, versus 1 for
                    // the counter step, gives a different name.
                    decodeMethodName(zero, minusOne, (minusOne + 1).toByte().toShort(), name)
                    // getMethod finds a public method with one int parameter. invoke is called
                    // with a null receiver, so that method has to be static.
                    method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache.put(-1954120275, method)
                }
                (method as Method).invoke(null, encoded.code) as Long
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions from the target in InvocationTargetException.
                // Rethrowing the cause surfaces the target's own exception, while failures without
                // a cause, such as a missing method, are rethrown as they are.
                throw e.cause ?: e
            }
            // position is the offset inside the segment (0 to n2 - 1), not str + index. It is
            // passed with the seed and the key char.
            val position = counter.index.toLong()
            val seed = keySeed
            // Second step: combines the first step's Long with position, keySeed and the key char
            // n chosen in buildStrings, giving the Long stored for this slot.
            val decoded = try {
                var method = ReflectionCache.methodCache.get(472202916)
                if (method == null) {
                    method = (ReflectionCache.loadClass(ExpandableListView.getPackedPositionType(0L) + 186,
                            (1 - Process.getElapsedCpuTime().compareTo(0L)).toChar(),
                            38 - Gravity.getAbsoluteGravity(0, 0)) as Class<*>)
                            .getMethod("", Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                                    Long::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache.put(472202916, method)
                }
                (method as Method).invoke(null, mixed, position, seed, n.code) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            nList[slot] = decoded
            // Advances the counter.
            try {
                // This cache key is shared with the second loop, so the lookup below runs at most
                // once, on the first pass of the first loop.
                var method = ReflectionCache.methodCache.get(-1691766329)
                if (method == null) {
                    val type = ReflectionCache.loadClass(KeyEvent.getDeadChar(0, 0) + 1425,
                            (ExpandableListView.getPackedPositionGroup(0L) + 41065).toChar(),
                            102 - AndroidCharacter.getMirror('0').code) as Class<*>
                    val zero: Byte = 0
                    val minusOne = (zero - 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    // (-minusOne) is 1, so the base differs from the first lookup's 0.
                    decodeMethodName(zero, minusOne, (-minusOne).toByte().toShort(), name)
                    // The step method takes two Object parameters, and counter is passed for both.
                    method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    ReflectionCache.methodCache.put(-1691766329, method)
                }
                (method as Method).invoke(null, counter, counter)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Second pass: narrows each Long to a char. toInt() then toChar() keeps the low 16 bits,
        // so 65601 becomes the char with code 65.
        val nArray = CharArray(n2)
        // The reset is required because the first loop left counter.index at n2; without it this
        // loop would not run.
        counter.index = 0

        while (counter.index < n2) {
            nArray[counter.index] = nList[counter.index].toInt().toChar()
            // Advances the counter.
            try {
                var method = ReflectionCache.methodCache.get(-1691766329)
                if (method == null) {
                    // On a cache hit, which is the case once the first loop has run, this lookup
                    // is skipped.
                    val type = ReflectionCache.loadClass(1425 - (ViewConfiguration.getEdgeSlop() shr 16),
                            (ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 41066).toChar(),
                            54 - (ViewConfiguration.getJumpTapTimeout() shr 16)) as Class<*>
                    val zero: Byte = 0
                    val minusOne = (zero - 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeMethodName(zero, minusOne, (-minusOne).toByte().toShort(), name)
                    method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    ReflectionCache.methodCache.put(-1691766329, method)
                }
                (method as Method).invoke(null, counter, counter)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // cursor gets (1 + 27) % 128 = 28.
            cursor = (cursorStep + 27) % 128
        }
        // Returns the result through the out-parameter. buildStrings casts it to String and
        // interns it.
        objArray[0] = String(nArray)
    }

    private fun  initEncodedBytes() {
        // Empty but non-null. Its only reader, decodeMethodName, is called with lengthKey 0, which
        // returns before any byte is read.
        encodedBytes  = ByteArray(0)
        dataOffset  = 37
    }

    private fun  initEncodedChars() {
        val nArray: CharArray
        // 1107 * 2 / 2 is 1107 chars, one per table slot.
        nArray = CharArray(1107 * 2 / 2)
        // asCharBuffer views the bytes as two-byte big-endian chars, the ByteBuffer default order.
        // get asks for 1107 chars and throws BufferUnderflowException if fewer remain.
        ByteBuffer.wrap("".toByteArray(Charsets.ISO_8859_1)).asCharBuffer().get(nArray, 0, 1107)
        encodedChars = nArray
        // Seed handed to every per-character decode step in decodeString.
        keySeed = 3762833903253337601
    }

    // Decodes a short method name from encodedBytes into result[0].
    private fun decodeMethodName(lengthKey: Byte, position: Byte, base: Short, result: Array<Any?>) {
        // span is 2 * lengthKey. out holds 1 - span bytes, and the loop stops after writing index
        // -span, so lengthKey must be 0 or negative. A lengthKey of 0 gives one byte and -1 gives
        // three; a positive value gives an array size below 1 and fails.
        val span = lengthKey * 2
        val source = encodedBytes
        // The first output byte is base * 3 + 99 truncated to a byte. Each later byte subtracts
        // the next source byte from this running value.
        var value = base * 3 + 99
        // pos starts at position + 4 and is incremented before each read, so with position -1 the
        // first source byte read would be index 4.
        var pos = position + 4
        val out = ByteArray(1 - span)
        var written: Int
        // A null source shifts the starting value by -pos. After init encodedBytes is non-null, so
        // the callers here take the else branch.
        if (source == null) {
            written = 0
            value = -pos + value
        } else {
            written = 0
        }
        while (true) {
            out[written] = value.toByte()
            pos++
            val next = written + 1
            // The exit test comes before any source read, so a one-byte name, from lengthKey 0,
            // never indexes source.
            if (written == 0 - span) {
                // Each byte is masked to 0..255 and mapped to the char with that code, which is a
                // Latin-1 reading of the bytes.
                result[0] = String(CharArray(out.size) { (out[it].toInt() and 0xFF).toChar() })
                return
            }
            // Reached only when more than one byte is requested.
            val delta = source!![pos]
            written = next
            // The value keeps decreasing by each delta; for example, a value of 100 and a delta of
            // 3 give 97 for the next byte.
            value = -delta + value
        }
    }
}
