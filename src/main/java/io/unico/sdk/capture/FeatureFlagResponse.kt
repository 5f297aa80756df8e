/*
 * Holds the feature-flag switches that a Gson parse of a server answer fills in. The outer
 * response wraps one FeatureFlags object under the "flagList" key. Callers read a switch in one of
 * three ways: through its is-getter, through getBoolean by its JSON name, or through current,
 * which prefers the FeatureFlags instance registered in ServiceLocator. Most getters, and some
 * branches of equals and hashCode, also step a pair of mod-128 counters kept in their own class's
 * companion, so the outer and nested classes never share counters. Both toString methods build
 * their labels at run time with decode helpers that load methods reflectively through
 * ReflectionCache, after each companion's init has set keyBytes for decodeName.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method

/**
 * Top-level object Gson builds from the server answer; its only data is the nested flag set, and
 * equality, hashing and text all delegate to that set.
 */
class FeatureFlagResponse {

    /**
     * Stays null when the JSON has no "flagList" key, and getFlagList then returns null, so
     * callers must handle a missing flag set.
     */
    @SerializedName("flagList")
    private var flagList: FeatureFlags? = null

    /**
     * Both counter writes derive from one snapshot of accessState taken before the field read, so
     * the second write replaces the first; with accessState at 100 the final accessTrace is (100 +
     * 37) % 128 = 9.
     */
    fun getFlagList(): FeatureFlags? {
        val state = accessState
        accessTrace = (state + 45) % 128
        val flagList = this.flagList
        accessTrace = (state + 37) % 128
        return flagList
    }

    /**
     * Two responses are equal when they hold equal flag sets; the counter steps inside do not
     * change the result of any comparison.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            val i = accessState + 1
            accessTrace = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
            return true
        }
        // Comparing the nullable flagList with == calls FeatureFlags.equals on a non-null left
        // side and treats two nulls as equal, so two responses that both lack the key are equal.
        if (other is FeatureFlagResponse) {
            val response = other
            if (flagList == response.flagList) {
                return true
            }
            // The counter moves only on the mismatch path; a match returns before reaching this
            // step.
            accessState = (accessTrace + 113) % 128
        }
        return false
    }

    override fun hashCode(): Int {
        val i = accessState + 111
        accessTrace = i % 128
        if (i % 2 == 0) {
            flagList!!.hashCode()
            throw NullPointerException()
        }
        // The hash is the nested flag set's hash, so responses that are equal through equal
        // non-null flag sets hash alike.
        return flagList!!.hashCode()
    }

    override fun toString(): String {
        // The platform values read here only shape the decoder's arguments; for example, any pid
        // below 2^22 shifts to 0, which makes the rotation 9.
        val pid = android.os.Process.myPid()
        // AndroidCharacter.getMirror returns '0' unchanged because the digit has no mirrored form,
        // so the length argument works out to 78 - 48 = 30.
        val mirror = AndroidCharacter.getMirror('0')
        val tid = android.os.Process.myTid()
        val output = arrayOfNulls<Any>(1)
        decodeString(true, (pid shr 22) + 9,
                "",
                78 - mirror.code, 164 - (tid shr 22), output)
        // The decoded label is interned and then joined with the flag set's own text, or with
        // "null" when flagList is absent.
        val text = (output[0] as String).intern() + flagList + ""
        val i = accessTrace + 107
        accessState = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
        return text
    }

    /**
     * Each private Boolean is bound by its SerializedName to one server key, and a key missing
     * from the JSON leaves its field at false. Fields are read through the is-getters, through
     * getBoolean by server key, or compared and printed together by equals, hashCode and toString.
     */
    class FeatureFlags {
        @SerializedName("android-feature-send-rasp-config-short-lived")
        private var sendRaspConfig: Boolean = false

        /**
         * Read only through isVersionSupport, which reaches it through dispatch and
         * readVersionSupport rather than directly.
         */
        @SerializedName("android-feature-version-support-short-lived")
        private var versionSupport: Boolean = false

        @SerializedName("cross-feature-short-client-jwt-long-lived")
        private var shortClientJwt: Boolean = false

        @SerializedName("android-fix-clean-data-collect-short-lived")
        private var cleanDataCollect: Boolean = false

        @SerializedName("android-fix-jwt-weight-short-lived")
        private var jwtWeight: Boolean = false

        /**
         * Read only through isSendSdkSessionIdCollect, which reaches it through dispatch and
         * readSendSdkSessionIdCollect.
         */
        @SerializedName("android-feature-send-sdk-session-id-collect-short-lived")
        private var sendSdkSessionIdCollect: Boolean = false

        @SerializedName("cross-feature-send-audit-images-long-term")
        private var sendAuditImages: Boolean = false

        @SerializedName("cross-feature-jwt-required-fields-short-lived")
        private var jwtRequiredFields: Boolean = false

        @SerializedName("android-feature-init-device-profiling-short-lived")
        private var initDeviceProfiling: Boolean = false

        @SerializedName("android-feature-config-v2-short-lived")
        private var configV2: Boolean = false

        @SerializedName("android-feature-data-collect-liveness-provider-short-lived")
        private var dataCollectLivenessProvider: Boolean = false

