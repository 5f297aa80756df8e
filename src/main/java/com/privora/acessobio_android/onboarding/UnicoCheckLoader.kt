/*
 * Builds a LifecycleOwner for a capture session by registering dependency modules with Injector,
 * gathering eighteen collaborators and handing them to a constructor found through reflection.
 * load drives the flow: it gets a message string from decrypt, calls loadSdkInjections so that
 * inject can resolve types, then creates some objects directly and resolves the rest. The
 * companion object holds state that its methods share: decrypt reads cipherTable and cipherKey,
 * and decodeName reads keyBytes. Both reflective paths store what they look up, in
 * ReflectionCache.values and CipherReflectionCache.methods, so later calls skip the class loading
 * and member lookup.
 */
package com.privora.acessobio_android.onboarding

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.lifecycle.LifecycleOwner

import com.privora.acessobio_android.AcessoBioListener
import com.privora.acessobio_android.activities.SelfieXActivity
import com.facetec.sdk.FaceTecCustomization

import io.unico.sdk.capture.AcessoBio
import io.unico.sdk.capture.AppInfoProvider
import io.unico.sdk.capture.AppInfoProviderImpl
import io.unico.sdk.capture.AppInfoRepository
import io.unico.sdk.capture.AppInfoRepositoryImpl
import io.unico.sdk.capture.BaseModule
import io.unico.sdk.capture.CameraListener
import io.unico.sdk.capture.CameraNavigator
import io.unico.sdk.capture.CameraNavigatorImpl
import io.unico.sdk.capture.CameraOpener
import io.unico.sdk.capture.CameraXBaseActivity
import io.unico.sdk.capture.CaptureDependencyModule
import io.unico.sdk.capture.CaptureInjector
import io.unico.sdk.capture.LocationModule
import io.unico.sdk.capture.CaptureSettings
import io.unico.sdk.capture.CipherReflectionCache
import io.unico.sdk.capture.CipherState
import io.unico.sdk.capture.ConfigurationModule
import io.unico.sdk.capture.ConnectivityChecker
import io.unico.sdk.capture.ContextModule
import io.unico.sdk.capture.ContextStorage
import io.unico.sdk.capture.DataModules
import io.unico.sdk.capture.DefaultLocaleTypes
import io.unico.sdk.capture.DeviceMetrics
import io.unico.sdk.capture.DocumentCameraListener
import io.unico.sdk.capture.ErrorHandler
import io.unico.sdk.capture.ErrorReporter
import io.unico.sdk.capture.ErrorReporterImpl
import io.unico.sdk.capture.EventDispatcher
import io.unico.sdk.capture.EventTracker
import io.unico.sdk.capture.InjectionModule
import io.unico.sdk.capture.Injector
import io.unico.sdk.capture.JsonParser
import io.unico.sdk.capture.LaunchHandler
import io.unico.sdk.capture.LocaleTypes
import io.unico.sdk.capture.LogWriter
import io.unico.sdk.capture.MessageFormatter
import io.unico.sdk.capture.MessageFormatterImpl
import io.unico.sdk.capture.MessageProvider
import io.unico.sdk.capture.MessageSource
import io.unico.sdk.capture.PermissionChecker
import io.unico.sdk.capture.PreviewProvider
import io.unico.sdk.capture.ReflectionCache
import io.unico.sdk.capture.RemoteService
import io.unico.sdk.capture.RepositoryModules
import io.unico.sdk.capture.ResourceLoader
import io.unico.sdk.capture.ResultModule
import io.unico.sdk.capture.SdkConfiguration
import io.unico.sdk.capture.ServiceModules
import io.unico.sdk.capture.SessionInitializer
import io.unico.sdk.capture.SessionInitializerImpl
import io.unico.sdk.capture.SessionStore
import io.unico.sdk.capture.SessionCallback
import io.unico.sdk.capture.SessionStoreImpl
import io.unico.sdk.capture.StateHolder
import io.unico.sdk.capture.TaskScheduler
import io.unico.sdk.capture.TimeProvider
import io.unico.sdk.capture.UnicoCheckCamera
import io.unico.sdk.capture.UnicoCheckCameraImpl
import io.unico.sdk.capture.UnicoCheckCameraOpenerCamera
import io.unico.sdk.capture.UnicoCheckCameraOpenerSelfie
import io.unico.sdk.capture.UnicoCheckException
import io.unico.sdk.capture.UseCaseModule
import io.unico.sdk.capture.ViewModelModule

