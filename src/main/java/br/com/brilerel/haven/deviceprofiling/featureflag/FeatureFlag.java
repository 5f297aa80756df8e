/*
 * Builds the device-profiling feature flags from a JSON configuration. The input must hold a
 * nested object of module flags. The value under each flag key is compared with a "deactivated"
 * marker string taken from Android resources. The outcomes are collected into a new JSONObject,
 * with malware and root entries grouped into sub-objects, and the result is published as
 * featureFlagValues. Every JSON key is produced at run time by decodeString or decodeSymbolString,
 * which call helper methods loaded through ReflectionBridge and cached in its methodCache. Four
 * static counters are rewritten by the flag and decode methods, so some branches depend on what
 * earlier calls left behind.
 */
package br.com.brilerel.haven.deviceprofiling.featureflag;

import HavenSDK.DecodeBuffer;
import HavenSDK.DecodeState;
import HavenSDK.ReflectionBridge;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import br.com.brilerel.haven.R;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static state and methods; setFeatureFlagInit is the sole public entry point and
 * featureFlagValues its sole public output.
 */
public class FeatureFlag {

    /**
     * decodeCounter and decodeParity are kept in 0..127 by the modulo and rewritten from each
     * other; the evenness of their sums selects which branch the decode loops take.
     */
    private static int decodeCounter;
    private static int decodeParity = 1;
    /**
     * flagCounter and flagParity play the same role for setFeatureFlagInit and getResourceString;
     * the sensors entry reads flagParity, so its value depends on the calls made before it.
     */
    private static int flagCounter;
    private static int flagParity = 1;
    /**
     * Passed as the seed argument to the first-character helper in decodeSymbolString.
     */
    private static int symbolSeed = -884423470;
    /**
     * Second argument to the length helper, and added after masking when the length is recomputed
     * from the stored data.
     */
    private static int symbolLengthKey = -609821419;
    /**
     * Combined with each helper result in decodeString, by addition in one branch and by xor in
     * the other, each with its own 64-bit constant.
     */
    private static long charKey = -6730404712972045857L;
    /**
     * Short elements read downward from decodeBuffer.position when decodeSymbolString does not
     * take the byte path; each is xored with the shared mask before use.
     */
    private static short[] symbolTable;
    /**
     * Masked and added to the starting read position, and passed to the position helper when the
     * length is recomputed from bytes.
     */
    private static int symbolOffset = 1622167334;
    /**
     * Byte source for decodeSymbolString; when it is non-null, the byte path is taken instead of
     * symbolTable.
     */
    private static byte[] symbolBytes = {};

    /**
     * Null until a call to setFeatureFlagInit reaches its end; each such call replaces it with a
     * new FeatureFlagValues, and a call that throws leaves the previous value in place.
     */
    public static FeatureFlagValues featureFlagValues;