        @SerializedName("cross-feature-internationalization-header-short-lived")
        private var internationalizationHeader: Boolean = false

        @SerializedName("android-renew-keybody-for-each-retry-short-lived")
        private var renewKeyBodyForEachRetry: Boolean = false

        @SerializedName("cross-feature-dorothy-localization-short-lived")
        private var localization: Boolean = false

        /**
         * Both branches read the same field. The counters chain, so that from accessState 0 this
         * call leaves accessTrace at 47 and then accessState at (47 + 55) % 128 = 102.
         */
        fun isSendRaspConfig(): Boolean {
            val i = accessState + 47
            var trace = i % 128
            accessTrace = trace
            val value: Boolean
            if (i % 2 == 0) {
                value = sendRaspConfig
                val trap = 88 / 0
            } else {
                value = sendRaspConfig
            }
            // The trace value continues from the first update instead of re-reading accessTrace,
            // so both writes come from one starting accessState.
            trace += 55
            accessState = trace % 128
            if (trace % 2 != 0) {
                throw NullPointerException()
            }
            return value
        }

        /**
         * Only accessState is written, from accessTrace plus 43; with accessTrace at 1 it becomes
         * 44.
         */
        fun isDataCollectLivenessProvider(): Boolean {
            val i = accessTrace + 43
            accessState = i % 128
            if (i % 2 != 0) {
                throw NullPointerException()
            }
            return dataCollectLivenessProvider
        }

        /**
         * Same pattern as the liveness getter with a step of 11; with accessTrace at 1,
         * accessState becomes 12.
         */
        fun isInitDeviceProfiling(): Boolean {
            val i = accessTrace + 11
            accessState = i % 128
            if (i % 2 != 0) {
                throw NullPointerException()
            }
            return initDeviceProfiling
        }

        /**
         * The field is read between two counter writes, with accessState ending at the start value
         * plus 55 plus 59, taken modulo 128.
         */
        fun isConfigV2(): Boolean {
            val i = accessState + 55
            var trace = i % 128
            accessTrace = trace
            if (i % 2 == 0) {
                throw NullPointerException()
            }
            val configV2 = this.configV2
            trace += 59
            accessState = trace % 128
            return configV2
        }

        /**
         * Both counters move in one call. accessTrace becomes accessState + 49 and accessState
         * then gains 65 on top, so from 0 they end at 49 and 114.
         */
        fun isShortClientJwt(): Boolean {
            accessTrace = (accessState + 49) % 128
            val i = accessTrace
            val value = shortClientJwt
            accessState = (i + 65) % 128
            return value
        }

        /**
         * Both counter writes go to accessTrace. The second, based on the original accessState
         * plus 59, replaces the first.
         */
        fun isSendAuditImages(): Boolean {
            var state = accessState
            val i = state + 113
            accessTrace = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
            val sendAuditImages = this.sendAuditImages
            state += 59
            accessTrace = state % 128
            if (state % 2 == 0) {
                throw NullPointerException()
            }
            return sendAuditImages
        }

        /** The flag whose server name is [key], or [default] when no flag has that name. */
        fun getBoolean(key: String, default: Boolean): Boolean =
            javaClass.declaredFields.firstOrNull { it.getAnnotation(SerializedName::class.java)?.value == key }
                ?.let { it.isAccessible = true; it.getBoolean(this) } ?: default

        /**
         * From accessState 0 this leaves accessTrace at 105 and accessState at (105 + 65) % 128 =
         * 42.
         */
        fun isLocalization(): Boolean {
            accessTrace = (accessState + 105) % 128
            val i = accessTrace
            val localization = this.localization
            accessState = (i + 65) % 128
            return localization
        }

        /**
         * Both branches return the same field; only accessState is written, set to accessTrace
         * plus 49 modulo 128.
         */
        fun isRenewKeyBodyForEachRetry(): Boolean {
            val i = accessTrace + 49
            accessState = i % 128
            val renew: Boolean
            if (i % 2 != 0) {
                renew = renewKeyBodyForEachRetry
                val trap = 84 / 0
            } else {
                renew = renewKeyBodyForEachRetry
            }
            return renew
        }

        /**
         * Like getFlagList, both writes target accessTrace from one snapshot, so accessTrace ends
         * at accessState + 81 modulo 128 and accessState is left unchanged.
         */
        fun isJwtWeight(): Boolean {
            val state = accessState
            accessTrace = (state + 71) % 128
            val jwtWeight = this.jwtWeight
            accessTrace = (state + 81) % 128
            return jwtWeight
        }

        /**
         * accessState is written first and then read back, so accessTrace ends at the old
         * accessTrace plus 9 plus 125, modulo 128.
         */
        fun isInternationalizationHeader(): Boolean {
            accessState = (accessTrace + 9) % 128
            val i = accessState
            val internationalizationHeader = this.internationalizationHeader
            val i1 = i + 125
            accessTrace = i1 % 128
            if (i1 % 2 == 0) {
                throw NullPointerException()
            }
            return internationalizationHeader
        }

