/*
 * Gathers device, OS, network, CPU, memory, camera and display details into one DeviceProfile held
 * in collected, then serializes it to JSON and encrypts it on request. collect runs each read
 * helper. Each helper logs its own failure through SdkLogger and yields null or an empty
 * collection, so one failing source does not stop the rest. Callers later attach camera sizes,
 * media items and values to the current profile through the report and submit methods, and
 * encryptProfile serializes whatever profile is held at that moment. Text such as service names,
 * setting names and log prefixes comes from decoded, which uses the string state set in init and
 * helper methods resolved by reflection and cached in ReflectionCache.
 */
package io.unico.internal

import android.app.ActivityManager
import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.AudioTrack
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.os.SystemClock
import android.provider.Settings
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.Size
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.math.atan

/**
 * Device & environment collection.
 * Results of [collect] are stored in [collected].
 */
object DeviceInfoCollector {

    // Global collected data, available immediately after collect() returns
    private var collected: DeviceProfile = DeviceProfile()

    private val encryptor = Encryptor()

    /**
     * Serializes the global DeviceProfile and encrypts it with the first 16 bytes of [key].
     * If [key] is null, returns null directly.
     */
    @JvmStatic
    fun encryptProfile(key: String?, applicationId: Long): String? {
        // Returns before any serialization when no key is given.
        if (key == null) return null
        // Serializes the profile held at this moment; if collect has not run yet, this is the
        // default DeviceProfile() from the field initializer.
        val json = GsonProvider.gson.toJson(collected)
        // Key bytes come from the platform default charset and are cut to at most 16; take does
        // not pad, so a key that encodes to 10 bytes passes all 10 bytes on unchanged.
        val keyBytes: ByteArray = key.toByteArray().take(16).toByteArray()
        return Encryptor.encrypt(json, applicationId, keyBytes)
    }

    /**
     * Collect everything.
     * Each sub-collector catches its own exceptions.
     */
    fun collect(context: Context): Result<Unit> = runCatching {
        // Replaces the whole profile object, so sizes, media and values set earlier on the old
        // instance through reportCameraProfile, submitProfiles or submitValues are not carried
        // into the new one. Each reader catches its own errors, so the returned Result fails only
        // if something outside them throws, such as the DeviceProfile constructor.
        collected = DeviceProfile(
            build = readBuildInfo(context),
            releaseModel = readDeviceModel(context),
            mediaSet = readNetworkInfo(context),
            trial = readCpuInfo(),
            memoryInfo = readMemoryInfo(context),
            cameraInfo = readCameraInfo(context),
            displayInfo = displayInfoOf(context),
        )
    }

    @JvmStatic
    fun reportCameraProfile(cameraId: String?, facing: Int?, largestAvailableSize: Size?, pictureSize: Size?) {
        // Null inputs stay null: a missing facing gives no label and missing sizes give no
        // SizeInfo, rather than failing.
        val lensFacing = facing?.let { facingName(it) }
        val largest = largestAvailableSize?.let { SizeInfo(width = it.width, height = it.height) }
        val picture = pictureSize?.let { SizeInfo(width = it.width, height = it.height) }
        // Writes into the instance currently held in collected; a later collect call replaces that
        // instance.
        collected.setImageSizes(
            ImageSizes(cameraId, lensFacing, CollectionUtils.getMediaSet(), picture, largest)
        )
    }

    @JvmStatic
    fun submitProfiles(jsonProfiles: List<MediaItem>) {
        // Stores the list on the current profile instance, so it must be called after collect to
        // survive.
        collected.setMedia(jsonProfiles)
    }

    @JvmStatic
    fun submitValues(values: List<String>) {
        // Stores the values on the current profile instance, so they are lost if collect runs
        // afterwards.
        collected.setValues(values)
    }

    /**
     * Delegates to displayInfoOf with no extra handling; collect calls displayInfoOf directly.
     */
    private fun getDisplayInfo(context: Context) = displayInfoOf(context)

    private fun displayInfoOf(context: Context): DisplayInfo? {
        return runCatching {
            // Width and height are in pixels, as reported by the display metrics of this context's
            // resources.
            val dm = context.resources.displayMetrics
            DisplayInfo(
                densityDpi = dm.densityDpi,
                screenSize = SizeInfo(
                    width = dm.widthPixels,
                    height = dm.heightPixels,
                )
            )
        }.onFailure {
            // The log line is a decoded prefix followed by the exception message; Kotlin string
            // concatenation appends a null message as the text null.
            SdkLogger.log(
                decoded(
                    (KeyEvent.normalizeMetaState(0) + 40905).toChar(),
                    KeyEvent.keyCodeFromString("") + 33,
                    ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 133,
                ) + it.message
            )
        }.getOrNull()
    }