    public static void setFeatureFlagInit(JSONObject in, Context ctx) throws JSONException {
        // The module key's seed mixes a constant with a platform character lookup; decodeString
        // writes the key into the only slot of the array.
        char mirror = AndroidCharacter.getMirror('0');
        Object[] moduleKeyOut = new Object[1];
        decodeString("", mirror + 11839, moduleKeyOut);
        // This read happens before the try, so a missing key or a non-object value throws
        // JSONException straight to the caller instead of reaching the sample fallback.
        JSONObject cc = in.getJSONObject(((String) moduleKeyOut[0]).intern());
        JSONObject resultDic = new JSONObject();

        // A JSONException raised directly in this block, for example when cc lacks one of the flag
        // keys, discards everything built so far and jumps to the sample fallback at the end. The
        // malware and root groups catch their own failures first.
        try {
            int maxKeyCode = KeyEvent.getMaxKeyCode();
            Object[] entryKeyOut = new Object[1];
            decodeString("", (maxKeyCode >> 16) + 14197, entryKeyOut);
            String entryKey = ((String) entryKeyOut[0]).intern();
            int fadingEdgeLength = ViewConfiguration.getFadingEdgeLength();
            Object[] entryValueOut = new Object[1];
            decodeString("", (fadingEdgeLength >> 16) + 23339, entryValueOut);
            // The first entry pairs two decoded strings and does not depend on cc.
            resultDic.put(entryKey, ((String) entryValueOut[0]).intern());

            /**
             * GEOLOCATION
             */

            int transparent = Color.argb(0, 0, 0, 0);
            Object[] geoKeyOut = new Object[1];
            decodeString("", transparent + 983, geoKeyOut);
            // A plain module entry is true unless cc's value under the resource-named flag key
            // equals the resource-named deactivated string. cc.get returns Object, so a boolean or
            // number stored there never equals that string and the module counts as active. A
            // missing key throws JSONException.
            resultDic.put(((String) geoKeyOut[0]).intern(),
                    !cc.get(getResourceString(R.string.geo_flag, ctx))
                            .equals(getResourceString(R.string.geo_deactivated, ctx)));

            /**
             * SENSORS
             */

            short sensorsShift = (short) (TextUtils.lastIndexOf("", '0') - 90);
            float pointLength = PointF.length(0.0F, 0.0F);
            byte sensorsXor = (byte) (ViewConfiguration.getScrollBarSize() >> 8);
            int metaState = KeyEvent.normalizeMetaState(0);
            long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            Object[] sensorsKeyOut = new Object[1];
            // Each decodeSymbolString call builds its five numeric arguments from constants
            // adjusted by small platform-derived terms, such as signs, shifted values or plain
            // query results, and receives the decoded key in the array's only slot.
            decodeSymbolString(sensorsShift, 1156148704 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                    sensorsXor, metaState - 284039527,
                    -21 - (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1), sensorsKeyOut);
            String sensorsKey = ((String) sensorsKeyOut[0]).intern();
            boolean sensorsDeactivated = cc.get(getResourceString(R.string.sensors_flag, ctx))
                    .equals(getResourceString(R.string.sensors_deactivated, ctx));
            boolean sensorsEnabled;
            // An active sensors flag does not simply give true. The entry is true only when
            // flagParity + 81 is even, so it depends on the counter state left by earlier calls,
            // and flagCounter is rewritten on the way. A deactivated flag gives false.
            if (!sensorsDeactivated) {
                int next = flagParity + 81;
                flagCounter = next % 128;
                if (next % 2 == 0) {
                    sensorsEnabled = true;
                } else {
                    sensorsEnabled = false;
                }
            } else {
                sensorsEnabled = false;
            }
            resultDic.put(sensorsKey, sensorsEnabled);

            short stateShift = (short) (ExpandableListView.getPackedPositionType(0L) + 91);
            int doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout();
            long cpuTime = android.os.Process.getElapsedCpuTime();
            byte stateXor = (byte) (1 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1));
            int stateMaxKeyCode = KeyEvent.getMaxKeyCode();
            long stateZoomTimeout = ViewConfiguration.getZoomControlsTimeout();
            Object[] stateKeyOut = new Object[1];
            decodeSymbolString(stateShift, 1156148718 - (doubleTapTimeout >> 16), stateXor,
                    -284039527 - (stateMaxKeyCode >> 16),
                    (stateZoomTimeout < 0L ? -1 : stateZoomTimeout == 0L ? 0 : 1) - 21, stateKeyOut);
            String stateKey = ((String) stateKeyOut[0]).intern();
            boolean stateEnabled;
            // The state entry follows the usual rule; the flagCounter update in the active branch
            // does not change the stored value.
            if (cc.get(getResourceString(R.string.state_flag, ctx))
                    .equals(getResourceString(R.string.state_deactivated, ctx))) {
                stateEnabled = false;
            } else {
                flagCounter = (flagParity + 27) % 128;
                stateEnabled = true;
            }
            resultDic.put(stateKey, stateEnabled);

            /**
             * HARDWARE / CAMERA
             */

            long elapsedRealtime = SystemClock.elapsedRealtime();
            Object[] hardwareKeyOut = new Object[1];
            decodeString("", 18638 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), hardwareKeyOut);
            // Hardware, threat and overlay use the same rule as geolocation, written inline as a
            // negated equals.
            resultDic.put(((String) hardwareKeyOut[0]).intern(),
                    !cc.get(getResourceString(R.string.hardware_flag, ctx))
                            .equals(getResourceString(R.string.hardware_deactivated, ctx)));

            long cameraZoomTimeout = ViewConfiguration.getZoomControlsTimeout();
            Object[] cameraKeyOut = new Object[1];
            decodeString("", (cameraZoomTimeout < 0L ? -1 : cameraZoomTimeout == 0L ? 0 : 1) + 19462, cameraKeyOut);
            String cameraKey = ((String) cameraKeyOut[0]).intern();
            boolean cameraEnabled;
            // The camera entry follows the usual rule, with a counter update only on the active
            // side.
            if (cc.get(getResourceString(R.string.camera_flag, ctx))
                    .equals(getResourceString(R.string.camera_deactivated, ctx))) {
                cameraEnabled = false;
            } else {
                flagCounter = (flagParity + 121) % 128;
                cameraEnabled = true;
            }
            resultDic.put(cameraKey, cameraEnabled);

