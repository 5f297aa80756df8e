/*
 * Loads a license from raw resources or file paths, checks it, and keeps the parsed payload that
 * the feature getters read. Every getter calls throwIfIsNotInitialized, so init must succeed
 * before any of them, or activateOnlineLicenseAsync, is used. For licenses that have an online
 * section, init also creates the license API, and activateOnlineLicenseAsync later activates the
 * device with it. That activation maps server errors to numbered OzException codes, then decodes
 * and checks the returned token (expiry, allowed bundles, meter limits). Two preference keys hold
 * the activated license key and whether the device meter was already counted.
 */
package io.unico.liveness.sdk.security

import android.content.Context
import android.util.Base64
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import io.unico.liveness.sdk.core.NativeLibWrapper
import io.unico.liveness.sdk.customization.OzConfig
import io.unico.liveness.sdk.exceptions.LicenseException
import io.unico.liveness.sdk.exceptions.NoNetworkException
import io.unico.liveness.sdk.exceptions.OzException
import io.unico.liveness.sdk.logging.OzLogger
import io.unico.liveness.sdk.network.api.ApiFactory
import io.unico.liveness.sdk.network.api.OzLicenseAPI
import io.unico.liveness.sdk.network.model.IncrementAttributesRequest
import io.unico.liveness.sdk.network.model.MeterAttribute
import io.unico.liveness.sdk.network.model.OnlineLicenseFeatures
import io.unico.liveness.sdk.network.model.OnlineLicensePayload
import io.unico.liveness.sdk.security.model.License
import io.unico.liveness.sdk.security.model.LicensePayload
import io.unico.liveness.sdk.system.DeviceInfo
import io.unico.liveness.sdk.system.PreferencesHelper
import io.unico.liveness.sdk.utils.SDKDispatchers
import java.io.File
import java.io.FileNotFoundException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Holds the license state for one SDK instance; collaborators are constructor parameters that
 * default to shared objects, so other instances can be passed in.
 */