import java.lang.reflect.Constructor
import java.lang.reflect.Method
import java.nio.ByteBuffer

import kotlin.NotImplementedError

import o.CollectionUtils2

/**
 * Holds the context and listener that load passes as the first two constructor arguments, ahead of
 * everything it resolves from Injector.
 */
class UnicoCheckLoader(
    private val context: Context,
    private val listener: AcessoBioListener
) {

    /**
     * The order is required: loadSdkInjections must run before the first inject call, because
     * inject throws NotImplementedError whenever Injector.resolve returns null for a type.
     */
    fun load(): LifecycleOwner {
        // decrypt returns nothing and writes its result into out[0], so a one-slot array serves as
        // the output parameter.
        val messageOut = arrayOfNulls<Any>(1)
        // The three numeric arguments are computed at run time from platform values and become
        // decrypt's key char, its start offset into cipherTable and the number of chars to decode.
        decrypt(
            TextUtils.getOffsetAfter("", 0).toChar(),
            (ViewConfiguration.getTapTimeout() shr 16) + 87,
            28 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
            messageOut
        )
        // The decoded text is appended to a type's simple name in the error that inject raises
        // when a type cannot be resolved.
        val missingMessage = (messageOut[0] as String).intern()
        loadSdkInjections(context)
        val sdkConfiguration = inject<SdkConfiguration>(missingMessage)
        // This listener is built directly from new objects rather than resolved, so it does not
        // depend on any registration.
        val documentCameraListener: DocumentCameraListener = UnicoCheckCameraOpenerSelfie(
            FaceTecCustomization(),
            FaceTecCustomization(),
            FaceTecCustomization(),
            UnicoCheckCameraOpenerCamera(context)
        )
        // remoteService goes to the owner's constructor; a separate lookup below supplies the
        // instance that AppInfoProviderImpl uses.
        val remoteService = inject<RemoteService>(missingMessage)
        // The inline module in loadSdkInjections registers the implementation class, so the lookup
        // uses SessionStoreImpl and then casts to the interface that the constructor declares.
        val sessionStore = inject<SessionStoreImpl>(missingMessage) as SessionStore
        val messageFormatter: MessageFormatter = MessageFormatterImpl(inject<MessageSource>(missingMessage))
        // ErrorReporterImpl is built here around a freshly resolved ErrorHandler, in the same way
        // as the factory that loadSdkInjections registers.
        val errorReporter: ErrorReporter = ErrorReporterImpl(inject<ErrorHandler>(missingMessage))
        val appRemoteService = inject<RemoteService>(missingMessage)
        val packageManager: PackageManager = context.packageManager
        val packageName: String = context.packageName
        // The provider gets the remote service, the package manager and the package name, and then
        // becomes the source for the repository, which SessionInitializerImpl uses.
        val appInfoProvider: AppInfoProvider = AppInfoProviderImpl(appRemoteService, packageManager, packageName)
        val appInfoRepository: AppInfoRepository = AppInfoRepositoryImpl(appInfoProvider)
        val sessionInitializer: SessionInitializer = SessionInitializerImpl(
            appInfoRepository,
            inject<ErrorHandler>(missingMessage),
            inject<SessionStoreImpl>(missingMessage) as SessionStore
        )
        // Launcher, handler and navigator are chained, each wrapping the previous one, and only
        // the outer CameraNavigator reaches the constructor.
        val activityLauncher: SessionCallback = AcessoBio(SelfieXActivity(), Intent())
        val launchHandler: LaunchHandler = CameraXBaseActivity(activityLauncher)
        val cameraNavigator: CameraNavigator = CameraNavigatorImpl(launchHandler)
        val messageProvider = MessageProvider(inject<MessageSource>(missingMessage))
        val contextModule = inject<ContextModule>(missingMessage)
        val stateHolder = inject<StateHolder>(missingMessage)
        val localeTypes: LocaleTypes = DefaultLocaleTypes()
        val eventTracker = inject<EventTracker>(missingMessage)
        val eventDispatcher = inject<EventDispatcher>(missingMessage)
        val resourceLoader = inject<ResourceLoader>(missingMessage)
        val captureSettings = inject<CaptureSettings>(missingMessage)
        // Every failure from building the argument array, the reflective lookup or the constructor
        // itself reaches the catch block below.
        try {
            // The position of each value must match the parameter type at the same index in
            // getDeclaredConstructor, because newInstance binds its arguments by position.
            val arguments = arrayOf<Any?>(
                context, listener, sdkConfiguration, documentCameraListener, remoteService,
                sessionStore, messageFormatter, errorReporter, sessionInitializer,
                cameraNavigator, messageProvider, contextModule, stateHolder, localeTypes,
                eventTracker, eventDispatcher, resourceLoader, captureSettings
            )
            // The owner class is loaded reflectively and its constructor is cached
            var constructor: Any? = ReflectionCache.values.get(1267274163)
            // The lookup runs only when nothing is cached under this key, and it stores the result
            // under the same key, so later calls reuse the constructor.
            if (constructor == null) {
                // Each signum-style expression reduces a platform value to -1, 0 or 1 before an
                // offset is added; for example a positive global action key timeout gives 1 + 43 =
                // 44 as the second argument.
                val classIndex = View.getDefaultSize(0, 0) + 1108
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                constructor = (ReflectionCache.loadClass(
                    classIndex,
                    (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 43,
                    (if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1).toChar()
                ) as Class<*>).getDeclaredConstructor(
                    Context::class.java,
                    AcessoBioListener::class.java,
                    SdkConfiguration::class.java,
                    DocumentCameraListener::class.java,
                    RemoteService::class.java,
                    SessionStore::class.java,
                    MessageFormatter::class.java,
                    ErrorReporter::class.java,
                    SessionInitializer::class.java,
                    CameraNavigator::class.java,
                    MessageProvider::class.java,
                    ContextModule::class.java,
                    StateHolder::class.java,
                    LocaleTypes::class.java,
                    EventTracker::class.java,
                    EventDispatcher::class.java,
                    ResourceLoader::class.java,
                    CaptureSettings::class.java
                )
                // The key here must match the one read above, or every call would repeat the class
                // loading and constructor lookup.
                ReflectionCache.values.put(1267274163, constructor)
            }
            // The instance is cast to LifecycleOwner, so a class that does not implement it fails
            // here with a ClassCastException.
            return (constructor as Constructor<*>).newInstance(*arguments) as LifecycleOwner
        } catch (e: Throwable) {
            // Reflection wraps exceptions thrown by a constructor in InvocationTargetException;
            // rethrowing the cause lets callers see the original exception, and an exception with
            // no cause is rethrown unchanged.
            throw e.cause ?: e
        }
    }

    /**
     * Because T is reified, T::class is available at run time both for the lookup and for the
     * message; a null simpleName is concatenated as the text null.
     */
    private inline fun <reified T : Any> inject(missingMessage: String): T {
        val instance = Injector.resolve(T::class)
            ?: throw NotImplementedError(T::class.simpleName + missingMessage)
        return instance as T
    }

    companion object {
        /**
         * Source bytes that decodeName subtracts, one at a time, from its running value.
         */
        private var keyBytes: ByteArray? = null
        private var keySeed: Int = 0
        private var cipherCounterBase: Int = 0
        private var cipherCounter: Int = 0
        private var loaderCounterBase: Int = 0
        private var loaderCounter: Int = 0
        /**
         * Chars that decrypt reads at offset plus loop index, so offset + length must stay within
         * the table's 1042 entries.
         */
        private var cipherTable: CharArray? = null
        /**
         * Passed unchanged as the third long to the reflected mix method for every decoded
         * character.
         */
        private var cipherKey: Long = 0L

        /**
         * Runs once, when the companion is initialized, before either private decoder can be
         * called, so keyBytes, cipherTable and cipherKey are set before any read.
         */
        init {
            initKey()
            cipherCounterBase = 0
            cipherCounter = 1
            loaderCounterBase = 0
            loaderCounter = 1
            val table = CharArray(1042)
            // asCharBuffer reads each pair of bytes as one big-endian char, so the source has to
            // supply two bytes for every table entry filled.
            ByteBuffer.wrap("".toByteArray(charset("ISO-8859-1"))).asCharBuffer().get(table, 0, 1042)
            cipherTable = table
            cipherKey = -3603420378149823383L
        }

        // Decodes a string from the cipher table through reflectively loaded helpers
        @JvmStatic
        private fun decrypt(key: Char, offset: Int, length: Int, out: Array<Any?>) {
            // CipherState carries the loop index; only the reflected advance method changes it, so
            // each loop ends only if that call moves the index forward.
            val state = CipherState()
            // One long per output char holds the mixed value until the second pass turns it into a
            // char.
            val decoded = LongArray(length)
            state.index = 0
            try {
                while (state.index < length) {
                    cipherCounter = (cipherCounterBase + 23) % 128
                    val index = state.index
                    // The encoded char is passed to the first reflected method as its Int code.
                    val encoded = cipherTable!![offset + state.index]
                    // Each reflected method is fetched once and kept in
                    // CipherReflectionCache.methods under a fixed key, so class loading and
                    // getMethod run only on a miss.
                    var toLongMethod: Any? = CipherReflectionCache.methods.get(-1954120275)
                    if (toLongMethod == null) {
                        val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val owner = CipherReflectionCache.loadClass(
                            (if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1) + 412,
                            (1 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toChar(),
                            KeyEvent.getDeadChar(0, 0) + 44
                        ) as Class<*>
                        val zero: Byte = 0
                        val nameOut = arrayOfNulls<Any>(1)
                        // With a length of 0, decodeName writes only its starting byte and returns
                        // a one-character name, so keyBytes is never indexed for this lookup.
                        decodeName(zero, zero.toInt(), (zero + 1).toByte(), nameOut)
                        toLongMethod = owner.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                        CipherReflectionCache.methods.put(-1954120275, toLongMethod)
                    }
                    // The method is static, so it is invoked with a null receiver, and its boxed
                    // Long result is unboxed by the cast.
                    val value = (toLongMethod as Method).invoke(null, encoded.code) as Long
                    val position = state.index.toLong()
                    val keyValue = cipherKey
                    var mixMethod: Any? = CipherReflectionCache.methods.get(472202916)
                    if (mixMethod == null) {
                        val classIndex = 186 - Color.alpha(0)
                        val complexToFloat = TypedValue.complexToFloat(0)
                        mixMethod = (CipherReflectionCache.loadClass(
                            classIndex,
                            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar(),
                            TextUtils.lastIndexOf("", '0') + 39
                        ) as Class<*>).getMethod(
                            "",
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        CipherReflectionCache.methods.put(472202916, mixMethod)
                    }
                    // The stored value combines the converted char, its position, cipherKey and
                    // the key char's code, so the same encoded char decodes differently at each
                    // position.
                    decoded[index] = (mixMethod as Method).invoke(null, value, position, keyValue, key.code) as Long
                    // Both loops look up the advance method under the same key, so whichever loop
                    // runs first caches it for the other one.
                    var advanceMethod: Any? = CipherReflectionCache.methods.get(-1691766329)
                    if (advanceMethod == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val classIndex = (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 1424
                        val classKey = (41065 - (android.os.Process.myTid() shr 22)).toChar()
                        val zoomControlsTimeoutAgain = ViewConfiguration.getZoomControlsTimeout()
                        val owner = CipherReflectionCache.loadClass(
                            classIndex,
                            classKey,
                            55 - (if (zoomControlsTimeoutAgain < 0L) -1 else if (zoomControlsTimeoutAgain == 0L) 0 else 1)
                        ) as Class<*>
                        val zero: Byte = 0
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(zero, zero.toInt(), zero, nameOut)
                        advanceMethod = owner.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        CipherReflectionCache.methods.put(-1691766329, advanceMethod)
                    }
                    (advanceMethod as Method).invoke(null, state, state)
                }
                // Second pass: each long is cut to an Int and then to its low 16 bits, so 0x10041L
                // becomes the char 0x0041.
                val chars = CharArray(length)
                // The index is reset because the advance calls in the first pass left it at
                // length.
                state.index = 0
                while (state.index < length) {
                    cipherCounter = (cipherCounterBase + 107) % 128
                    chars[state.index] = decoded[state.index].toInt().toChar()
                    var advanceMethod: Any? = CipherReflectionCache.methods.get(-1691766329)
                    if (advanceMethod == null) {
                        val classIndex = 1425 - View.MeasureSpec.getSize(0)
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val owner = CipherReflectionCache.loadClass(
                            classIndex,
                            ((if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 41065).toChar(),
                            54 - Gravity.getAbsoluteGravity(0, 0)
                        ) as Class<*>
                        val zero: Byte = 0
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(zero, zero.toInt(), zero, nameOut)
                        advanceMethod = owner.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        CipherReflectionCache.methods.put(-1691766329, advanceMethod)
                    }
                    (advanceMethod as Method).invoke(null, state, state)
                }
                // The decoded chars are written to the caller's slot only after both passes have
                // completed.
                out[0] = String(chars)
            } catch (e: Throwable) {
                // Reflective calls wrap failures in InvocationTargetException; rethrowing the
                // cause surfaces the exception from the invoked method itself.
                throw e.cause ?: e
            }
        }

        @JvmStatic
        private fun loadSdkInjections(context: Context) {
            // The inline module registers factories by type: register entries supply a fresh
            // factory call each time, registerSingleton entries are meant to be shared, and
            // Context and ContextStorage capture the context passed in here.
            val modules = arrayOf<InjectionModule>(
                InjectionModule {
                    Injector.register(Context::class) { context }
                    Injector.register(LogWriter::class) { LogWriter() }
                    Injector.registerSingleton(TaskScheduler::class) { TaskScheduler() }
                    Injector.register(RemoteService::class) { RemoteService() }
                    Injector.register(UnicoCheckException::class) { UnicoCheckException() }
                    Injector.register(DeviceMetrics::class) { DeviceMetrics() }
                    Injector.register(ErrorHandler::class) { ErrorHandler() }
                    Injector.register(ErrorReporterImpl::class) {
                        ErrorReporterImpl(Injector.resolve(ErrorHandler::class) as ErrorHandler)
                    }
                    Injector.register(SessionStoreImpl::class) { SessionStoreImpl() }
                    Injector.register(PreviewProvider::class) { PreviewProvider() }
                    Injector.registerSingleton(PermissionChecker::class) { PermissionChecker() }
                    Injector.registerSingleton(ConnectivityChecker::class) { ConnectivityChecker() }
                    Injector.registerSingleton(ContextStorage::class) { ContextStorage(context) }
                    Injector.register(JsonParser::class) { JsonParser() }
                    Injector.registerSingleton(TimeProvider::class) { TimeProvider() }
                    Injector.register(EventTracker::class) { EventTracker() }
                    Injector.register(ResourceLoader::class) { ResourceLoader() }
                    Injector.register(CaptureSettings::class) { CaptureSettings() }
                    val counter = loaderCounterBase + 71
                    loaderCounter = counter % 128
                    if (counter % 2 == 0) {
                        val nothing: Any? = null
                        nothing!!.hashCode()
                        throw NullPointerException()
                    }
                },
                CameraOpener(),
                ContextModule(context),
                CaptureInjector(context),
                CaptureDependencyModule(),
                LocationModule(context),
                BaseModule(),
                ServiceModules.module(),
                CameraListener,
                RepositoryModules.module(),
                UseCaseModule(),
                ViewModelModule(),
                DataModules.module(),
                UnicoCheckCameraImpl.module(),
                ConfigurationModule,
                ViewModelModule(),
                UnicoCheckCamera(),
                ResultModule()
            )
            // The array order becomes the list order that installModules receives.
            Injector.installModules(CollectionUtils2.listOf(modules))
            loaderCounter = (loaderCounterBase + 67) % 128
        }

        @JvmStatic
        private fun initKey() {
            // Gives keyBytes a non-null value, so decodeName takes its non-null branch and starts
            // its index at 0.
            keyBytes = byteArrayOf()
            keySeed = 153
        }

        // Builds a member name from the key bytes
        @JvmStatic
        private fun decodeName(length: Byte, start: Int, seed: Byte, out: Array<Any?>) {
            // The result holds last + 1 bytes; the loop writes one byte, stops once index equals
            // last, and otherwise subtracts the next key byte from the running value.
            val last = length * 4
            var position = start * 2 + 4
            // The starting byte depends only on seed, as 102 minus three times seed, and toByte
            // keeps its low 8 bits.
            var current = 102 - seed * 3
            val source = keyBytes
            val result = ByteArray(last + 1)
            var index: Int
            if (source == null) {
                index = 0
                current += -last
                position++
            } else {
                index = 0
            }
            while (true) {
                result[index] = current.toByte()
                if (index == last) {
                    // ISO-8859-1 maps each byte to the char with the same code from 0 to 255, so
                    // the name has exactly last + 1 chars.
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                val step = source!![position]
                index++
                current += -step
                position++
            }
        }
    }
}