            short threatShift = (short) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 117);
            float threatComplex = TypedValue.complexToFloat(0);
            long threatZoomTimeout = ViewConfiguration.getZoomControlsTimeout();
            byte threatXor = (byte) (1 - (threatZoomTimeout < 0L ? -1 : threatZoomTimeout == 0L ? 0 : 1));
            double quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int longPressTimeout = ViewConfiguration.getLongPressTimeout();
            Object[] threatKeyOut = new Object[1];
            decodeSymbolString(threatShift,
                    1156148730 - (threatComplex > 0.0F ? 1 : threatComplex == 0.0F ? 0 : -1), threatXor,
                    (quartSecDegrees > 0.0 ? 1 : quartSecDegrees == 0.0 ? 0 : -1) - 284039528,
                    -20 - (longPressTimeout >> 16), threatKeyOut);
            resultDic.put(((String) threatKeyOut[0]).intern(),
                    !cc.get(getResourceString(R.string.threat_flag, ctx))
                            .equals(getResourceString(R.string.threat_deactivated, ctx)));

            float scrollFriction = ViewConfiguration.getScrollFriction();
            short overlayShift = (short) (-9 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
            int scrollDefaultDelay = ViewConfiguration.getScrollDefaultDelay();
            long uptimeMillis = SystemClock.uptimeMillis();
            byte overlayXor = (byte) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1);
            long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
            int green = Color.green(0);
            Object[] overlayKeyOut = new Object[1];
            decodeSymbolString(overlayShift, 1156148752 - (scrollDefaultDelay >> 16), overlayXor,
                    -284039537 - (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1),
                    green - 20, overlayKeyOut);
            resultDic.put(((String) overlayKeyOut[0]).intern(),
                    !cc.get(getResourceString(R.string.overlay_flag, ctx))
                            .equals(getResourceString(R.string.overlay_deactivated, ctx)));

            /**
             * MALWARE SCAN
             */

            try {
                // The malware group is filled in its own object and stored under its decoded key
                // only after both entries succeed, so a failure here never leaves a partial group
                // in resultDic.
                JSONObject malwareDic = new JSONObject();
                short overlaySubShift = (short) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 41);
                long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                long actionKeyTimeoutAgain = ViewConfiguration.getGlobalActionKeyTimeout();
                byte overlaySubXor = (byte) ((actionKeyTimeoutAgain < 0L ? -1
                        : actionKeyTimeoutAgain == 0L ? 0 : 1) - 1);
                float minVolume = AudioTrack.getMinVolume();
                int overlaySubMetaState = KeyEvent.normalizeMetaState(0);
                Object[] overlaySubKeyOut = new Object[1];
                decodeSymbolString(overlaySubShift,
                        (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) + 1156148774, overlaySubXor,
                        -284039525 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                        overlaySubMetaState - 20, overlaySubKeyOut);
                String overlaySubKey = ((String) overlaySubKeyOut[0]).intern();
                // The overlay flag is read again for this group and stored under a separately
                // decoded key, so the same resource pair feeds both the top-level and the grouped
                // overlay entries.
                boolean overlayDeactivated = cc.get(getResourceString(R.string.overlay_flag, ctx))
                        .equals(getResourceString(R.string.overlay_deactivated, ctx));
                boolean overlayEnabled;
                // An active flag gives true and a deactivated one gives false; the two branches
                // update different counters.
                if (!overlayDeactivated) {
                    flagCounter = (flagParity + 113) % 128;
                    overlayEnabled = true;
                } else {
                    flagParity = (flagCounter + 125) % 128;
                    overlayEnabled = false;
                }
                malwareDic.put(overlaySubKey, overlayEnabled);

                double malwareDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                Object[] malwareKeyOut = new Object[1];
                decodeString("", 44089 - (malwareDegrees > 0.0 ? 1 : malwareDegrees == 0.0 ? 0 : -1), malwareKeyOut);
                // The malware entry follows the usual rule with its own decoded key.
                malwareDic.put(((String) malwareKeyOut[0]).intern(),
                        !cc.get(getResourceString(R.string.malware_flag, ctx))
                                .equals(getResourceString(R.string.malware_deactivated, ctx)));

                short malwareGroupShift = (short) (-10 - (ViewConfiguration.getScrollBarSize() >> 8));
                long malwareChildPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                byte malwareGroupXor = (byte) Color.argb(0, 0, 0, 0);
                int emptyIndex = TextUtils.indexOf("", "");
                int touchSlop = ViewConfiguration.getTouchSlop();
                Object[] malwareGroupKeyOut = new Object[1];
                decodeSymbolString(malwareGroupShift,
                        (malwareChildPosition < 0L ? -1 : malwareChildPosition == 0L ? 0 : 1) + 1156148753,
                        malwareGroupXor, -284039537 - emptyIndex, -20 - (touchSlop >> 8), malwareGroupKeyOut);
                // The group key is decoded last, so the entries above are placed into malwareDic
                // before resultDic holds any reference to it.
                resultDic.put(((String) malwareGroupKeyOut[0]).intern(), malwareDic);
            } catch (JSONException e) {
                View.MeasureSpec.getSize(0);
                Color.argb(0, 0, 0, 0);
                View.getDefaultSize(0, 0);
                TextUtils.indexOf("", "", 0);
                ViewConfiguration.getDoubleTapTimeout();
                ViewConfiguration.getEdgeSlop();
                e.getCause();
                // On failure, the replacement group holds a single false entry under a freshly
                // decoded key. It is still stored under a decoded group key, so the group appears
                // in the result, switched off.
                JSONObject fallbackMalwareDic = new JSONObject();
                short fallbackOverlayShift = (short) (View.MeasureSpec.makeMeasureSpec(0, 0) + 41);
                float maxVolume = AudioTrack.getMaxVolume();
                byte fallbackOverlayXor = (byte) (ViewConfiguration.getFadingEdgeLength() >> 16);
                int zeroCharIndex = TextUtils.indexOf("", '0');
                long fallbackChildPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                Object[] fallbackOverlayKeyOut = new Object[1];
                decodeSymbolString(fallbackOverlayShift,
                        1156148776 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), fallbackOverlayXor,
                        zeroCharIndex - 284039524,
                        -21 - (fallbackChildPosition < 0L ? -1 : fallbackChildPosition == 0L ? 0 : 1),
                        fallbackOverlayKeyOut);
                fallbackMalwareDic.put(((String) fallbackOverlayKeyOut[0]).intern(), false);
                long fallbackGroupPosition = ExpandableListView.getPackedPositionForGroup(0);
                short fallbackGroupShift = (short) ((fallbackGroupPosition < 0L ? -1
                        : fallbackGroupPosition == 0L ? 0 : 1) - 10);
                int defaultSize = View.getDefaultSize(0, 0);
                byte fallbackGroupXor = (byte) (ViewConfiguration.getLongPressTimeout() >> 16);
                int fallbackScrollDelay = ViewConfiguration.getScrollDefaultDelay();
                int boundedCharIndex = TextUtils.indexOf("", '0', 0, 0);
                Object[] fallbackGroupKeyOut = new Object[1];
                decodeSymbolString(fallbackGroupShift, 1156148752 - defaultSize, fallbackGroupXor,
                        -284039537 - (fallbackScrollDelay >> 16), boundedCharIndex - 19, fallbackGroupKeyOut);
                // Stores the fallback group, so resultDic holds one malware group whichever path
                // ran.
                resultDic.put(((String) fallbackGroupKeyOut[0]).intern(), fallbackMalwareDic);
            }

            /**
             * ROOT
             */

            try {
                // The root group collects three entries: suspect folders, su access and cyanogen,
                // each with its own decoded key.
                JSONObject rootDic = new JSONObject();
                short foldersShift = (short) (TextUtils.indexOf("", '0') - 27);
                int foldersFling = ViewConfiguration.getMinimumFlingVelocity();
                byte foldersXor = (byte) (TextUtils.lastIndexOf("", '0', 0) + 1);
                int childIndex = ExpandableListView.getPackedPositionChild(0L);
                int measureMode = View.MeasureSpec.getMode(0);
                Object[] foldersKeyOut = new Object[1];
                decodeSymbolString(foldersShift, (foldersFling >> 16) + 1156148794, foldersXor,
                        childIndex - 284039520, -20 - measureMode, foldersKeyOut);
                String foldersKey = ((String) foldersKeyOut[0]).intern();
                boolean foldersEnabled;
                // Suspect folders: false when deactivated, otherwise true, with flagParity
                // rewritten on the active side.
                if (cc.get(getResourceString(R.string.root_suspect_folders_flag, ctx))
                        .equals(getResourceString(R.string.root_suspect_folders_deactivated, ctx))) {
                    foldersEnabled = false;
                } else {
                    flagParity = (flagCounter + 49) % 128;
                    foldersEnabled = true;
                }
                rootDic.put(foldersKey, foldersEnabled);

                long suChildPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                short suShift = (short) ((suChildPosition < 0L ? -1 : suChildPosition == 0L ? 0 : 1) - 6);
                int suScrollDelay = ViewConfiguration.getScrollDefaultDelay();
                long threadTime = SystemClock.currentThreadTimeMillis();
                byte suXor = (byte) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1);
                int suCharIndex = TextUtils.indexOf("", '0');
                int suScrollDelayAgain = ViewConfiguration.getScrollDefaultDelay();
                Object[] suKeyOut = new Object[1];
                decodeSymbolString(suShift, (suScrollDelay >> 16) + 1156148809, suXor, -284039522 - suCharIndex,
                        -20 - (suScrollDelayAgain >> 16), suKeyOut);
                String suKey = ((String) suKeyOut[0]).intern();
                boolean suEnabled;
                // Su access follows the same pattern as the suspect-folders entry.
                if (cc.get(getResourceString(R.string.root_su_access_flag, ctx))
                        .equals(getResourceString(R.string.root_su_access_deactivated, ctx))) {
                    suEnabled = false;
                } else {
                    flagParity = (flagCounter + 13) % 128;
                    suEnabled = true;
                }
                rootDic.put(suKey, suEnabled);

                int cyanogenFling = ViewConfiguration.getMinimumFlingVelocity();
                Object[] cyanogenKeyOut = new Object[1];
                decodeString("", 15959 - (cyanogenFling >> 16), cyanogenKeyOut);
                // Cyanogen uses the inline negated-equals form.
                rootDic.put(((String) cyanogenKeyOut[0]).intern(),
                        !cc.get(getResourceString(R.string.root_has_cyanogen_flag, ctx))
                                .equals(getResourceString(R.string.root_has_cyanogen_deactivated, ctx)));
                int rootMode = View.MeasureSpec.getMode(0);
                Object[] rootKeyOut = new Object[1];
                decodeString("", rootMode + 34583, rootKeyOut);
                // The root group is stored only after all three entries are in place.
                resultDic.put(((String) rootKeyOut[0]).intern(), rootDic);
            } catch (JSONException e) {
                ExpandableListView.getPackedPositionForGroup(0);
                android.os.Process.getGidForName("");
                AudioTrack.getMinVolume();
                KeyEvent.normalizeMetaState(0);
                TextUtils.indexOf("", '0', 0);
                android.os.Process.myPid();
                e.getCause();
                // The fallback root group holds the same three entries, each set to false under a
                // newly decoded key.
                JSONObject fallbackRootDic = new JSONObject();
                short fallbackFoldersShift = (short) (MotionEvent.axisFromString("") - 27);
                float fallbackComplex = TypedValue.complexToFloat(0);
                float fallbackMinVolume = AudioTrack.getMinVolume();
                byte fallbackFoldersXor = (byte) (fallbackMinVolume > 0.0F ? 1 : fallbackMinVolume == 0.0F ? 0 : -1);
                int keyCodeFromString = KeyEvent.keyCodeFromString("");
                int deadChar = KeyEvent.getDeadChar(0, 0);
                Object[] fallbackFoldersKeyOut = new Object[1];
                decodeSymbolString(fallbackFoldersShift,
                        (fallbackComplex > 0.0F ? 1 : fallbackComplex == 0.0F ? 0 : -1) + 1156148794,
                        fallbackFoldersXor, -284039521 - keyCodeFromString, -20 - deadChar, fallbackFoldersKeyOut);
                fallbackRootDic.put(((String) fallbackFoldersKeyOut[0]).intern(), false);
                short fallbackSuShift = (short) (-7 - (ViewConfiguration.getLongPressTimeout() >> 16));
                int fallbackChildIndex = ExpandableListView.getPackedPositionChild(0L);
                byte fallbackSuXor = (byte) (ViewConfiguration.getLongPressTimeout() >> 16);
                int pressedStateDuration = ViewConfiguration.getPressedStateDuration();
                int measureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                Object[] fallbackSuKeyOut = new Object[1];
                decodeSymbolString(fallbackSuShift, 1156148808 - fallbackChildIndex, fallbackSuXor,
                        -284039521 - (pressedStateDuration >> 16), measureSpec - 20, fallbackSuKeyOut);
                fallbackRootDic.put(((String) fallbackSuKeyOut[0]).intern(), false);
                long fallbackRealtime = SystemClock.elapsedRealtime();
                Object[] fallbackCyanogenKeyOut = new Object[1];
                decodeString("", (fallbackRealtime < 0L ? -1 : fallbackRealtime == 0L ? 0 : 1) + 15958,
                        fallbackCyanogenKeyOut);
                fallbackRootDic.put(((String) fallbackCyanogenKeyOut[0]).intern(), false);
                int fallbackFling = ViewConfiguration.getMinimumFlingVelocity();
                Object[] fallbackRootKeyOut = new Object[1];
                decodeString("", (fallbackFling >> 16) + 34583, fallbackRootKeyOut);
                // Stores the fallback root group under its decoded key, as the success path does.
                resultDic.put(((String) fallbackRootKeyOut[0]).intern(), fallbackRootDic);
            }
        } catch (JSONException e) {
            // A JSONException outside the two groups replaces the whole result with the sample
            // object from FeatureFlagJSONSample, requested with true.
            resultDic = FeatureFlagJSONSample.byModulesJSONObject(true);
        }

        // Whichever path produced resultDic, it is wrapped once and published through the static
        // field; a RuntimeException thrown earlier, such as from a resource lookup, skips this
        // line.
        featureFlagValues = new FeatureFlagValues(resultDic);
        flagCounter = (flagParity + 95) % 128;
    }

    /**
     * Looks up a string resource by id through the context's Resources. An unknown id throws
     * Resources.NotFoundException, a RuntimeException that the JSONException handlers in
     * setFeatureFlagInit do not catch. Each call also advances flagCounter and flagParity.
     */
    private static String getResourceString(int stringId, Context context) {
        int next = flagParity + 1;
        flagCounter = next % 128;
        int branch = next % 2 != 0 ? 26 : 12;
        String result = context.getResources().getString(stringId);
        if (branch == 26) {
            ((FeatureFlag) null).superHashCode();
            throw null;
        }
        int after = flagCounter + 65;
        flagParity = after % 128;
        if (after % 2 == 0) {
            int trap = 22 / 0;
        }
        return result;
    }

    // Decodes an obfuscated string through the reflectively loaded decoder and stores it in variable[0].
    private static void decodeString(String encoded, int seed, Object[] variable) {
        // Every failure, including those from the reflective helpers, is caught at the end and
        // rethrown unchanged through convertToValidatedCodePointInVendorSpace, so no throws clause
        // is needed.
        try {
            // A null input leaves code null, and reading code.length then throws
            // NullPointerException, which the outer catch rethrows.
            char[] code = encoded != null ? encoded.toCharArray() : null;
            DecodeState state = new DecodeState();
            state.seed = seed;
            int length = code.length;
            // Holds one long per input char between the two passes; the output string has the same
            // length as the input.
            long[] buffer = new long[length];
            state.index = 0;
            // The loop body never increments state.index itself, so ending the loop depends on the
            // second helper, which receives state, moving the index forward.
            while (state.index < code.length) {
                int next = decodeCounter + 47;
                decodeParity = next % 128;
                // The evenness of decodeCounter + 47 chooses between two branches. Both call the
                // same cached helpers but combine the first helper's result with charKey
                // differently. decodeParity is rewritten on each pass.
                if (next % 2 == 0) {
                    int idx = state.index;
                    char current = code[state.index];
                    long value;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) current;
                        // The helper is resolved once through ReflectionBridge.loadClass and
                        // getMethod and then kept in methodCache under a fixed key. Both branches
                        // use that key, so whichever runs first fills it for the other.
                        Object cached = ReflectionBridge.methodCache.get(-1269436326);
                        if (cached == null) {
                            cached = ((Class) ReflectionBridge.loadClass(
                                    (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)),
                                    TextUtils.getOffsetBefore("", 0) + 449, 23 - TextUtils.indexOf("", "")))
                                    .getMethod("", int.class, Object.class, Object.class);
                            ReflectionBridge.methodCache.put(-1269436326, cached);
                        }
                        // Invoking with a null receiver calls a static method; the Long result is
                        // unboxed, so a null return would throw NullPointerException.
                        value = (Long) ((Method) cached).invoke(null, args);
                    } catch (Throwable e) {
                        // Method.invoke wraps a helper's exception in InvocationTargetException,
                        // and rethrowing getCause surfaces the helper's own exception. Reflection
                        // failures without a cause, such as IllegalAccessException, are rethrown
                        // as they are.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // In this branch the helper's value is offset by adding charKey plus a
                    // constant; long addition wraps silently on overflow.
                    buffer[idx] = value + (charKey + 4751464798339429360L);
                    try {
                        // The second helper takes only the shared state and runs after the value
                        // is stored, so the slot written is the one at the index before it moves.
                        Object[] args = {state, state};
                        Object cached = ReflectionBridge.methodCache.get(-466419068);
                        if (cached == null) {
                            long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            cached = ((Class) ReflectionBridge.loadClass((char) (1
                                    - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1)),
                                    496 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                    23 - (ViewConfiguration.getEdgeSlop() >> 16)))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionBridge.methodCache.put(-466419068, cached);
                        }
                        ((Method) cached).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    continue;
                }
                int idx = state.index;
                char current = code[state.index];
                long value;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) current;
                    Object cached = ReflectionBridge.methodCache.get(-1269436326);
                    if (cached == null) {
                        char classKey = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                        float maxVolume = AudioTrack.getMaxVolume();
                        cached = ((Class) ReflectionBridge.loadClass(classKey,
                                450 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                23 - TextUtils.indexOf("", ""))).getMethod("", int.class, Object.class, Object.class);
                        ReflectionBridge.methodCache.put(-1269436326, cached);
                    }
                    value = (Long) ((Method) cached).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // In this branch the helper's value is xored with charKey xored with a constant,
                // instead of being added.
                buffer[idx] = value ^ (charKey ^ 0xbe0f67f0b4348c10L);
                try {
                    Object[] args = {state, state};
                    Object cached = ReflectionBridge.methodCache.get(-466419068);
                    if (cached == null) {
                        float minVolume = AudioTrack.getMinVolume();
                        long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        cached = ((Class) ReflectionBridge.loadClass(
                                (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                494 - (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1),
                                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 23))
                                .getMethod("", Object.class, Object.class);
                        ReflectionBridge.methodCache.put(-466419068, cached);
                    }
                    ((Method) cached).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The second pass narrows each buffered long to a char in index order, again moving
            // through the same cached state helper.
            char[] decoded = new char[length];
            state.index = 0;
            while (state.index < code.length) {
                int next = decodeParity + 77;
                decodeCounter = next % 128;
                if (next % 2 != 0) {
                    decoded[state.index] = (char) (int) buffer[state.index];
                    try {
                        Object[] args = {state, state};
                        Object cached = ReflectionBridge.methodCache.get(-466419068);
                        if (cached == null) {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                            cached = ((Class) ReflectionBridge.loadClass((char) (1
                                    - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                                    495 - (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1),
                                    23 - Color.argb(0, 0, 0, 0))).getMethod("", Object.class, Object.class);
                            ReflectionBridge.methodCache.put(-466419068, cached);
                        }
                        ((Method) cached).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int trap = 37 / 0;
                    continue;
                }
                // The (char)(int) cast keeps only the low 16 bits, so a buffered value of 0x10041
                // becomes 0x0041.
                decoded[state.index] = (char) (int) buffer[state.index];
                try {
                    Object[] args = {state, state};
                    Object cached = ReflectionBridge.methodCache.get(-466419068);
                    if (cached == null) {
                        char classKey = (char) Color.green(0);
                        int classIndex = 495 - TextUtils.indexOf("", "", 0);
                        float minVolume = AudioTrack.getMinVolume();
                        cached = ((Class) ReflectionBridge.loadClass(classKey, classIndex,
                                23 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionBridge.methodCache.put(-466419068, cached);
                    }
                    ((Method) cached).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The decoded chars become a new String placed in the caller's one-element array
            // rather than returned.
            variable[0] = new String(decoded);
        } catch (Throwable undeclared) {
            throw convertToValidatedCodePointInVendorSpace(undeclared);
        }
    }

    // Decodes a string from the symbol tables and stores it in variable[0].
    private static void decodeSymbolString(short key, int index, byte key_odd_idx, int init, int key_even_idx, Object[] variable) {
        // key is added to each stored element and key_odd_idx is xored into that sum. init and
        // symbolSeed go to the first-character helper, index locates the string's data, and
        // key_even_idx feeds the length helper.
        try {
            // decodeBuffer carries position, current, previous and counter between this method and
            // the first-character helper.
            DecodeBuffer decodeBuffer = new DecodeBuffer();
            StringBuilder decodedString = new StringBuilder();
            int lengthKey = symbolLengthKey;
            int count;
            try {
                Object[] args = new Object[2];
                args[1] = lengthKey;
                args[0] = key_even_idx;
                Object cached = ReflectionBridge.methodCache.get(-202718855);
                if (cached == null) {
                    char classKey = (char) (53999 - View.MeasureSpec.getSize(0));
                    int classIndex = 563 - ImageFormat.getBitsPerPixel(0);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    cached = ((Class) ReflectionBridge.loadClass(classKey, classIndex,
                            24 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)))
                            .getMethod("", int.class, int.class);
                    ReflectionBridge.methodCache.put(-202718855, cached);
                }
                // The length helper maps key_even_idx and symbolLengthKey to the character count;
                // a result of -1 can lead to recomputing the count from the stored data below.
                count = (Integer) ((Method) cached).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int useTable;
            // For a count of -1, useTable depends on whether decodeParity + 21 is even; any other
            // count keeps useTable at 0 and the helper's count stands.
            if (count == -1) {
                int next = decodeParity + 21;
                decodeCounter = next % 128;
                if (next % 2 == 0) {
                    useTable = 1;
                } else {
                    useTable = 0;
                }
            } else {
                decodeCounter = (decodeParity + 27) % 128;
                useTable = 0;
            }
            if (useTable != 0) {
                int next = decodeParity + 53;
                decodeCounter = next % 128;
                if (next % 2 != 0) {
                    throw null;
                }
                // Each stored byte is passed through a reflective int-to-Byte helper into a new
                // array; afterwards only whether that array is non-null matters.
                byte[] bytes = symbolBytes;
                if (bytes != null) {
                    int length = bytes.length;
                    byte[] converted = new byte[length];
                    for (int i = 0; i < length; i++) {
                        byte current = bytes[i];
                        byte decodedByte;
                        try {
                            Object[] args = {(int) current};
                            Object cached = ReflectionBridge.methodCache.get(1188021875);
                            if (cached == null) {
                                char classKey = (char) (27189 - ImageFormat.getBitsPerPixel(0));
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                cached = ((Class) ReflectionBridge.loadClass(classKey,
                                        (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 214,
                                        22 - View.resolveSizeAndState(0, 0, 0))).getMethod("", int.class);
                                ReflectionBridge.methodCache.put(1188021875, cached);
                            }
                            decodedByte = (Byte) ((Method) cached).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        converted[i] = decodedByte;
                    }
                    bytes = converted;
                }
                if (bytes != null) {
                    byte[] source = symbolBytes;
                    int offset = symbolOffset;
                    int position;
                    try {
                        Object[] args = new Object[2];
                        args[1] = offset;
                        args[0] = index;
                        Object cached = ReflectionBridge.methodCache.get(-202718855);
                        if (cached == null) {
                            float complexFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            char classKey = (char) ((complexFraction > 0.0F ? 1 : complexFraction == 0.0F ? 0 : -1) + 53999);
                            int classIndex = 564 - Color.green(0);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            cached = ((Class) ReflectionBridge.loadClass(classKey, classIndex,
                                    24 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)))
                                    .getMethod("", int.class, int.class);
                            ReflectionBridge.methodCache.put(-202718855, cached);
                        }
                        position = (Integer) ((Method) cached).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The byte path reads symbolBytes at the position returned by the helper,
                    // masks it and truncates it to byte, then adds the masked symbolLengthKey. A
                    // second byte cast keeps the count in -128..127.
                    count = (byte) ((byte) (int) (source[position] ^ 0xaa04c1d7dba6dd06L)
                            + (int) (symbolLengthKey ^ 0xaa04c1d7dba6dd06L));
                } else {
                    // The table path reads symbolTable at index plus the masked offset and applies
                    // the same mask and addition, with short casts keeping the count in
                    // -32768..32767.
                    count = (short) ((short) (int) (symbolTable[index + (int) (symbolOffset ^ 0xaa04c1d7dba6dd06L)]
                            ^ 0xaa04c1d7dba6dd06L) + (int) (symbolLengthKey ^ 0xaa04c1d7dba6dd06L));
                }
            }
            // A count of zero or below skips decoding, and the caller gets the zero-length result
            // of the untouched builder.
            if (count > 0) {
                int offset = (int) (symbolOffset ^ 0xaa04c1d7dba6dd06L);
                int adjust;
                // adjust is 1 exactly when useTable is nonzero, which starts reading one element
                // further along when the count came from the stored data.
                if ((useTable ^ 1) != 1) {
                    decodeCounter = (decodeParity + 31) % 128;
                    adjust = 1;
                } else {
                    adjust = 0;
                }
                // Reading runs downward from this start. For example, with index 10, count 4 and a
                // masked offset and adjust of 0, the start is 12, and the loop reads positions 12,
                // 11 and 10 while counter goes from 1 to 3.
                decodeBuffer.position = index + count - 2 + offset + adjust;
                int seed = symbolSeed;
                Object builderResult;
                try {
                    Object[] args = new Object[4];
                    args[3] = decodedString;
                    args[2] = seed;
                    args[1] = init;
                    args[0] = decodeBuffer;
                    Object cached = ReflectionBridge.methodCache.get(-1035057731);
                    if (cached == null) {
                        char classKey = (char) TextUtils.indexOf("", "", 0);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        cached = ((Class) ReflectionBridge.loadClass(classKey,
                                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 517,
                                22 - TextUtils.lastIndexOf("", '0')))
                                .getMethod("", Object.class, int.class, int.class, Object.class);
                        ReflectionBridge.methodCache.put(-1035057731, cached);
                    }
                    // The first-character helper receives decodeBuffer, init, symbolSeed and
                    // decodedString and returns an Object that is cast to StringBuilder; the char
                    // it leaves in decodeBuffer.current is then appended to it.
                    builderResult = ((Method) cached).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((StringBuilder) builderResult).append(decodeBuffer.current);
                // Setting previous here lets the loop's first step build on the character just
                // appended.
                decodeBuffer.previous = decodeBuffer.current;
                // Builds a masked copy of symbolBytes, but only the copy's nullness is used, to
                // set fromBytes; the loop reads symbolBytes directly and masks each element
                // itself.
                byte[] bytes = symbolBytes;
                if (bytes != null) {
                    int length = bytes.length;
                    byte[] converted = new byte[length];
                    decodeCounter = (decodeParity + 61) % 128;
                    for (int i = 0; i < length; i++) {
                        converted[i] = (byte) (int) (bytes[i] ^ 0xaa04c1d7dba6dd06L);
                    }
                    bytes = converted;
                }
                int fromBytes;
                if (bytes != null) {
                    decodeCounter = (decodeParity + 113) % 128;
                    fromBytes = 1;
                } else {
                    fromBytes = 0;
                }
                // counter starts at 1 because one character is already appended, so the loop adds
                // count - 1 more.
                decodeBuffer.counter = 1;
                while (decodeBuffer.counter < count) {
                    int next = decodeCounter + 77;
                    decodeParity = next % 128;
                    if (next % 2 == 0) {
                        ((FeatureFlag) null).superHashCode();
                        throw null;
                    }
                    if (fromBytes != 0) {
                        // Each character is the previous one plus (element + key), truncated to
                        // byte, xored with key_odd_idx. For example, with previous 'A' (65),
                        // element 3, key 2 and key_odd_idx 0, the result is 65 + 5 = 70, 'F'. Byte
                        // wrapping allows negative steps, and the char cast wraps modulo 65536.
                        byte current = (byte) (int) (symbolBytes[decodeBuffer.position--] ^ 0xaa04c1d7dba6dd06L);
                        decodeBuffer.current = (char) (decodeBuffer.previous + ((byte) (current + key) ^ key_odd_idx));
                    } else {
                        // The short-table branch applies the same step with short truncation,
                        // which allows larger jumps between neighbouring characters.
                        short current = (short) (int) (symbolTable[decodeBuffer.position--] ^ 0xaa04c1d7dba6dd06L);
                        decodeBuffer.current = (char) (decodeBuffer.previous + ((short) (current + key) ^ key_odd_idx));
                    }
                    decodedString.append(decodeBuffer.current);
                    decodeBuffer.previous = decodeBuffer.current;
                    decodeBuffer.counter++;
                }
            }
            // The built string goes into the caller's one-element array; the method itself returns
            // nothing.
            variable[0] = decodedString.toString();
        } catch (Throwable undeclared) {
            throw convertToValidatedCodePointInVendorSpace(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException convertToValidatedCodePointInVendorSpace(Throwable e) throws T {
        // Generic erasure turns the cast into a cast to Throwable, so e is thrown unchanged,
        // checked or not. The RuntimeException return type only lets callers write throw, and a
        // normal return never happens.
        throw (T) e;
    }

    /**
     * Returns the value of Object.hashCode for this instance.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
