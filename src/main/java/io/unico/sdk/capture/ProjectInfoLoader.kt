/*
 * Loads a capture project's configuration after authenticating with a host key, and reports each
 * outcome to a status listener as a CaptureStatus. Construction decrypts the host key and stores
 * it and the bundle identifier in session properties. If the decrypted host passes hostValidator,
 * it launches one coroutine that requests a token, then loads project info either through the
 * config client or through a POST request; a loaded config is handed to
 * clientInfoStore.handleConfig. Header names, the request path and session keys are rebuilt at
 * runtime by decryptGrid and decryptChain, which write their text into a one-element out array.
 * Both read static tables that the companion init fills before it decodes anything, and both look
 * up helper methods reflectively once and cache them in MethodCache by integer id.
 */
package io.unico.sdk.capture

import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.privora.acessobio_android.onboarding.LocaleTypes
import com.privora.acessobio_android.onboarding.models.AcessoBioConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import java.lang.reflect.Method
import kotlin.coroutines.CoroutineContext

/**
 * Implements CoroutineScope so launch can be called directly. config is read only during init and
 * is not kept as a property, while every other constructor argument is stored.
 */
class ProjectInfoLoader(
    config: AcessoBioConfig,
    private val dispatcher: CoroutineDispatcher,
    private val context: Context,
    private val cryptoProvider: CryptoProvider,
    private val httpRequest: HttpRequest,
    private val statusListener: StatusListener,
    private val configClient: ProjectConfigClient,
    private val tokenService: AuthTokenService,
    private val clientInfoStore: AcessoBioConfigJsonClientInfo,
    private val featureToggle: FeatureToggle,
    private val localeType: LocaleTypes,
    private val hostValidator: HostValidator
) : CoroutineScope {

    /**
     * Each component is resolved from ServiceLocator on first access, not at construction. The !!
     * turns an unregistered type into a NullPointerException at that first access, which for
     * sessionProperties and requestTracker happens inside init or the launched coroutine.
     */
    private val sessionComponent by lazy { ServiceLocator.resolve(SessionComponent::class)!! }
    private val clientInfoComponent by lazy { ServiceLocator.resolve(ClientInfoComponent::class)!! }
    private val errorReporter by lazy { ServiceLocator.resolve(ErrorReporter::class)!! }
    private val silhouetteComponent by lazy { ServiceLocator.resolve(SilhouetteComponent::class)!! }
    private val requestTracker by lazy { ServiceLocator.resolve(RequestTracker::class)!! }
    private val sessionProperties by lazy { ServiceLocator.resolve(SessionProperties::class)!! }

    /**
     * Kotlin runs property initializers and init blocks in textual order, so the lazy delegates
     * above must be declared before this block. A null host key reports MISSING_CONFIGURATION
     * synchronously from the constructor, and nothing is stored or launched.
     */
    init {
        val hostKey = config.getDecryptedHostKey(cryptoProvider)
        if (hostKey != null) {
            val maximumFlingVelocity = ViewConfiguration.getMaximumFlingVelocity()
            val complexToFloat = TypedValue.complexToFloat(0)
            val hostKeyNameOut = arrayOfNulls<Any>(1)
            // Decodes the session property name for the host key into hostKeyNameOut[0].
            // decryptGrid always writes that slot when it returns, so the String cast below holds
            // unless decoding throws.
            decryptGrid(
                6 - (maximumFlingVelocity shr 16), "",
                ((if (complexToFloat > 0f) 1 else if (complexToFloat == 0f) 0 else -1) + 9).toByte(),
                hostKeyNameOut
            )
            // The decoded name is interned, so equal decoded text maps to one shared String
            // instance used as the key.
            sessionProperties.put((hostKeyNameOut[0] as String).intern(), hostKey)

            val length = PointF.length(0f, 0f)
            val bundleNameOut = arrayOfNulls<Any>(1)
            // decryptChain always sets bundleNameOut[0], but to an empty string when the length it
            // derives is zero or negative.
            decryptChain(
                (ViewConfiguration.getDoubleTapTimeout() shr 16).toByte(),
                1936682058 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                -102 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                (-88 - ImageFormat.getBitsPerPixel(0)).toShort(),
                (if (length > 0f) 1 else if (length == 0f) 0 else -1) + 38112099,
                bundleNameOut
            )
            sessionProperties.put((bundleNameOut[0] as String).intern(), config.bundleIdentifier)

            // The host is decrypted separately from the host key. When hostValidator rejects it,
            // the constructor returns without a status callback and without starting a request.
            val host = decryptHostInfo(config.hostInfo)
            if (hostValidator.isValid(host)) {
                launchTokenRequest(hostKey, host)
            }
        } else {
            statusListener.onStatus(CaptureStatus.MISSING_CONFIGURATION)
        }
    }

    /**
     * The context holds only the dispatcher, so there is no scope-level Job. Each launch gets its
     * own root Job, and the only handle to it is the Job that launchTokenRequest returns.
     */
    override val coroutineContext: CoroutineContext
        get() = dispatcher

    /**
     * Runs on dispatcher. requestTracker.start is called before the token request, and only a
     * non-null token value continues to the project-info load.
     */
    private fun launchTokenRequest(hostKey: String, host: String): Job = launch(dispatcher) {
        requestTracker.start()
        val result = tokenService.requestToken(hostKey)
        // valueOrNull is evaluated twice. The second result is asserted non-null and cast to
        // AuthToken, so a value of another type throws ClassCastException inside the coroutine.
        if (ApiResults.valueOrNull(result) != null) {
            fetchWithToken(host, hostKey, ApiResults.valueOrNull(result)!! as AuthToken)
        } else {
            // The error must be an Exception or this cast throws. It is reported first and then
            // mapped to a status: its code picks the CaptureStatus, and a null code falls back to
            // DEFAULT_ERROR's own code.
            reportError(ApiResults.errorOf(result) as Exception)
            statusListener.onStatus(
                CaptureStatus.fromCode(ApiResults.errorOf(result).code ?: CaptureStatus.DEFAULT_ERROR.code)
            )
        }
    }

    /**
     * coroutineScope suspends until loadProjectInfo returns and any child coroutines it started
     * complete, so the launched job does not finish before that.
     */
    private suspend fun fetchWithToken(host: String, hostKey: String, token: AuthToken) {
        coroutineScope {
            loadProjectInfo(host, hostKey)
        }
    }

    /**
     * The feature toggle is checked on each call. When it is enabled, the key goes to configClient
     * and baseUrl is ignored; otherwise the HTTP path is used, which needs a non-null baseUrl.
     */
    private suspend fun loadProjectInfo(baseUrl: String?, key: String) {
        if (featureToggle.isEnabled()) {
            fetchProjectConfig(key)
        } else {
            requestProjectInfo(baseUrl, key)
        }
    }

    /**
     * Results come back through the callback, not a return value. Success hands the config to
     * clientInfoStore, and any failure, whatever its error, becomes REQUEST_FAILED.
     */
    private suspend fun fetchProjectConfig(key: String) {
        configClient.fetch(key, localeType.type, object : ProjectConfigCallback {
            override fun onLoaded(config: ProjectConfig) {
                clientInfoStore.handleConfig(config)
            }

            override fun onFailed(error: ProjectConfigError) {
                statusListener.onStatus(CaptureStatus.REQUEST_FAILED)
            }
        })
    }

    /**
     * Sends a POST to baseUrl with a decoded path, two headers and a body built from the app's
     * package name, then maps the typed result either to a stored config or to a status.
     */
    private suspend fun requestProjectInfo(baseUrl: String?, key: String) {
        baseUrl?.let {
            try {
                // The builder calls are chained: method and base URL first, then path, headers and
                // body, each returning the request the next call uses.
                val request = httpRequest.method(HttpMethod.POST).baseUrl(baseUrl)
                val pathOut = arrayOfNulls<Any>(1)
                // Decodes the request path text into pathOut[0], which path receives after
                // interning.
                decryptGrid(
                    42 - View.resolveSizeAndState(0, 0, 0), "",
                    (Color.argb(0, 0, 0, 0) + 86).toByte(), pathOut
                )
                val withPath = request.path((pathOut[0] as String).intern())

                val headerNameOut = arrayOfNulls<Any>(1)
                // Decodes the first header's name, and the next call decodes its value with its
                // own arguments; both come from decryptChain's tables.
                decryptChain(
                    Drawable.resolveOpacity(0, 0).toByte(),
                    TextUtils.indexOf("", '0', 0, 0) + 1936682070,
                    -102 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                    (TextUtils.indexOf("", "", 0) - 22).toShort(),
                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 38112067,
                    headerNameOut
                )
                val headerName = (headerNameOut[0] as String).intern()
                val complexToFraction = TypedValue.complexToFraction(0, 0f, 0f)
                val headerValueOut = arrayOfNulls<Any>(1)
                decryptChain(
                    (KeyEvent.getMaxKeyCode() shr 16).toByte(),
                    ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 1936682081,
                    View.MeasureSpec.makeMeasureSpec(0, 0) - 98,
                    (26 - (if (complexToFraction > 0f) 1 else if (complexToFraction == 0f) 0 else -1)).toShort(),
                    (ViewConfiguration.getDoubleTapTimeout() shr 16) + 38112097,
                    headerValueOut
                )
                val firstHeader = headerName to (headerValueOut[0] as String).intern()
                val keyHeaderOut = arrayOfNulls<Any>(1)
                // The second header's name is decoded from the grid and paired with the caller's
                // key as its value.
                decryptGrid(
                    (ViewConfiguration.getKeyRepeatDelay() shr 16) + 6, "",
                    ((ViewConfiguration.getTouchSlop() shr 8) + 105).toByte(), keyHeaderOut
                )
                val secondHeader = (keyHeaderOut[0] as String).intern() to key
                // mapOf keeps the later pair when two keys are equal, so if both decoded names had
                // the same text, only the key header would be sent.
                val withHeaders = withPath.headers(mapOf(firstHeader, secondHeader))

                // The body is what PackageNameParameter.buildMap produces from this app's package
                // name, and the response is read as AcessoBioConfigJsonProjectInfo.
                val result = withHeaders.body(PackageNameParameter(context.packageName).buildMap())
                    .execute(AcessoBioConfigJsonProjectInfo::class.java)
                // The value returned by onSuccess is what onFailure receives. The success lambda
                // stores the info through clientInfoStore, and the failure lambda reports
                // DEFAULT_ERROR.
                ApiResults.onFailure(ApiResults.onSuccess(result) { info: AcessoBioConfigJsonProjectInfo ->
                    clientInfoStore.handleConfig(info)
                }) {
                    statusListener.onStatus(CaptureStatus.DEFAULT_ERROR)
                }
            } catch (e: Exception) {
                // Any Exception thrown while building, sending or reading the request, including a
                // failed cast of a decoded string, becomes REQUEST_FAILED instead of escaping the
                // coroutine.
                statusListener.onStatus(CaptureStatus.REQUEST_FAILED)
            }
        } ?: run {
            // A null baseUrl reports MISSING_CONFIGURATION and nothing is sent.
            statusListener.onStatus(CaptureStatus.MISSING_CONFIGURATION)
        }
    }

    /**
     * The host info goes through the same crypto provider as the host key, but in HOST_INFO mode.
     * The result later serves as the request's base URL.
     */
    private fun decryptHostInfo(hostInfo: String): String =
        cryptoProvider.decrypt(DecryptionRequest(hostInfo, DecryptionMode.HOST_INFO))

    /**
     * Attaches a decoded name and value to the exception as an ErrorContext and hands it to the
     * lazily resolved errorReporter. Both strings are decoded again on every call.
     */
    private fun reportError(exception: Exception) {
        val reporter = errorReporter
        val minVolume = AudioTrack.getMinVolume()
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        val nameOut = arrayOfNulls<Any>(1)
        decryptGrid(
            (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1) + 14, "",
            (elapsedRealtimeNanos.compareTo(0L) + 29).toByte(), nameOut
        )
        val name = (nameOut[0] as String).intern()
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val valueOut = arrayOfNulls<Any>(1)
        decryptGrid(
            46 - Color.blue(0), "",
            (27 - (if (scrollFriction > 0f) 1 else if (scrollFriction == 0f) 0 else -1)).toByte(), valueOut
        )
        val value = (valueOut[0] as String).intern()
        reporter.report(ErrorEvent(exception, ErrorContext(name, value)))
    }

    private fun logIfEnabled() {
        if (LogSettings.current.isEnabled()) {
            DebugLogger.flush()
        }
    }

    /**
     * State here is static and shared by every instance, so decode calls from different instances
     * read the same tables and the same MethodCache entries.
     */
    companion object {
        /**
         * Values are XORed with this key as Long and then narrowed, so only its low 8, 16 or 32
         * bits matter after toByte, toShort or toInt. For example, a byte entry 0x10 XOR 0xee
         * gives 0xfe, which is -2 as a byte.
         */
        private const val CHAIN_KEY = 0x4d8aeaa8b91b82eeL

        /**
         * seedBytes and seed feed decodeName and the arguments of the reflective lookups. A null
         * seedBytes switches decodeName to its index-based branch.
         */
        private var seedBytes: ByteArray? = null
        private var seed = 0
        /**
         * gridChars is the grid that decryptGrid maps and then reads by row*size+column. gridSize
         * is passed through a reflective Int-to-Char method to get that size.
         */
        private var gridChars: CharArray? = null
        private var gridSize = '\u0000'
        /**
         * offsetKey and lengthKey are stored masked and are unmasked with CHAIN_KEY where they are
         * used; chainSeed goes unchanged to the reflective call that starts each chain.
         */
        private var offsetKey = 0
        private var lengthKey = 0
        private var chainSeed = 0
        /**
         * decryptChain reads chainBytes when it is non-null and falls back to chainShorts
         * otherwise. Only chainBytes is assigned by initCipherData.
         */
        private var chainBytes: ByteArray? = null
        private var chainShorts: ShortArray? = null

        /**
         * These six public fields have no initializer, so the companion init below must assign
         * each one. As public vars, they can be reassigned by other callers afterwards.
         */
        @JvmField
        @java.lang.Deprecated
        var errorTagValue: String

        @JvmField
        @java.lang.Deprecated
        var errorTagName: String

        @JvmField
        @java.lang.Deprecated
        var keyHeaderName: String

        @JvmField
        @java.lang.Deprecated
        var clientHeaderValue: String

        @JvmField
        @java.lang.Deprecated
        var clientHeaderName: String

        @JvmField
        @java.lang.Deprecated
        var projectInfoPath: String

        /**
         * initSeed and initCipherData must run first, because every decode below reads the seed,
         * grid and chain state they set.
         */
        init {
            initSeed()
            initCipherData()

            val tapTimeout = ViewConfiguration.getTapTimeout()
            val errorTagValueOut = arrayOfNulls<Any>(1)
            // Each decode below writes one slot, which is cast to String, interned and stored in
            // the matching public field.
            decryptGrid(
                46 - (tapTimeout shr 16), "",
                (25 - MotionEvent.axisFromString("")).toByte(), errorTagValueOut
            )
            errorTagValue = (errorTagValueOut[0] as String).intern()

            val deadChar = KeyEvent.getDeadChar(0, 0)
            val errorTagNameOut = arrayOfNulls<Any>(1)
            decryptGrid(
                14 - deadChar, "",
                (78 - AndroidCharacter.getMirror('0').code).toByte(), errorTagNameOut
            )
            errorTagName = (errorTagNameOut[0] as String).intern()

            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val keyHeaderNameOut = arrayOfNulls<Any>(1)
            decryptGrid(
                7 - zoomControlsTimeout.compareTo(0L), "",
                (TextUtils.lastIndexOf("", '0', 0, 0) + 106).toByte(), keyHeaderNameOut
            )
            keyHeaderName = (keyHeaderNameOut[0] as String).intern()

            val length = PointF.length(0f, 0f)
            val clientHeaderValueOut = arrayOfNulls<Any>(1)
            decryptChain(
                (if (length > 0f) 1 else if (length == 0f) 0 else -1).toByte(),
                SystemClock.elapsedRealtimeNanos().compareTo(0L) + 1936682079,
                -98 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                (26 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toShort(),
                38112097 - (KeyEvent.getMaxKeyCode() shr 16),
                clientHeaderValueOut
            )
            clientHeaderValue = (clientHeaderValueOut[0] as String).intern()

            val clientHeaderNameOut = arrayOfNulls<Any>(1)
            decryptChain(
                Color.green(0).toByte(),
                1936682069 - KeyEvent.normalizeMetaState(0),
                Drawable.resolveOpacity(0, 0) - 102,
                (Color.alpha(0) - 22).toShort(),
                (ViewConfiguration.getPressedStateDuration() shr 16) + 38112067,
                clientHeaderNameOut
            )
            clientHeaderName = (clientHeaderNameOut[0] as String).intern()

            val keyRepeatDelay = ViewConfiguration.getKeyRepeatDelay()
            val projectInfoPathOut = arrayOfNulls<Any>(1)
            decryptGrid(
                42 - (keyRepeatDelay shr 16), "",
                (86 - Color.argb(0, 0, 0, 0)).toByte(), projectInfoPathOut
            )
            projectInfoPath = (projectInfoPathOut[0] as String).intern()
        }

        /**
         * Sets the seed state that decodeName and the reflective lookups read.
         */
        private fun initSeed() {
            seedBytes = byteArrayOf()
            seed = 91
        }

        /**
         * Sets the grid and chain state read by decryptGrid and decryptChain; chainShorts is left
         * as declared.
         */
        private fun initCipherData() {
            gridChars = charArrayOf()
            gridSize = '\u68cc'
            offsetKey = 898306392
            lengthKey = -1189379428
            chainSeed = 1151465454
            chainBytes = byteArrayOf()
        }

        // Reflective calls report the cause of the invocation failure, not the wrapper.
        private inline fun <T> unwrapInvocation(block: () -> T): T {
            try {
                return block()
            } catch (e: Throwable) {
                // Method.invoke wraps a thrown exception in InvocationTargetException, whose cause
                // is the real error. A failure with no cause, such as NoSuchMethodException from
                // getMethod, is rethrown unchanged.
                throw e.cause ?: e
            }
        }

        // Builds a method name from the seed bytes.
        private fun decodeName(start: Short, countIndex: Int, offsetIndex: Int, out: Array<Any?>) {
            // With offsetIndex 0, the read index starts at 4 - 0*4 = 4, and with countIndex 0 the
            // length is 1 - 0*3 = 1. A countIndex of 1 or more gives a negative length, and
            // ByteArray throws NegativeArraySizeException.
            var index = 4 - offsetIndex * 4
            val length = 1 - countIndex * 3
            val bytes = seedBytes
            val result = ByteArray(length)
            var value: Int
            var position: Int
            // When seedBytes is null, the first value comes from the index (4 - 1 = 3 for the
            // defaults); otherwise it is 120 - start.
            if (bytes == null) {
                val first = index
                index++
                value = first + -length
                position = 0
            } else {
                value = 120 - start
                position = 0
            }
            while (true) {
                val next = position + 1
                result[position] = value.toByte()
                // For length 1, the loop stores the first value and returns at once, so seedBytes
                // is never indexed. Each later character subtracts the next byte from the running
                // value.
                if (next == length) {
                    // Each byte is masked to 0..255 before becoming a char, so negative bytes map
                    // to the upper half of that range; for example, -1 gives 255.
                    out[0] = String(CharArray(length) { (result[it].toInt() and 0xff).toChar() })
                    return
                }
                val b = bytes!![index]
                index++
                value += -b
                position = next
            }
        }

        // Decodes character pairs through a grid of gridSize columns, then unmasks every character.
        private fun decryptGrid(length: Int, text: String?, shift: Byte, out: Array<Any?>) {
            // text must hold at least length characters, because pairs and the odd tail are read
            // from it by index. A null text fails with NullPointerException once length is above
            // zero.
            val cs = text?.toCharArray()
            // camera carries the current pair index, the two character codes and the row and
            // column fields shared by the reflective helpers and the branches below.
            val camera = ResultCamera()
            var grid = gridChars
            val source = grid
            // Every grid character is passed through the cached static Int-to-Char method. With an
            // empty gridChars, the loop runs zero times and the decoded grid is empty.
            if (source != null) {
                val size = source.size
                val decoded = CharArray(size)
                for (index in 0 until size) {
                    val c = source[index]
                    decoded[index] = unwrapInvocation {
                        // Methods are cached by integer id, so the class load and name decoding
                        // happen only on the first call. The size lookup below uses the same id
                        // and then reuses this Method.
                        var method = MethodCache.methods.get(-852166558)
                        if (method == null) {
                            val owner = MethodCache.loadClass(
                                (ViewConfiguration.getPressedStateDuration() shr 16) + 1425,
                                (TextUtils.indexOf("", '0') + 41066).toChar(),
                                TextUtils.getTrimmedLength("") + 54
                            ) as Class<*>
                            val names = arrayOfNulls<Any>(1)
                            decodeName((seed ushr 2).toByte().toShort(), 0, 0, names)
                            method = owner.getMethod(names[0] as String, Int::class.javaPrimitiveType)
                            MethodCache.methods.put(-852166558, method)
                        }
                        (method as Method).invoke(null, c.code) as Char
                    }
                }
                grid = decoded
            }
            // The grid size comes from gridSize through the same method, and its char code is the
            // row width used by the indexing below.
            val size = unwrapInvocation {
                var method = MethodCache.methods.get(-852166558)
                if (method == null) {
                    val owner = MethodCache.loadClass(
                        (ViewConfiguration.getEdgeSlop() shr 16) + 1425,
                        ((ViewConfiguration.getFadingEdgeLength() shr 16) + 41065).toChar(),
                        TextUtils.indexOf("", "", 0, 0) + 54
                    ) as Class<*>
                    val names = arrayOfNulls<Any>(1)
                    decodeName((seed ushr 2).toByte().toShort(), 0, 0, names)
                    method = owner.getMethod(names[0] as String, Int::class.javaPrimitiveType)
                    MethodCache.methods.put(-852166558, method)
                }
                (method as Method).invoke(null, gridSize.code) as Char
            }
            // A negative length throws NegativeArraySizeException; zero gives an empty string.
            val result = CharArray(length)
            val pairLength: Int
            // An odd length leaves one character without a partner, and it is only shifted. For
            // example, length 5 decodes pairs 0-1 and 2-3 and shifts index 4.
            if (length % 2 != 0) {
                pairLength = length - 1
                result[pairLength] = (cs!![pairLength].code - shift).toChar()
            } else {
                pairLength = length
            }
            if (pairLength > 1) {
                camera.index = 0
                while (camera.index < pairLength) {
                    camera.first = cs!![camera.index].code
                    camera.second = cs[camera.index + 1].code
                    // Two equal characters are not placed in the grid; both are just lowered by
                    // shift.
                    if (camera.first == camera.second) {
                        result[camera.index] = (camera.first - shift).toChar()
                        result[camera.index + 1] = (camera.second - shift).toChar()
                    } else {
                        // The column returned by the cached 13-argument method is compared with
                        // camera.secondColumn to choose among three placement rules.
                        val column = unwrapInvocation {
                            var method = MethodCache.methods.get(-1316062875)
                            if (method == null) {
                                method = (MethodCache.loadClass(
                                    343 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                    View.resolveSizeAndState(0, 0, 0).toChar(),
                                    -16777181 - Color.rgb(0, 0, 0)
                                ) as Class<*>).getMethod(
                                    "", Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java
                                )
                                MethodCache.methods.put(-1316062875, method)
                            }
                            (method as Method).invoke(
                                null, camera, camera, size.code, camera, camera, size.code,
                                camera, camera, size.code, camera, camera, size.code, camera
                            ) as Int
                        }
                        // When the columns match, the first character is taken at the position the
                        // second helper returns, and the second character at its own row and
                        // column.
                        if (column == camera.secondColumn) {
                            val position = unwrapInvocation {
                                var method = MethodCache.methods.get(-1139171801)
                                if (method == null) {
                                    val owner = MethodCache.loadClass(
                                        712 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                                        ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 64743).toChar(),
                                        TextUtils.lastIndexOf("", '0', 0) + 67
                                    ) as Class<*>
                                    val names = arrayOfNulls<Any>(1)
                                    decodeName((seed and 0x37).toByte().toShort(), 0, 0, names)
                                    method = owner.getMethod(
                                        names[0] as String, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Any::class.java,
                                        Int::class.javaPrimitiveType, Any::class.java
                                    )
                                    MethodCache.methods.put(-1139171801, method)
                                }
                                (method as Method).invoke(
                                    null, camera, camera, size.code, size.code, camera, camera,
                                    size.code, size.code, camera, size.code, camera
                                ) as Int
                            }
                            val secondRow = camera.secondRow
                            val secondColumn = camera.secondColumn
                            result[camera.index] = grid!![position]
                            result[camera.index + 1] = grid[secondRow * size.code + secondColumn]
                        } else if (camera.firstRow == camera.secondRow) {
                            // For the same row, each column moves one step left with wraparound.
                            // With size 5, column 0 becomes (0 + 5 - 1) % 5 = 4, and column 3
                            // becomes 2.
                            camera.firstColumn = (camera.firstColumn + size.code - 1) % size.code
                            camera.secondColumn = (camera.secondColumn + size.code - 1) % size.code
                            val firstRow = camera.firstRow
                            val firstColumn = camera.firstColumn
                            val secondRow = camera.secondRow
                            val secondColumn = camera.secondColumn
                            result[camera.index] = grid!![firstRow * size.code + firstColumn]
                            result[camera.index + 1] = grid[secondRow * size.code + secondColumn]
                        } else {
                            // For different rows and columns, each character takes the other's
                            // column in its own row, giving the corners of the rectangle the pair
                            // spans.
                            val firstRow = camera.firstRow
                            val secondColumn = camera.secondColumn
                            val secondRow = camera.secondRow
                            val firstColumn = camera.firstColumn
                            result[camera.index] = grid!![firstRow * size.code + secondColumn]
                            result[camera.index + 1] = grid[secondRow * size.code + firstColumn]
                        }
                    }
                    // Advances by a whole pair. pairLength is even, so the loop never reads past
                    // the last pair.
                    camera.index += 2
                }
            }
            for (index in 0 until length) {
                // Every output character, including shifted ones and the odd tail, is XORed with
                // 0x359a last, so the grid and shift rules work on masked values.
                result[index] = (result[index].code xor 0x359a).toChar()
            }
            out[0] = String(result)
        }

        // Rebuilds text by chaining character deltas read backwards from the byte or short table.
        private fun decryptChain(
            xorMask: Byte,
            index: Int,
            lengthIndex: Int,
            delta: Short,
            selector: Int,
            out: Array<Any?>
        ) {
            // state carries position, count, current and previous across the reflective starter
            // call and the loop.
            val state = ChainState()
            val builder = StringBuilder()
            val initialLengthKey = lengthKey
            // The cached (Int, Int) method turns lengthIndex and the lengthKey captured at entry
            // into a length. A result of -1 means the length is read from the tables instead.
            var length = unwrapInvocation {
                var method = MethodCache.methods.get(-1125839853)
                if (method == null) {
                    val owner = MethodCache.loadClass(
                        778 - (KeyEvent.getMaxKeyCode() shr 16),
                        (Process.myTid() shr 22).toChar(),
                        Gravity.getAbsoluteGravity(0, 0) + 66
                    ) as Class<*>
                    val names = arrayOfNulls<Any>(1)
                    decodeName(0, 0, 0, names)
                    method = owner.getMethod(names[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    MethodCache.methods.put(-1125839853, method)
                }
                (method as Method).invoke(null, lengthIndex, initialLengthKey) as Int
            }
            // present is 0 only for that -1 result, and absent is its complement; absent later
            // adds one to the starting read position.
            val present = if (length == -1) 0 else 1
            val absent = present xor 1
            if (present == 0) {
                val source = chainBytes
                var bytes = source
                // Each byte goes through a cached static Int-to-Byte method. The decoded copy only
                // decides below whether a byte table exists, while the length itself is read from
                // the raw chainBytes.
                if (source != null) {
                    val size = source.size
                    val decoded = ByteArray(size)
                    var position = 0
                    while (position < size) {
                        val value = source[position]
                        decoded[position] = unwrapInvocation {
                            var method = MethodCache.methods.get(1596591555)
                            if (method == null) {
                                val owner = MethodCache.loadClass(
                                    1929 - (Process.myPid() shr 22),
                                    (53091 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(),
                                    40 - ExpandableListView.getPackedPositionGroup(0L)
                                ) as Class<*>
                                val names = arrayOfNulls<Any>(1)
                                decodeName(55, 0, 0, names)
                                method = owner.getMethod(names[0] as String, Int::class.javaPrimitiveType)
                                MethodCache.methods.put(1596591555, method)
                            }
                            (method as Method).invoke(null, value.toInt()) as Byte
                        }
                        position++
                    }
                    bytes = decoded
                }
                if (bytes != null) {
                    val raw = chainBytes
                    val currentOffsetKey = offsetKey
                    // The offset comes from the same (Int, Int) method as the length, fed index
                    // and offsetKey, and must be a valid chainBytes index.
                    val offset = unwrapInvocation {
                        var method = MethodCache.methods.get(-1125839853)
                        if (method == null) {
                            val owner = MethodCache.loadClass(
                                KeyEvent.getModifierMetaStateMask().toByte() + 779,
                                (1 - SystemClock.uptimeMillis().compareTo(0L)).toChar(),
                                ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 66
                            ) as Class<*>
                            val names = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 0, names)
                            method = owner.getMethod(names[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            MethodCache.methods.put(-1125839853, method)
                        }
                        (method as Method).invoke(null, index, currentOffsetKey) as Int
                    }
                    // The length is the unmasked byte plus the unmasked lengthKey, wrapped to a
                    // signed byte. It therefore lies in -128..127, and a sum above 127 turns
                    // negative and yields no text.
                    length = ((raw!![offset].toLong() xor CHAIN_KEY).toByte() +
                        (lengthKey.toLong() xor CHAIN_KEY).toInt()).toByte().toInt()
                } else {
                    // Without chainBytes, chainShorts must be non-null. The entry at index plus
                    // the unmasked offsetKey gives the length, wrapped to a signed short.
                    length = ((chainShorts!![index + (offsetKey.toLong() xor CHAIN_KEY).toInt()].toLong() xor CHAIN_KEY).toShort() +
                        (lengthKey.toLong() xor CHAIN_KEY).toInt()).toShort().toInt()
                }
            }
            if (length > 0) {
                // Reading starts at the far end of this run and walks down: index + length - 2 +
                // unmasked offsetKey, plus one when the length came from a table. For example,
                // index 10, length 4, offset 0 and a direct length give 12, and the loop reads 12,
                // 11, 10.
                state.position = index + length - 2 + (offsetKey.toLong() xor CHAIN_KEY).toInt() +
                    (if (absent == 0) 0 else 1)
                val currentChainSeed = chainSeed
                // A cached static method receives state, selector, chainSeed and builder and
                // returns a StringBuilder, to which state.current is appended as the first
                // character.
                val appended = unwrapInvocation {
                    var method = MethodCache.methods.get(1493736226)
                    if (method == null) {
                        val owner = MethodCache.loadClass(
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1033,
                            (View.MeasureSpec.makeMeasureSpec(0, 0) + 35043).toChar(),
                            60 - View.combineMeasuredStates(0, 0)
                        ) as Class<*>
                        val names = arrayOfNulls<Any>(1)
                        decodeName(53, 0, 0, names)
                        method = owner.getMethod(
                            names[0] as String, Any::class.java, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Any::class.java
                        )
                        MethodCache.methods.put(1493736226, method)
                    }
                    (method as Method).invoke(null, state, selector, currentChainSeed, builder)
                }
                (appended as StringBuilder).append(state.current)
                state.previous = state.current
                // The unmasked copy only decides which table the loop reads; the loop itself
                // unmasks entries from chainBytes or chainShorts directly.
                var bytes = chainBytes
                if (bytes != null) {
                    val size = bytes.size
                    val copy = ByteArray(size)
                    for (position in 0 until size) {
                        copy[position] = (bytes[position].toLong() xor CHAIN_KEY).toByte()
                    }
                    bytes = copy
                }
                val useBytes = if (bytes != null) 1 else 0
                state.count = 1
                // Each further character is the previous one plus (entry + delta), wrapped to byte
                // or short and XORed with xorMask. For example, previous 97, entry 3, delta -2 and
                // mask 0 give 97 + 1 = 98.
                while (state.count < length) {
                    if (useBytes != 0) {
                        val value = (chainBytes!![state.position--].toLong() xor CHAIN_KEY).toByte()
                        state.current = (state.previous.code + ((value + delta).toByte().toInt() xor xorMask.toInt())).toChar()
                    } else {
                        val value = (chainShorts!![state.position--].toLong() xor CHAIN_KEY).toShort()
                        state.current = (state.previous.code + ((value + delta).toShort().toInt() xor xorMask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            // When the length is zero or negative, nothing is appended and the result is an empty
            // string.
            out[0] = builder.toString()
        }
    }
}