internal class LicenseManager(
    private val coroutineScope: CoroutineScope,
    private val config: OzConfig,

    private val apiFactory: ApiFactory = ApiFactory,
    private val preferences: PreferencesHelper = PreferencesHelper,
    private val deviceInfo: DeviceInfo = DeviceInfo,
    private val nativeLibWrapper: NativeLibWrapper = NativeLibWrapper,
    private val ozLogger: OzLogger = OzLogger,
    private val licensePayloadValidator: LicensePayloadValidator = LicensePayloadValidator(),
    private val sdkDispatchers: SDKDispatchers = SDKDispatchers(),
) {
    private val gson: Gson = Gson()
    /**
     * Set only by init when the payload has an online license section; stays null if creating the
     * API fails, which activateOnlineLicenseAsync then reports through checkNotNull.
     */
    private var licenseApi: OzLicenseAPI? = null
    /**
     * Null until init succeeds and cleared again at the start of each init; every getter below
     * treats null as not initialized.
     */
    private var licensePayload: LicensePayload? = null
    /**
     * Last failure from init; its message is shown by throwIfIsNotInitialized so later callers
     * learn why the license is unusable.
     */
    private var licenseInitializationError: Throwable? = null

    internal val isOnlineLicense: Boolean
        get() {
            throwIfIsNotInitialized()
            // Only the presence of the online section decides this; its contents are not checked
            // here.
            return licensePayload?.configs?.onlineLicense != null
        }

    private val onlineLicense: LicensePayload.OnlineLicense?
        get() {
            throwIfIsNotInitialized()
            return licensePayload?.configs?.onlineLicense
        }

    internal val isLogoVisible: Boolean
        get() {
            throwIfIsNotInitialized()
            // Only an explicit true turns the logo on; a missing features block or flag counts as
            // false.
            return licensePayload?.features?.watermark == true
        }

    internal val showVersionNumber: Boolean
        get() {
            throwIfIsNotInitialized()
            // Defaults to true when the flag or features block is missing, unlike the other flags,
            // which default to false.
            return licensePayload?.features?.showVersionNumber ?: true
        }

    internal val showCustomLogo: Boolean
        get() {
            throwIfIsNotInitialized()
            return licensePayload?.configs?.customLogo ?: false
        }

    internal val isOnDeviceLivenessEnabled: Boolean
        get() {
            throwIfIsNotInitialized()
            return licensePayload?.features?.onDeviceLiveness == true
        }

    internal fun throwIfIsNotInitialized() {
        if (licensePayload == null) {
            // Uses the stored init error message when there is one, otherwise a hint to call init
            // first.
            throw LicenseException("License is not initialized (${licenseInitializationError?.message ?: "Call 'OzLivenessSDK.init before using SDK"})")
        }
    }

    internal fun init(
        context: Context,
        sources: List<LicenseSource>,
        extraKey: String?
    ): LicensePayload {
        // Cleared first so that a failed re-init leaves the manager uninitialized instead of
        // keeping the previous payload.
        licensePayload = null
        return runCatching {
            if (sources.isEmpty()) throw LicenseException("App must have a license")

            // Licenses given by file path are tried before the ones from resources
            val results = sources.sortedBy { it is LicenseSource.LicenseAssetId }
                .map { source -> validateLicense(context, source, extraKey) }
            // map is eager, so every source is validated even after one succeeds; the first
            // success in sorted order wins. If none succeed, the failure messages are joined with
            // ", ", e.g. two bad sources give "msgA, msgB".
            results.firstOrNull { it.isSuccess }?.getOrNull()
                ?: throw LicenseException(results.joinToString { result ->
                    val exception = result.exceptionOrNull()
                    ((exception as? LicenseException)?.message ?: exception?.message).toString()
                })
        }.onSuccess { payload ->
            licensePayload = payload
            // Null when the license has no shortActionDuration, which also overwrites any earlier
            // value in config.
            config.selfieLengthFromLicense = payload.configs?.shortActionDuration

            payload.configs?.onlineLicense?.let { onlineLicense ->
                val licenseUrl = onlineLicense.apiUrl ?: ONLINE_LICENSE_HOST
                // A failure to create the API is swallowed here and only surfaces later as the
                // checkNotNull failure in activation.
                licenseApi = runCatching { apiFactory.createLicenseApi(licenseUrl) }.getOrNull()
            }
        }.onFailure {
            // Kept so that later getter calls can include this message in their exception.
            licenseInitializationError = it
        }.getOrThrow()
    }

    private fun validateLicense(
        context: Context,
        source: LicenseSource,
        extraKey: String?
    ): Result<LicensePayload> {
        return runCatching {
            val licenseString = when (source) {
                is LicenseSource.LicenseAssetId -> {
                    // An id of 0 is reported as not found; an unknown nonzero id throws from
                    // openRawResource and ends up in the invalid-format branch below.
                    context.resources.takeIf { source.id != 0 }
                        ?.openRawResource(source.id)
                        ?.readBytes()
                        ?.toString(Charsets.UTF_8)
                        ?: throw LicenseException("License error. License not found")
                }

                is LicenseSource.LicenseFilePath -> {
                    // A missing file throws FileNotFoundException, mapped below to the not-found
                    // message; an empty file is also reported as not found.
                    File(source.path)
                        .readBytes()
                        .takeIf { it.isNotEmpty() }
                        ?.toString(Charsets.UTF_8)
                        ?: throw LicenseException("License error. License at ${source.path} not found")
                }
            }
            // Null for resource sources, so their messages carry no " at path" suffix.
            val filePath = (source as? LicenseSource.LicenseFilePath)?.path
            val licensePayload: LicensePayload = runCatching {
                // The license JSON carries a base64 payload field, decoded without line wrapping
                // and then parsed as LicensePayload.
                val license = gson.fromJson(licenseString, License::class.java)
                val payload =
                    String(Base64.decode(license.payloadB64, Base64.NO_WRAP), Charsets.UTF_8)
                gson.fromJson(payload, LicensePayload::class.java).also {
                    // The validator runs before the native check, so its exceptions take
                    // precedence.
                    licensePayloadValidator.validate(it, context, filePath, extraKey)
                }.apply {
                    // The native library checks the whole License object, not just the decoded
                    // payload.
                    if (!nativeLibWrapper.isLicenseValid(license)) {
                        val suffix = filePath?.let { " at $it" }.orEmpty()
                        throw LicenseException("License error. Cannot parse license$suffix, invalid format")
                    }
                }
            }.getOrThrow()
            licensePayload
        }.recoverCatching {
            // Every failure is turned into a LicenseException with a readable message
            val filePath = (source as? LicenseSource.LicenseFilePath)?.path
            // A missing file becomes the not-found message, and a LicenseException passes through
            // unchanged. Anything else, such as bad JSON or bad base64, becomes the invalid-format
            // message with the original message appended.
            when (it) {
                is FileNotFoundException -> throw LicenseException("License error. License at $filePath not found")
                is LicenseException -> throw it
                else -> throw LicenseException(
                    "License error. Cannot parse license${
                        filePath?.let { " at $it" }.orEmpty()
                    }, invalid format (${it.message})"
                )
            }
        }
    }

    /**
     * Runs in the scope given to the constructor, and awaiting it does not throw: every failure is
     * returned inside the Result as an OzException and is also logged.
     */
    internal fun activateOnlineLicenseAsync(): Deferred<Result<Unit>> = coroutineScope.async {
        runCatching {
            // Without an online section there is nothing to activate, and the result is a success.
            val onlineLicense = onlineLicense ?: return@runCatching

            val previousLicenseId =
                preferences.getString("io.unico.liveness.sdk.KEY_DEVICE_LICENSE_ID")
            // When the license key changes, the device-counted flag is reset so that the DEVICES
            // meter is counted again for the new key.
            if (previousLicenseId != onlineLicense.licenseKey) {
                preferences.put(
                    "io.unico.liveness.sdk.KEY_DEVICE_LICENSE_ID" to onlineLicense.licenseKey,
                    "io.unico.liveness.sdk.KEY_DEVICE_METER_ATTRIBUTE_INCREMENTED" to false
                )
            }
            val licenseApi = checkNotNull(licenseApi) {
                "An unknown error. Please contact us"
            }
            // Used both for activation and later for meter increments.
            val accountId = onlineLicense.accountId ?: ONLINE_LICENSE_ACCOUNT
            val response = licenseApi.activate(
                deviceInfo.getLicenseActivationRequest(
                    installationId = onlineLicense.productId,
                    licenseId = onlineLicense.licenseKey,
                    organizationId = accountId
                )
            )
            // Any status of 400 or above is an error; its body must parse as a JSON object,
            // otherwise a plain OzException is thrown.
            if (response.code() >= 400) {
                val error = response.errorBody()?.string()
                    ?.let { JsonParser.parseString(it).asJsonObject }
                    ?: throw OzException()
                when (response.code()) {
                    // A 400 is classified by the server's code field first, then by exact message
                    // text.
                    400 -> {
                        val code =
                            error.takeIf { it.has("code") }?.get("code")?.asString
                        val message =
                            error.takeIf { it.has("message") }?.get("message")?.asString
                        when {
                            code == "ACTIVATION_LIMIT_REACHED" -> throw OzException(
                                32,
                                "The concurrent activations limit has been reached. Please try again later. "
                            )

                            code == "INVALID_LICENSE_KEY" -> throw OzException(
                                19,
                                "The license key is invalid. Please contact us."
                            )

                            code == "REVOKED_LICENSE" -> throw OzException(
                                18,
                                "The license is revoked. Please contact us."
                            )

                            code == "METER_ATTRIBUTE_USES_LIMIT_REACHED" -> throw OzException(
                                22,
                                "The license meter attribute limit has been reached. Please contact us."
                            )

                            code == "INVALID_PRODUCT_ID" -> throw OzException(
                                17,
                                "The license is invalid (wrong product ID). Please contact us."
                            )

                            // Matched only by these exact message strings; any other 400 falls to
                            // code 26.
                            message == "The ProductId field is required." ||
                                message == "The Key field is required." -> throw OzException(
                                14,
                                "Invalid request to the online license server. Please contact us."
                            )

                            else -> throw OzException(
                                26,
                                "An unknown error. Please contact us"
                            )
                        }
                    }

                    // These statuses are all reported as a temporary error with code 15.
                    401, 403, 409, 429, 500 -> throw OzException(
                        15,
                        "The system has encountered a temporary error. Please try again later."
                    )

                    else -> throw OzException(
                        26,
                        "An unknown error. Please contact us."
                    )
                }
            } else {
                // Any non-OzException raised while decoding or checking the token, such as bad
                // base64 or JSON, is turned into code 24 by the catch below.
                try {
                    val licenseData =
                        response.body()?.activationToken.orEmpty()

                    // The token and public key are handed to the native library before the payload
                    // is checked.
                    nativeLibWrapper.setOptions(licenseData, onlineLicense.publicKey)
                    // The JWT payload is the second dot-separated part of the token
                    val jwtPayload =
                        licenseData.split(".").getOrNull(1)
                            ?: throw OzException(
                                27,
                                "The license data is invalid. Please contact us."
                            )
                    val decodedJwtPayload =
                        String(Base64.decode(jwtPayload, Base64.DEFAULT), Charsets.UTF_8)
                    val jwt = gson.fromJson(decodedJwtPayload, OnlineLicensePayload::class.java)

                    if (jwt.suspended) throw OzException(
                        21,
                        "The license is suspended. Please contact us."
                    )
                    // Both values are in seconds: the license is expired if eat precedes iat or
                    // the current time, e.g. eat=1500 with now=1,600,000 ms (1600 s) throws code
                    // 20.
                    if (jwt.eat < jwt.iat || jwt.eat < (System.currentTimeMillis() / 1000)) throw OzException(
                        20,
                        "The license has expired. To prolong it, please contact us."
                    )
                    // lmd and lma are JSON strings inside the token; lmd holds key/value features,
                    // and a null lma becomes an empty list.
                    val lmd =
                        gson.fromJson<List<OnlineLicenseFeatures>>(
                            jwt.lmd,
                            object : TypeToken<List<OnlineLicenseFeatures>>() {}.type
                        )
                    val lma =
                        gson.fromJson<List<MeterAttribute>>(
                            jwt.lma,
                            object : TypeToken<List<MeterAttribute>>() {}.type
                        ).orEmpty()
                    // Collects values per key, e.g. [{app_id,a},{app_id,b}] gives {app_id:[a,b]}.
                    val attributesIds =
                        lmd.groupBy(keySelector = { it.key }, valueTransform = { it.value })
                    // Any key containing KEY_APP_ID counts, so a key like "x_app_id" also adds
                    // allowed bundles.
                    val allowedBundles =
                        attributesIds.filterKeys { it.contains(KEY_APP_ID) }.values.flatten()
                    // Taken from the first value under the key, only if it is a String that parses
                    // to a positive long. "0", "abc" or a non-String value fall back to 5000 ms.
                    val incrementMeterAttributeDelay =
                        attributesIds[KEY_METER_ATTRIBUTE_DELAY]?.firstOrNull()
                            ?.let { (it as? String)?.toLongOrNull()?.takeIf { value -> value > 0 } }
                            ?: METER_ATTRIBUTE_DELAY_DEFAULT

                    if (allowedBundles.isEmpty()) throw OzException(
                        27,
                        "The license data is invalid. Please contact us."
                    )
                    // The app's own package must appear among the allowed bundles, otherwise code
                    // 29 is thrown.
                    if (!allowedBundles.contains(deviceInfo.packageName))
                        throw OzException(
                            29,
                            "License error. Bundle ${deviceInfo.packageName} is not in the list allowed by license"
                        )
                    // Attributes of unknown type are skipped, and DEVICES is skipped once this
                    // device has already been counted.
                    lma.filter { attr ->
                        attr.getType() != null
                    }.forEach { attr ->
                        if (attr.getType() == MeterAttribute.Type.DEVICES &&
                            preferences.getBoolean("io.unico.liveness.sdk.KEY_DEVICE_METER_ATTRIBUTE_INCREMENTED")
                        ) return@forEach
                        // The next use must fit: totalUses=9 with allowedUses=10 passes,
                        // totalUses=10 throws code 22.
                        if (attr.totalUses + 1 > attr.allowedUses)
                            throw OzException(
                                22,
                                "The limit of the ${attr.id} license meter attribute has been reached. Please contact us."
                            )
                        // Launched in the background and not awaited, so activation can succeed
                        // before any increment has run.
                        incrementMeterAttribute(
                            licenseApi,
                            jwt.aid,
                            onlineLicense.productId.orEmpty(),
                            attr,
                            incrementMeterAttributeDelay,
                            accountId
                        )
                    }
                } catch (exception: Exception) {
                    // OzExceptions keep their code; everything else is reported as code 24.
                    when (exception) {
                        is OzException -> throw exception
                        else -> throw OzException(
                            24,
                            "The license might be compromised. Please contact us."
                        )
                    }
                }

            }
        }.recoverCatching { exception ->
            throw when (exception) {
                is OzException -> exception
                is SocketTimeoutException,
                is NoNetworkException -> OzException(
                    23,
                    "Can’t connect to the Internet. Please check the connection settings."
                )

                is TimeoutException -> OzException(
                    16,
                    "The license check can't be performed because of timeout. Please try again later."
                )

                else -> OzException(
                    26,
                    "An unknown error. Please contact us.“"
                )
            }
        }.onFailure {
            // Logged once here; the failed Result is still returned to the caller.
            ozLogger.logError(it.message)
        }
    }

    /**
     * Launched in GlobalScope on the IO dispatcher, so it is not cancelled with coroutineScope. It
     * waits for the delay, then asks the API to increment the attribute; failures are swallowed by
     * runCatching. Only a successful DEVICES increment sets the preference flag, so later
     * activations skip that attribute and a failed one is retried next time.
     */
    private fun incrementMeterAttribute(
        licenseApi: OzLicenseAPI,
        activationId: String,
        productId: String,
        meterAttribute: MeterAttribute,
        delay: Long,
        accountId: String,
    ): Job = GlobalScope.launch(sdkDispatchers.io) {
        runCatching {
            delay(delay)
            licenseApi.incrementAttribute(
                meterAttribute.id,
                IncrementAttributesRequest(
                    activationId,
                    productId,
                    accountId
                )
            )
        }.onSuccess {
            if (meterAttribute.getType() == MeterAttribute.Type.DEVICES)
                preferences.putBoolean("io.unico.liveness.sdk.KEY_DEVICE_METER_ATTRIBUTE_INCREMENTED", true)
        }
    }

    private companion object {
        /**
         * Account id used when the online license section gives none.
         */
        private const val ONLINE_LICENSE_ACCOUNT: String = "YOUR_ONLINE_LICENSE_ACCOUNT_ID"
        /**
         * Host used when the online license section has no apiUrl.
         */
        private const val ONLINE_LICENSE_HOST: String = "https://api.cryptlex.com"
        /**
         * Matched as a substring of lmd keys to find allowed bundles.
         */
        private const val KEY_APP_ID = "app_id"
        /**
         * lmd key whose first value sets the increment delay in milliseconds.
         */
        private const val KEY_METER_ATTRIBUTE_DELAY =
            "license_activation_to_meter_attributes_increment_delay"
        /**
         * Milliseconds passed to delay() when the license gives no valid positive delay.
         */
        private const val METER_ATTRIBUTE_DELAY_DEFAULT: Long = 5000
    }
}