        /**
         * From accessTrace 1 this sets accessState to 60 and then accessTrace to 67.
         */
        fun isCleanDataCollect(): Boolean {
            accessState = (accessTrace + 59) % 128
            val i = accessState
            val value = cleanDataCollect
            accessTrace = (i + 7) % 128
            return value
        }

        /**
         * The field is read after the first counter step; accessState ends at the old accessState
         * plus 123 plus 71, modulo 128.
         */
        fun isJwtRequiredFields(): Boolean {
            val i = accessState + 123
            var trace = i % 128
            accessTrace = trace
            if (i % 2 == 0) {
                throw NullPointerException()
            }
            val jwtRequiredFields = this.jwtRequiredFields
            trace += 71
            accessState = trace % 128
            if (trace % 2 != 0) {
                val trap = 75 / 0
            }
            return jwtRequiredFields
        }

        fun isVersionSupport(): Boolean {
            // The two constants sum to 0, not 1, so dispatch takes the readVersionSupport branch
            // whatever identity hash is passed.
            return dispatch(arrayOf<Any?>(this), -753090643, 753090643, System.identityHashCode(this)) as Boolean
        }

        fun isSendSdkSessionIdCollect(): Boolean {
            // These constants sum to 1, which is the one sum that sends dispatch to
            // readSendSdkSessionIdCollect.
            return dispatch(arrayOf<Any?>(this), -1299934080, 1299934081,
                    System.identityHashCode(this)) as Boolean
        }

        /**
         * Compares all fourteen flags and returns true only when every pair matches; the counter
         * writes on some mismatch paths never change the answer.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is FeatureFlags) {
                return false
            }
            val flags = other
            if (sendRaspConfig != flags.sendRaspConfig) {
                accessTrace = (accessState + 19) % 128
                return false
            }
            if (dataCollectLivenessProvider != flags.dataCollectLivenessProvider) {
                accessTrace = (accessState + 75) % 128
                return false
            }
            // The remaining checks run only while initDeviceProfiling matches; a mismatch here
            // falls through to the final false.
            if (initDeviceProfiling == flags.initDeviceProfiling) {
                if (sendSdkSessionIdCollect != flags.sendSdkSessionIdCollect) {
                    return false
                }
                if (configV2 != flags.configV2) {
                    return false
                }
                if (versionSupport != flags.versionSupport) {
                    accessTrace = (accessState + 7) % 128
                    accessState = (accessTrace + 5) % 128
                    return false
                }
                if (shortClientJwt != flags.shortClientJwt) {
                    return false
                }
                if (sendAuditImages != flags.sendAuditImages) {
                    accessTrace = (accessState + 3) % 128
                    return false
                }
                if (localization != flags.localization) {
                    accessTrace = (accessState + 81) % 128
                    return false
                }
                if (renewKeyBodyForEachRetry != flags.renewKeyBodyForEachRetry) {
                    return false
                }
                // A jwtWeight mismatch skips the last three checks and also reaches the final
                // false.
                if (jwtWeight == flags.jwtWeight) {
                    if (internationalizationHeader != flags.internationalizationHeader) {
                        return false
                    }
                    if (cleanDataCollect != flags.cleanDataCollect) {
                        return false
                    }
                    if (jwtRequiredFields != flags.jwtRequiredFields) {
                        accessTrace = (accessState + 125) % 128
                        return false
                    }
                    return true
                }
            }
            return false
        }

        /**
         * Builds the usual 31-multiplier hash over the fourteen flags, each counted as 0 or 1, in
         * the same order toString prints them. With only jwtRequiredFields set the result is 1,
         * and with only cleanDataCollect set it is 31. The sum can pass Int range and wraps
         * silently, which Kotlin Int arithmetic allows.
         */
        override fun hashCode(): Int {
            var raspConfig = if (sendRaspConfig) 1 else 0
            // Reassigning 1 to a value already known to be 1 leaves it unchanged; the same holds
            // for every flag below, so only the counter writes add any effect.
            if (raspConfig != 0) {
                accessTrace = (accessState + 77) % 128
                raspConfig = 1
            }
            var livenessProvider = if (dataCollectLivenessProvider) 1 else 0
            if (livenessProvider != 0) {
                accessTrace = (accessState + 81) % 128
                livenessProvider = 1
            }
            var deviceProfiling = if (initDeviceProfiling) 1 else 0
            if (deviceProfiling != 0) {
                deviceProfiling = 1
            }
            var sessionId = if (sendSdkSessionIdCollect) 1 else 0
            if (sessionId != 0) {
                sessionId = 1
            }
            var config = if (configV2) 1 else 0
            if (config != 0) {
                config = 1
            }
            var version = if (versionSupport) 1 else 0
            if (version != 0) {
                version = 1
            }
            var clientJwt = if (shortClientJwt) 1 else 0
            if (clientJwt != 0) {
                clientJwt = 1
            }
            var auditImages = if (sendAuditImages) 1 else 0
            if (auditImages != 0) {
                auditImages = 1
            }
            var localizationFlag = if (localization) 1 else 0
            if (localizationFlag != 0) {
                accessTrace = (accessState + 19) % 128
                localizationFlag = 1
            }
            var renewKeyBody = if (renewKeyBodyForEachRetry) 1 else 0
            if (renewKeyBody != 0) {
                accessTrace = (accessState + 29) % 128
                renewKeyBody = 1
            }
            val jwtWeightFlag = if (jwtWeight) 1 else 0
            val jwtWeightHash = if (jwtWeightFlag != 0) 1 else jwtWeightFlag
            val internationalization = if (internationalizationHeader) 1 else 0
            val internationalizationHash = if (internationalization != 0) 1 else internationalization
            val cleanData = if (cleanDataCollect) 1 else 0
            val cleanDataHash = if (cleanData != 0) 1 else cleanData
            val requiredFields = if (jwtRequiredFields) 1 else 0
            // The flag order here, starting with sendRaspConfig and dataCollectLivenessProvider,
            // differs from the field declaration order, so reordering fields does not change the
            // hash but reordering these terms does.
            return ((((((((((((raspConfig * 31 + livenessProvider) * 31 +
                    deviceProfiling) * 31 + sessionId) * 31 +
                    config) * 31 + version) * 31 + clientJwt) * 31 + auditImages) * 31 +
                    localizationFlag) * 31 + renewKeyBody) * 31 + jwtWeightHash) * 31 + internationalizationHash) * 31 +
                    cleanDataHash) * 31 + (if (requiredFields == 0) requiredFields else 1)
        }