    private fun readBuildInfo(context: Context): BuildInfo? {
        return runCatching {
            // The installer name may be null, and BuildInfo receives it unchanged.
            val installerPackageName = context.packageManager.getInstallerPackageName(context.packageName)
            val buildLabel = decoded(
                View.resolveSize(0, 0).toChar(),
                Color.alpha(0) + 7,
                AudioTrack.getMaxVolume().let { if (it > 0f) 1 else if (it == 0f) 0 else -1 } - 1,
            )
            val release = Build.VERSION.RELEASE
            val id = Build.ID
            val tags = Build.TAGS
            val sdkInt = Build.VERSION.SDK_INT
            val codename = Build.VERSION.CODENAME
            val host = Build.HOST
            // getInt with a default of 0 returns 0 when the named setting is absent, so a stored 0
            // cannot be told apart from a missing setting.
            val globalSetting = Settings.Global.getInt(
                context.contentResolver,
                decoded(
                    (14420 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                    TextUtils.indexOf("", "", 0, 0) + 11,
                    TextUtils.indexOf("", '0') + 8,
                ),
                0
            )
            // Values are passed positionally, so their order must match the BuildInfo constructor.
            BuildInfo(
                buildLabel,
                release,
                id,
                tags,
                sdkInt,
                codename,
                host,
                installerPackageName,
                globalSetting,
            )
        }.onFailure {
            SdkLogger.log(
                decoded(
                    ExpandableListView.getPackedPositionType(0L).toChar(),
                    TextUtils.getOffsetBefore("", 0) + 34,
                    (ViewConfiguration.getWindowTouchSlop() shr 8) + 18,
                ) + it.message
            )
        }.getOrNull()
    }

    private fun readDeviceModel(context: Context): DeviceModelInfo? {
        return runCatching {
            // Values are passed positionally; the last one is whether the feature named by decoded
            // is declared on this device.
            DeviceModelInfo(
                DeviceProperties.deviceIdentifier(),
                Build.MODEL,
                Build.MANUFACTURER,
                DeviceProperties.deviceLabel(),
                Build.BRAND,
                Build.PRODUCT,
                Build.HARDWARE,
                Build.BOARD,
                Build.BOOTLOADER,
                Build.FINGERPRINT,
                context.packageManager.hasSystemFeature(
                    decoded(
                        (13332 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar(),
                        21 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                        ExpandableListView.getPackedPositionGroup(0L) + 52,
                    )
                ),
            )
        }.onFailure {
            SdkLogger.log(
                decoded(
                    (View.combineMeasuredStates(0, 0) + 61230).toChar(),
                    ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 32,
                    KeyEvent.normalizeMetaState(0) + 72,
                ) + it.message
            )
        }.getOrNull()
    }

    private fun readCpuInfo(): CpuInfo? {
        return runCatching {
            // availableProcessors counts the processors available to the VM at this moment, and
            // SUPPORTED_ABIS lists ABIs in the platform's order of preference.
            CpuInfo(
                cores = Runtime.getRuntime().availableProcessors(),
                cpuAbi = Build.SUPPORTED_ABIS.toList(),
            )
        }.onFailure {
            SdkLogger.log(
                decoded(
                    ((ViewConfiguration.getEdgeSlop() shr 16) + 19374).toChar(),
                    29 - ExpandableListView.getPackedPositionType(0L),
                    View.resolveSizeAndState(0, 0, 0) + 104,
                ) + it.message
            )
        }.getOrNull()
    }

    @Suppress("DEPRECATION")
    private fun readNetworkInfo(context: Context): List<WifiNetwork> {
        return runCatching {
            // The casts throw if a service is missing or of another type; the exception is caught
            // below and the whole network result becomes an empty list.
            val tm = context.getSystemService(
                decoded(
                    ((ViewConfiguration.getWindowTouchSlop() shr 8) + 49584).toChar(),
                    ExpandableListView.getPackedPositionType(0L) + 5,
                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 166,
                )
            ) as TelephonyManager
            val wifiMgr = context.applicationContext.getSystemService(
                decoded(
                    (TextUtils.getOffsetAfter("", 0) + 28422).toChar(),
                    4 - ExpandableListView.getPackedPositionGroup(0L),
                    171 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                )
            ) as WifiManager
            // connectionInfo is deprecated, hence the suppression above; the SSID is stored
            // exactly as reported.
            val ssid = wifiMgr.connectionInfo.ssid

            // From API 29 (Q) one carrier entry is built from the current SIM carrier name, and a
            // null name becomes an empty string through orEmpty.
            val carrierList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                listOf(
                    CarrierInfo(
                        name = tm.networkOperatorName,
                        carrierName = tm.simCarrierIdName?.toString().orEmpty()
                    )
                )
            } else {
                // Below Q, slots 0, 1 and 2 are queried, giving exactly three entries whether or
                // not a SIM is present. Each entry reuses the same networkOperatorName, and an
                // empty slot gets carrierName "null" because toString on a null value yields that
                // text.
                val sm = context.getSystemService(
                    decoded(
                        (13601 - ViewConfiguration.getScrollFriction()
                            .let { if (it > 0f) 1 else if (it == 0f) 0 else -1 }).toChar(),
                        Color.rgb(0, 0, 0) + 16777246,
                        KeyEvent.getModifierMetaStateMask().toByte() + 176,
                    )
                ) as SubscriptionManager
                (0..2).map { slot ->
                    val info = sm.getActiveSubscriptionInfoForSimSlotIndex(slot)
                    CarrierInfo(
                        name = tm.networkOperatorName,
                        carrierName = info?.carrierName.toString()
                    )
                }
            }
            // On success the list always holds exactly one WifiNetwork; on failure getOrElse
            // returns an empty list.
            listOf(
                WifiNetwork(
                    ssid = ssid,
                    carrierList = carrierList,
                )
            )
        }.onFailure {
            SdkLogger.log(
                decoded(
                    (TextUtils.indexOf("", "", 0) + 22790).toChar(),
                    33 - (ViewConfiguration.getLongPressTimeout() shr 16),
                    (ViewConfiguration.getFadingEdgeLength() shr 16) + 205,
                ) + it.message
            )
        }.getOrElse { emptyList() }
    }

    /** Reads camera capabilities via Camera2 API for each available camera. */
    private fun readCameraInfo(context: Context): Map<String, CameraInfo> {
        // An exception for any single camera aborts the whole map, so one failing camera yields an
        // empty map for all of them.
        return runCatching {
            val mgr = context.getSystemService(
                decoded(
                    Color.green(0).toChar(),
                    (ViewConfiguration.getEdgeSlop() shr 16) + 6,
                    237 - TextUtils.indexOf("", '0', 0),
                )
            ) as CameraManager

            // Keys keep the order of cameraIdList, since associateWith builds a LinkedHashMap.
            mgr.cameraIdList.associateWith { id ->
                val chars = mgr.getCameraCharacteristics(id)

                // check returns a pair; its first element is kept only when the second is true,
                // otherwise filterArr is null.
                val keyCodes = CameraKeyChecker
                    .check(chars).takeIf { it.second }
                    ?.first

                val scalerMap = chars.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                // Physical sensor size in millimetres, stored in a FocalPoint; null when the
                // camera does not report it.
                val focalPoint = chars
                    .get(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE)
                    ?.let { size ->
                        FocalPoint(size.width, size.height)
                    }
                // Missing focal lengths give an empty list, which then makes fovHV an empty list
                // rather than null.
                val focalLengths = chars
                    .get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS)
                    ?.toList()
                    ?: emptyList()

                // Horizontal and vertical field of view in degrees per focal length
                val fovHV = focalPoint?.let { pw ->
                    focalLengths.map { f ->
                        val hFov = atan(pw.width / (f * 2)) * 2 * 180 / Math.PI
                        // Each angle is 2·atan(size / 2f) converted to degrees. For example, a 6.4
                        // × 4.8 mm sensor with f = 4 mm gives about 77.3° horizontally and 61.9°
                        // vertically. fovHV is null when the sensor size is unknown.
                        val vFov = 2 * atan(pw.height / (f * 2)) * 180 / Math.PI
                        // FocalPoint is reused here to hold degrees, not millimetres.
                        FocalPoint(hFov.toFloat(), vFov.toFloat())
                    }
                }
                val facing = chars.get(CameraCharacteristics.LENS_FACING)
                val lensFacingStr = facing?.let { facingName(it) }

                // Each YUV_420_888 output size becomes width and height joined with no separator,
                // so 1920×1080 is stored as "19201080"; the list is null when the stream
                // configuration map is missing.
                val previewSizes = scalerMap
                    ?.getOutputSizes(ImageFormat.YUV_420_888)
                    ?.map { it.width.toString() + "" + it.height }

                CameraInfo(
                    lensFacing = lensFacingStr,
                    previewSizes = previewSizes,
                    fovHV = fovHV,
                    focalLengths = focalLengths,
                    sensorSize = focalPoint,
                    filterArr = keyCodes,
                )
            }
        }.onFailure {
            // Unlike the nullable readers, this one yields an empty map on failure.
            SdkLogger.log(
                decoded(
                    (49588 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar(),
                    TextUtils.indexOf("", "") + 33,
                    243 - TextUtils.indexOf("", '0'),
                ) + it.message
            )
        }.getOrElse { emptyMap() }
    }

    private fun readMemoryInfo(context: Context): MemoryInfo? {
        return runCatching {
            val am = context.getSystemService(
                decoded(
                    (ExpandableListView.getPackedPositionGroup(0L) + 43041).toChar(),
                    -16777208 - Color.rgb(0, 0, 0),
                    AndroidCharacter.getMirror('0').code + 229,
                )
            ) as ActivityManager
            // getMemoryInfo fills the MemoryInfo passed to it, and apply makes that filled object
            // the value.
            val memInfo = ActivityManager.MemoryInfo().apply { am.getMemoryInfo(this) }
            val stat = StatFs(Environment.getDataDirectory().path)
            // Total size of the data partition in bytes, e.g. 4096-byte blocks × 1,000,000 blocks
            // = 4,096,000,000. The product is a Long, so large partitions do not overflow Int.
            val totalStorage = stat.blockSizeLong * stat.blockCountLong
            // totalMem is the total RAM in bytes as reported by the system.
            MemoryInfo(memInfo.totalMem, totalStorage)
        }.onFailure {
            SdkLogger.log(
                decoded(
                    (TextUtils.indexOf("", '0') + 60493).toChar(),
                    32 - (ViewConfiguration.getEdgeSlop() shr 16),
                    284 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                ) + it.message
            )
        }.getOrNull()
    }

    /** Maps a CameraCharacteristics.LENS_FACING value to its label. */
    private fun facingName(facing: Int): String {
        // 0 and 1 (LENS_FACING_FRONT and LENS_FACING_BACK) get their own labels; any other value,
        // such as LENS_FACING_EXTERNAL (2), shares the third.
        return when (facing) {
            0 -> decoded(
                ((ViewConfiguration.getScrollBarSize() shr 8) + 8474).toChar(),
                5 - KeyEvent.getDeadChar(0, 0),
                View.resolveSize(0, 0) + 321,
            )
            1 -> decoded(
                (55830 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)).toChar(),
                4 - Color.red(0),
                TextUtils.indexOf("", '0', 0) + 318,
            )
            else -> decoded(
                TextUtils.indexOf("", "", 0, 0).toChar(),
                7 - ExpandableListView.getPackedPositionChild(0L),
                326 - TextUtils.indexOf("", ""),
            )
        }
    }