        /**
         * For each of the fourteen flags in hashCode order, decodes a label and appends it
         * followed by the flag value. The labels come from decodeSwapString or decodeXorString,
         * with arguments derived from platform calls that are evaluated on every call to toString.
         */
        override fun toString(): String {
            val absoluteGravity = Gravity.getAbsoluteGravity(0, 0)
            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
            // The sign of the elapsed CPU time decides the seed: a positive time gives 1 - 1 = 0.
            val raspConfigSeed = (1 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar()
            val raspConfigOutput = arrayOfNulls<Any>(1)
            decodeSwapString("", 759956133 + absoluteGravity,
                    "",
                    raspConfigSeed, "", raspConfigOutput)
            val raspConfigLabel = (raspConfigOutput[0] as String).intern()
            val raspConfig = sendRaspConfig
            val packedPositionType = ExpandableListView.getPackedPositionType(0L)
            val livenessSeed = (44599 - View.resolveSize(0, 0)).toChar()
            val livenessOutput = arrayOfNulls<Any>(1)
            decodeSwapString("", packedPositionType,
                    "",
                    livenessSeed, "", livenessOutput)
            val livenessLabel = (livenessOutput[0] as String).intern()
            val livenessProvider = dataCollectLivenessProvider
            val green = Color.green(0)
            val profilingSeed = (-1 - TextUtils.indexOf("", '0')).toChar()
            val profilingOutput = arrayOfNulls<Any>(1)
            decodeSwapString("", green,
                    "",
                    profilingSeed, "", profilingOutput)
            val profilingLabel = (profilingOutput[0] as String).intern()
            val deviceProfiling = initDeviceProfiling
            val maximumFlingVelocity = ViewConfiguration.getMaximumFlingVelocity()
            val sessionIdSeed = (TextUtils.getOffsetBefore("", 0) + 32018).toChar()
            val sessionIdOutput = arrayOfNulls<Any>(1)
            decodeSwapString("", maximumFlingVelocity shr 16,
                    "",
                    sessionIdSeed, "", sessionIdOutput)
            val sessionIdLabel = (sessionIdOutput[0] as String).intern()
            val sessionId = sendSdkSessionIdCollect
            val gidForName = android.os.Process.getGidForName("")
            val configSeed = (android.os.Process.myPid() shr 22).toChar()
            val configOutput = arrayOfNulls<Any>(1)
            decodeSwapString("", gidForName - 986862948,
                    "", configSeed,
                    "", configOutput)
            val configLabel = (configOutput[0] as String).intern()
            val config = configV2
            val versionGravity = Gravity.getAbsoluteGravity(0, 0)
            val versionOutput = arrayOfNulls<Any>(1)
            decodeXorString("",
                    versionGravity + 1, versionOutput)
            val versionLabel = (versionOutput[0] as String).intern()
            val version = versionSupport
            val uptimeMillis = SystemClock.uptimeMillis()
            val clientJwtOutput = arrayOfNulls<Any>(1)
            decodeXorString("",
                    if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1, clientJwtOutput)
            val clientJwtLabel = (clientJwtOutput[0] as String).intern()
            val clientJwt = shortClientJwt
            val threadPriority = android.os.Process.getThreadPriority(0)
            val auditImagesOutput = arrayOfNulls<Any>(1)
            // getThreadPriority returns a value from -20 to 19, so priority + 20 lies in 0..39 and
            // shifts right by 6 to 0, making the shift argument 1.
            decodeXorString("",
                    1 - ((threadPriority + 20) shr 6), auditImagesOutput)
            val auditImagesLabel = (auditImagesOutput[0] as String).intern()
            val auditImages = sendAuditImages
            val localizationPriority = android.os.Process.getThreadPriority(0)
            val localizationOutput = arrayOfNulls<Any>(1)
            // Same derivation as the audit-images label, so this shift is also 1.
            decodeXorString("",
                    1 - ((localizationPriority + 20) shr 6), localizationOutput)
            val localizationLabel = (localizationOutput[0] as String).intern()
            val localizationFlag = localization
            val maxKeyCode = KeyEvent.getMaxKeyCode()
            val renewOutput = arrayOfNulls<Any>(1)
            decodeXorString("",
                    1 - (maxKeyCode shr 16), renewOutput)
            val renewLabel = (renewOutput[0] as String).intern()
            val renewKeyBody = renewKeyBodyForEachRetry
            val mode = View.MeasureSpec.getMode(0)
            val length = PointF.length(0.0f, 0.0f)
            // PointF.length(0, 0) is 0, so the sign term is 0 and the seed is 5086.
            val jwtWeightSeed = (5086 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)).toChar()
            val jwtWeightOutput = arrayOfNulls<Any>(1)
            decodeSwapString("", mode - 893187383,
                    "", jwtWeightSeed,
                    "", jwtWeightOutput)
            val jwtWeightLabel = (jwtWeightOutput[0] as String).intern()
            val jwtWeightFlag = jwtWeight
            val internationalizationPriority = android.os.Process.getThreadPriority(0)
            val internationalizationOutput = arrayOfNulls<Any>(1)
            // Same priority-based derivation again, giving a shift of 1.
            decodeXorString("",
                    1 - ((internationalizationPriority + 20) shr 6), internationalizationOutput)
            val internationalizationLabel = (internationalizationOutput[0] as String).intern()
            val internationalization = internationalizationHeader
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            val cleanDataSeed = Color.blue(0).toChar()
            val cleanDataOutput = arrayOfNulls<Any>(1)
            decodeSwapString("",
                    (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) - 1,
                    "",
                    cleanDataSeed, "", cleanDataOutput)
            val cleanDataLabel = (cleanDataOutput[0] as String).intern()
            val cleanData = cleanDataCollect
            val requiredFieldsPriority = android.os.Process.getThreadPriority(0)
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            val requiredFieldsSeed = (1 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toChar()
            val requiredFieldsOutput = arrayOfNulls<Any>(1)
            // Priority + 20 shifted right by 6 is 0, so this label's table shift is 0.
            decodeSwapString("", (requiredFieldsPriority + 20) shr 6,
                    "",
                    requiredFieldsSeed, "", requiredFieldsOutput)
            // Each label sits directly before its value, and the trailing empty string turns the
            // last Boolean into text.
            val text = raspConfigLabel + raspConfig + livenessLabel + livenessProvider + profilingLabel + deviceProfiling +
                    sessionIdLabel + sessionId + configLabel + config + versionLabel + version + clientJwtLabel + clientJwt +
                    auditImagesLabel + auditImages + localizationLabel + localizationFlag + renewLabel + renewKeyBody +
                    jwtWeightLabel + jwtWeightFlag + internationalizationLabel + internationalization + cleanDataLabel +
                    cleanData + (requiredFieldsOutput[0] as String).intern() + jwtRequiredFields + ""
            // The counter moves only after the text is built; this step does not change the
            // returned text.
            val i = accessState + 105
            accessTrace = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
            return text
        }

        /**
         * Shared by every FeatureFlags instance. Its counters are separate from the outer class's
         * fields of the same names, because the nested class's own companion members take
         * precedence.
         */
        companion object {
            private var keyBytes: ByteArray? = null
            private var keyBase = 0
            private var decoderState = 0
            private var decoderTrace = 1
            private var accessState = 0
            private var accessTrace = 1
            /**
             * In decodeSwapString, xorKeyLong, xorKeyInt and xorKeyChar are each xored with the
             * same 64-bit constant before use. The int and char forms are then truncated to their
             * own width.
             */
            private var xorKeyLong = 466135531343317772L
            private var xorKeyInt = 299911272
            private var xorKeyChar = '\u4868'
            /**
             * Xored with a fixed constant before XorCipherState.expand, and passed unchanged to
             * every per-character transform call.
             */
            private var seedKey = -3224883813515061672L

            /** The flags in force: those the SDK registered from the server's answer, else all off. */
            @JvmStatic
            val current: FeatureFlags
                get() = ServiceLocator.resolve(FeatureFlags::class) ?: FeatureFlags()

            /**
             * Runs once when the companion loads, so keyBytes and keyBase are set before any
             * decodeName call reads them.
             */
            init {
                initKeys()
            }

            // The expression reduces to first + second; a sum of 1 reads the session-id flag.
            @JvmStatic
            fun dispatch(args: Array<Any?>, first: Int, second: Int, hash: Int): Any {
                val notFirst = first.inv()
                val notHash = hash.inv()
                val mixed = (notFirst or second).inv()
                // The expression adds one term per bit pattern of first, second and hash, and the
                // hash contributions cancel. For isVersionSupport, -753090643 + 753090643 = 0,
                // which is not 1, so the version flag is read.
                return if (first * 398 + second * -396 + ((notFirst or notHash).inv() or mixed or (notHash or second).inv()) * -397 +
                        mixed * -397 + ((first or second.inv()).inv() or (hash or mixed)) * 397 != 1) {
                    readVersionSupport(args)
                } else {
                    readSendSdkSessionIdCollect(args)
                }
            }

            /**
             * args[0] must be a FeatureFlags or the cast throws ClassCastException. The boxed
             * Boolean is returned as Any, and isSendSdkSessionIdCollect casts it back.
             */
            private fun readSendSdkSessionIdCollect(args: Array<Any?>): Any {
                val flags = args[0] as FeatureFlags
                val i = accessTrace + 85
                accessState = i % 128
                val marker = if (i % 2 != 0) 40 else 42
                val sendSdkSessionIdCollect = flags.sendSdkSessionIdCollect
                if (marker != 42) {
                    throw NullPointerException()
                }
                return sendSdkSessionIdCollect
            }

            /**
             * Same contract as the session-id reader: args[0] must be a FeatureFlags, and the flag
             * returns boxed for isVersionSupport to unbox.
             */
            private fun readVersionSupport(args: Array<Any?>): Any {
                val flags = args[0] as FeatureFlags
                val i = accessTrace + 13
                accessState = i % 128
                val marker = if (i % 2 != 0) 83 else 98
                val value = flags.versionSupport
                if (marker != 98) {
                    val trap = 73 / 0
                }
                return value
            }

            // Decodes an obfuscated string with a seeded xor pass; helper methods are resolved reflectively and cached.
            private fun decodeXorString(encoded: String?, shift: Int, output: Array<Any?>) {
                decoderState = (decoderTrace + 93) % 128
                val source = encoded?.toCharArray()
                val state = XorCipherState()
                // The expanded array begins with four key characters; every later character is
                // xored with one of those four, chosen by index % 4.
                val chars = XorCipherState.expand(seedKey xor -0x61CC640212C1A489L, source, shift)
                state.index = 4
                while (state.index < chars.size) {
                    // offset counts positions in the decoded text, so the first character after
                    // the key prefix gets offset 0.
                    state.offset = state.index - 4
                    val position = state.index
                    val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                    val offset = state.offset.toLong()
                    val seed = seedKey
                    val decoded = try {
                        // The helper is looked up once under a fixed id in ReflectionCache.methods
                        // and reused on later calls. Its class comes from
                        // ReflectionCache.loadClass, and its name comes from decodeName.
                        var transform = ReflectionCache.methods.get(1091062713)
                        if (transform == null) {
                            val owner = ReflectionCache.loadClass(KeyEvent.keyCodeFromString("") + 3162,
                                    (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                                    View.MeasureSpec.getMode(0) + 37) as Class<*>
                            val nameSeed: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeName(nameSeed, nameSeed, (nameSeed - 1).toByte(), name)
                            transform = owner.getMethod(name[0] as String, Long::class.javaPrimitiveType,
                                    Long::class.javaPrimitiveType, Long::class.javaPrimitiveType)
                            ReflectionCache.methods.put(1091062713, transform)
                        }
                        (transform as Method).invoke(null, mixed, offset, seed) as Char
                    } catch (e: Throwable) {
                        // Reflective calls wrap a helper's exception in InvocationTargetException;
                        // rethrowing the cause hands callers the original exception.
                        throw e.cause ?: e
                    }
                    chars[position] = decoded
                    try {
                        // The loop body never increments state.index itself; the loop can end only
                        // through changes this advance helper makes to state.
                        var advance = ReflectionCache.methods.get(27327316)
                        if (advance == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            advance = (ReflectionCache.loadClass(3354 -
                                    (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                                    ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar(),
                                    (android.os.Process.myTid() shr 22) + 54) as Class<*>)
                                    .getMethod("", Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(27327316, advance)
                        }
                        (advance as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Skips the four key characters, so an expanded array of 10 characters yields 6
                // characters of text.
                val text = String(chars, 4, chars.size - 4)
                decoderTrace = (decoderState + 103) % 128
                output[0] = text
            }

            // Decodes an obfuscated string by swapping through a key and a table; helper methods are resolved reflectively and cached.
            private fun decodeSwapString(table: String?, tableShift: Int, encoded: String?, seed: Char, key: String?, output: Array<Any?>) {
                val keySource: CharArray?
                if (key != null) {
                    keySource = key.toCharArray()
                    decoderTrace = (decoderState + 67) % 128
                } else {
                    keySource = null
                }
                val source = encoded?.toCharArray()
                val tableSource = table?.toCharArray()
                val state = SwapCipherState()
                // key, table and encoded must all be non-null, since each is dereferenced with !!
                // before decoding starts.
                val keyLength = keySource!!.size
                val keyChars = CharArray(keyLength)
                val tableLength = tableSource!!.size
                val tableChars = CharArray(tableLength)
                System.arraycopy(keySource, 0, keyChars, 0, keyLength)
                System.arraycopy(tableSource, 0, tableChars, 0, tableLength)
                // Only the first key character is mixed with the seed; the others stay as given.
                keyChars[0] = (keyChars[0].code xor seed.code).toChar()
                // Needs at least three table characters. tableShift is cut to its low 16 bits by
                // toChar before being added to the third one.
                tableChars[2] = (tableChars[2].code + tableShift.toChar().code).toChar()
                val sourceLength = source!!.size
                val decoded = CharArray(sourceLength)
                state.index = 0
                // Unlike decodeXorString, this loop advances state.index itself at the end of each
                // pass.
                while (state.index < sourceLength) {
                    decoderTrace = (decoderState + 45) % 128
                    var firstIndex: Int
                    var secondIndex: Int
                    try {
                        var first = ReflectionCache.methods.get(1654971293)
                        if (first == null) {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val owner = ReflectionCache.loadClass((if (zoomControlsTimeout < 0L)
                                    -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 1092,
                                    (13107 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(),
                                    (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 101) as Class<*>
                            // The method name depends on the current size of keyBytes, so the name
                            // built here changes if initKeys changes the array.
                            val nameSeed = keyBytes!!.size.toByte()
                            val nameLength = (nameSeed - 4).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(nameSeed, nameLength, (nameLength - 1).toByte(), name)
                            first = owner.getMethod(name[0] as String, Any::class.java)
                            ReflectionCache.methods.put(1654971293, first)
                        }
                        // Both helper results are used as indices, firstIndex into tableChars and
                        // secondIndex into both arrays, so they must fall within those arrays'
                        // lengths.
                        firstIndex = (first as Method).invoke(null, state) as Int
                        var second = ReflectionCache.methods.get(1611408395)
                        if (second == null) {
                            second = (ReflectionCache.loadClass((ViewConfiguration.getEdgeSlop()
                                    shr 16) + 105, (35616 - android.os.Process.getGidForName("")).toChar(),
                                    37 - View.combineMeasuredStates(0, 0)) as Class<*>).getMethod("", Any::class.java)
                            ReflectionCache.methods.put(1611408395, second)
                        }
                        secondIndex = (second as Method).invoke(null, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The key is read cyclically over its first four characters, so key must have
                    // at least four characters.
                    val keyChar = keyChars[state.index % 4]
                    val tableChar = tableChars[firstIndex]
                    try {
                        var mix = ReflectionCache.methods.get(-1984982868)
                        if (mix == null) {
                            val owner = ReflectionCache.loadClass((ViewConfiguration.getTapTimeout()
                                    shr 16) + 1572, (Color.rgb(0, 0, 0) + 16777216).toChar(), 50 - Color.alpha(0)) as Class<*>
                            // keyBase 181 masked with 0xf gives 5, so nameSeed is 5 and nameLength
                            // is 0.
                            val nameSeed = (keyBase and 0xf).toByte()
                            val nameLength = (nameSeed - 5).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(nameSeed, nameLength, (nameLength - 1).toByte(), name)
                            mix = owner.getMethod(name[0] as String, Any::class.java,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(-1984982868, mix)
                        }
                        (mix as Method).invoke(null, state, keyChar.code * 32718, tableChar.code)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val swapKey = keyChars[secondIndex]
                    val swapTable = tableChars[firstIndex]
                    val swapped = try {
                        var swap = ReflectionCache.methods.get(-926706974)
                        if (swap == null) {
                            val owner = ReflectionCache.loadClass(412 -
                                    (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                    (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                                    -16777172 - Color.rgb(0, 0, 0)) as Class<*>
                            val nameSeed: Byte = 3
                            val nameLength = (nameSeed - 3).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(nameSeed, nameLength, (nameLength - 1).toByte(), name)
                            swap = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(-926706974, swap)
                        }
                        (swap as Method).invoke(null, swapKey.code * 32718, swapTable.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The table slot at secondIndex takes the swapped character, and the key slot
                    // at the same index takes state.swapChar, which the next line reads back for
                    // the output xor.
                    tableChars[secondIndex] = swapped
                    keyChars[secondIndex] = state.swapChar
                    // Each output character is the source character xored with the updated key
                    // character and the three re-keyed constants, then truncated to a char.
                    decoded[state.index] = (source[state.index].code.toLong() xor keyChars[secondIndex].code.toLong() xor
                            (xorKeyLong xor -0x5511E9ECEE1FB798L) xor
                            (xorKeyInt.toLong() xor -0x5511E9ECEE1FB798L).toInt().toLong() xor
                            (xorKeyChar.code.toLong() xor -0x5511E9ECEE1FB798L).toInt().toChar().code.toLong()).toInt().toChar()
                    state.index++
                }
                // The decoded array has exactly as many characters as encoded; no prefix is
                // dropped here.
                output[0] = String(decoded)
            }

            /**
             * Resets the key material that decodeName and decodeSwapString read. It is internal,
             * so code elsewhere in the module can call it again after the init block has run.
             */
            internal fun initKeys() {
                keyBytes = byteArrayOf()
                keyBase = 181
            }

            // Builds a reflective method name from the key bytes.
            private fun decodeName(seed: Byte, length: Byte, offset: Byte, output: Array<Any?>) {
                // The output size is 1 - length * 3, so length 0 writes one byte and length -2
                // writes seven.
                val size = 1 - length * 3
                val data = keyBytes
                var value = seed + 106
                var position = offset + 4
                val bytes = ByteArray(size)
                var index: Int
                if (data == null) {
                    // When keyBytes is null, the start value is moved by the size. The loop below
                    // still reads data for every byte after the first.
                    value += size
                    index = 0
                } else {
                    index = 0
                }
                while (true) {
                    val next = index + 1
                    position++
                    bytes[index] = value.toByte()
                    // The first byte is written before any key byte is read, so a one-byte name
                    // never touches data.
                    if (next == size) {
                        output[0] = String(bytes, Charsets.ISO_8859_1)
                        return
                    }
                    value = data!![position] + value
                    index = next
                }
            }
        }
    }

    /**
     * Keeps the outer class's own counters and key state; the nested FeatureFlags companion holds
     * a separate set with the same names.
     */
    companion object {
        private var keyBytes: ByteArray? = null
        private var keyBase = 0
        private var decoderState = 0
        private var decoderTrace = 1
        private var accessState = 0
        private var accessTrace = 1
        /**
         * Passed unchanged with every character to the transform helper in decodeString.
         */
        private var charKey = -1987507738

        /**
         * Sets keyBytes before decodeString, and through it decodeName, can run.
         */
        init {
            initKeys()
        }

        // Decodes an obfuscated string: shifts each char, rotates and optionally reverses the result.
        private fun decodeString(reverse: Boolean, rotation: Int, encoded: String?, length: Int, charOffset: Int, output: Array<Any?>) {
            var trace = decoderState
            decoderTrace = (trace + 99) % 128
            val source: CharArray?
            if (encoded != null) {
                trace += 77
                decoderTrace = trace % 128
                source = encoded.toCharArray()
            } else {
                source = null
            }
            val state = ShiftCipherState()
            // The output has exactly length characters, so encoded must be non-null and hold at
            // least that many characters.
            var chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = source!![state.index]
                // Each character is shifted by charOffset, truncated to a char, and then replaced
                // by the transform helper's result computed with charKey.
                chars[state.index] = (charOffset + state.current.code).toChar()
                val position = state.index
                val current = chars[position]
                val key = charKey
                val transformed = try {
                    var transform = ReflectionCache.methods.get(2143533142)
                    if (transform == null) {
                        val owner = ReflectionCache.loadClass(954 -
                                (ViewConfiguration.getFadingEdgeLength() shr 16),
                                (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                                79 - ExpandableListView.getPackedPositionGroup(0L)) as Class<*>
                        val nameSeed: Byte = 0
                        val nameLength: Byte = nameSeed
                        val name = arrayOfNulls<Any>(1)
                        // The Byte values are widened to Short to fit the outer decodeName
                        // signature.
                        decodeName(nameSeed.toShort(), nameLength.toShort(), nameLength.toShort(), name)
                        transform = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(2143533142, transform)
                    }
                    (transform as Method).invoke(null, current.code, key) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                chars[position] = transformed
                // As in the nested decoder, state.index is never incremented in this loop;
                // progress depends on the advance helper updating state.
                try {
                    var advance = ReflectionCache.methods.get(413938983)
                    if (advance == null) {
                        advance = (ReflectionCache.loadClass(View.resolveSizeAndState(0, 0, 0) + 343,
                                Color.alpha(0).toChar(), 34 - TextUtils.indexOf("", '0', 0)) as Class<*>)
                                .getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(413938983, advance)
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation places: "abcde" with rotation 2 becomes "cdeab". rotation
            // must not exceed length, or the copies go out of range.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.rotation,
                        state.rotation)
                System.arraycopy(copy, state.rotation, chars, 0,
                        length - state.rotation)
            }
            // Reversal runs after rotation, so with both set "abcde" and rotation 2 end as
            // "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    try {
                        // This lookup uses the same cache id as the advance helper in the first
                        // loop, so whichever path loads it first supplies the method for both.
                        var advance = ReflectionCache.methods.get(413938983)
                        if (advance == null) {
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            advance = (ReflectionCache.loadClass((if (uptimeMillis < 0L) -1
                                    else if (uptimeMillis == 0L) 0 else 1) + 342,
                                    (1 -
                                    (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toChar(),
                                    KeyEvent.getModifierMetaStateMask().toByte() + 36) as Class<*>)
                                    .getMethod("", Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(413938983, advance)
                        }
                        (advance as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoderTrace = (decoderState + 57) % 128
                }
                chars = reversed
            }
            output[0] = String(chars)
        }

        /**
         * Sets the keyBytes that the outer decodeName reads, and stores keyBase.
         */
        internal fun initKeys() {
            keyBytes = byteArrayOf()
            keyBase = 158
        }

        // Builds a reflective method name from the key bytes.
        private fun decodeName(seed: Short, length: Short, offset: Short, output: Array<Any?>) {
            // The byte count is 1 - seed * 4, and the loop stops at index -seed * 4, so seed 0
            // yields one byte and seed -2 yields nine.
            val size = seed * 4
            var value = 121 - length * 4
            val data = keyBytes
            var position = 3 - offset * 3
            val bytes = ByteArray(1 - size)
            val last = 0 - size
            var index: Int
            // When keyBytes is null, the start value shifts by the size; any byte after the first
            // still needs data.
            if (data == null) {
                index = 0
                value += -last
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = value.toByte()
                // The check comes right after each write, so a one-byte name returns before data
                // is indexed.
                if (index == last) {
                    output[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                position++
                val step = data!![position]
                index++
                value += -step
            }
        }
    }
}