    // ── String decryption state ──────────────────────────────

    private var stringOffset = 0
    /**
     * Source characters that decodeStringChars reads at offset plus index; set by initStrings.
     */
    private var stringChars = charArrayOf()

    /**
     * Passed to the unmask method for every decoded character.
     */
    private var keyLong = 0L
    private var stateIndex = 0
    private var stateCounter = 0
    private var nextState = 1
    /**
     * Read by decodeBytes and set by initBytes; when it is null, decodeBytes uses a different
     * starting value.
     */
    private var stringTable: ByteArray? = null
    private var pendingState = 1

    /** Decodes a string and returns its interned instance. */
    private fun decoded(id: Char, count: Int, offset: Int): String {
        // One-slot array that receives the result from decodeStringChars.
        val out = arrayOfNulls<Any>(1)
        decodeStringChars(id, count, offset, out)
        // intern returns the pooled instance, so repeated decodes of the same text share one
        // String.
        return (out[0] as String).intern()
    }

    /**
     * Decodes [count] chars of [stringChars] starting at [offset] through reflectively
     * loaded helper methods and stores the resulting string in s[0].
     */
    private fun decodeStringChars(id: Char, count: Int, offset: Int, s: Array<Any?>) {
        try {
            val holder = IndexHolder()
            // Holds the unmasked value for every position before any char is built.
            val values = LongArray(count)
            holder.index = 0
            // The loop ends only because the advance method changes holder.index; nothing else in
            // this loop modifies it.
            while (holder.index < count) {
                val slot = holder.index
                val encoded = stringChars[offset + holder.index]
                // Each reflective method is resolved once and cached under a fixed integer key, so
                // later characters and later strings skip the lookup.
                var toValue = ReflectionCache.cache[886793594]
                if (toValue == null) {
                    toValue = (ReflectionCache.loadClass(
                        KeyEvent.getDeadChar(0, 0).toChar(),
                        33 - KeyEvent.getDeadChar(0, 0),
                        34 - Drawable.resolveOpacity(0, 0),
                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                    ReflectionCache.cache[886793594] = toValue
                }
                // Invoked statically with a null receiver, passing the character's code.
                val value = (toValue as Method).invoke(null, encoded.code) as Long
                val position = holder.index.toLong()
                var unmask = ReflectionCache.cache[-83422514]
                if (unmask == null) {
                    val owner = ReflectionCache.loadClass(
                        ((ViewConfiguration.getScrollBarSize() shr 8) + 49408).toChar(),
                        KeyEvent.normalizeMetaState(0) + 1500,
                        38 - (android.os.Process.myTid() shr 22),
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeBytes(0, -1, 0, name)
                    unmask = owner.getMethod(
                        name[0] as String,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                    )
                    ReflectionCache.cache[-83422514] = unmask
                }
                // The unmask method receives the converted value, the character's position,
                // keyLong and the code of id, and its Long result is stored for this position.
                values[slot] = (unmask as Method).invoke(null, value, position, keyLong, id.code) as Long
                var advance = ReflectionCache.cache[890162517]
                if (advance == null) {
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val owner = ReflectionCache.loadClass(
                        ((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 22860).toChar(),
                        1682 - Gravity.getAbsoluteGravity(0, 0),
                        ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 35,
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeBytes(0, -1, 1, name)
                    // The second loop uses the same cache key, so whichever loop resolves advance
                    // first supplies it to the other.
                    advance = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    ReflectionCache.cache[890162517] = advance
                }
                (advance as Method).invoke(null, holder, holder)
            }
            val chars = CharArray(count)
            holder.index = 0
            while (holder.index < count) {
                // Narrowing Long to Int and then to Char keeps only the low 16 bits of each value.
                chars[holder.index] = values[holder.index].toInt().toChar()
                var advance = ReflectionCache.cache[890162517]
                if (advance == null) {
                    val owner = ReflectionCache.loadClass(
                        (22860 - TextUtils.getTrimmedLength("")).toChar(),
                        1683 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                        35 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeBytes(0, -1, 1, name)
                    advance = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    ReflectionCache.cache[890162517] = advance
                }
                (advance as Method).invoke(null, holder, holder)
            }
            s[0] = String(chars)
        } catch (e: Throwable) {
            // Reflective calls wrap thrown errors in InvocationTargetException, so rethrowing the
            // cause surfaces the original exception; a Throwable without a cause is rethrown
            // itself.
            throw e.cause ?: e
        }
    }

    /**
     * Builds a short method name from [stringTable]; each char is the running sum of table bytes.
     */
    private fun decodeBytes(xorBits: Byte, byteIndex: Int, base: Int, s: Array<Any?>) {
        // With the arguments used here (0, -1, base), len is 1 and pos starts at 3. The loop
        // therefore writes acc once and returns before reading the table: base 0 gives the byte
        // 101 and base 1 gives 97.
        var acc = 101 - base * 4
        val len = xorBits * 2 + 1
        var pos = byteIndex + 4
        val table = stringTable
        val result = ByteArray(len)
        var i = 0
        // When no table exists, the starting value becomes pos plus len instead.
        if (table == null) {
            acc = pos + len
        }
        while (true) {
            val next = i + 1
            result[i] = acc.toByte()
            pos++
            if (next == len) {
                // ISO-8859-1 maps each byte to the char with the same code, so no byte is lost or
                // replaced.
                s[0] = String(result, Charsets.ISO_8859_1)
                return
            }
            // For longer names, each further char adds the next table byte to the running total,
            // which is truncated to a byte when stored.
            acc += table!![pos]
            i = next
        }
    }

    /** Initialize decryption chars and key. */
    private fun initStrings() {
        stringChars = charArrayOf()
        keyLong = 254041711562777410L
    }

    /** Initialize byte pool and offset. */
    private fun initBytes() {
        stringTable = byteArrayOf()
        stringOffset = 210
    }

    /**
     * Runs once on first access to the object, after the field initializers declared above it.
     * Moving it above those fields would let their initial values overwrite what it sets. It must
     * finish before any decoded call, which every read method relies on.
     */
    init {
        initBytes()
        stateIndex = 0
        nextState = 1
        stateCounter = 0
        pendingState = 1
        initStrings()
        // stateCounter is 0 here, so pendingState ends as (0 + 89) % 128 = 89.
        pendingState = (stateCounter + 89) % 128
    }

}
