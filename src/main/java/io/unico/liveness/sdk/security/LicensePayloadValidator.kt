/*
 * Checks a parsed license payload and throws LicenseException at the first rule it breaks. Offline
 * licenses need features and an expiry in epoch seconds. Ownership is then proven either by an RSA
 * signature over the app package name checked against the embedded master key, or, when neither is
 * given, by the package being listed in appIds.
 */
package io.unico.liveness.sdk.security

import android.content.Context
import android.os.Build
import io.unico.liveness.sdk.exceptions.LicenseException
import io.unico.liveness.sdk.logging.OzLogger
import io.unico.liveness.sdk.security.model.LicensePayload
import io.unico.liveness.sdk.utils.preparedPublicKey
import io.unico.liveness.sdk.utils.toBase64Bytes
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import java.time.Instant
import java.util.Date

internal class LicensePayloadValidator {

    fun validate(
        licensePayload: LicensePayload,
        context: Context,
        licenseInfo: String?,
        signature: String?
    ) {
        val configs = licensePayload.configs
        // An online license is only checked for a license key and a product id; feature,
        // signature, app id and expiry checks are skipped.
        if (configs?.onlineLicense != null) {
            configs.onlineLicense?.licenseKey
                ?: throw LicenseException("License error. Cannot parse license" + locationLicense(licenseInfo) + ", invalid format (license_key)")
            configs.onlineLicense?.productId
                ?: throw LicenseException("License error. Cannot parse license" + locationLicense(licenseInfo) + ", invalid format (product_id)")
        } else {
            licensePayload.features
                ?: throw LicenseException("License error. Cannot parse license" + locationLicense(licenseInfo) + ", invalid format")
            val expires = licensePayload.expires
                ?: throw LicenseException("License error. Cannot parse license" + locationLicense(licenseInfo) + ", invalid format")

            val masterKey = configs?.masterLicenceKey
            // When both are present, the signature must verify against the master key. A false
            // result throws here, and failures during verification throw from verifyMasterLicence.
            if (!signature.isNullOrEmpty() && !masterKey.isNullOrEmpty()) {
                if (!verifyMasterLicence(context, masterKey, signature)) {
                    throw LicenseException("The license might be compromised. Please contact us.")
                }
            } else if (!signature.isNullOrEmpty() || masterKey != null) {
                if (signature.isNullOrEmpty()) {
                    throw LicenseException("The license check failed: no signature found.")
                }
                if (masterKey.isNullOrEmpty()) {
                    throw LicenseException("The license is invalid: no public key found. Please contact us.")
                }
            } else {
                val appIds = licensePayload.appIds
                if (appIds == null || !appIds.contains(context.packageName)) {
                    throw LicenseException(
                        ("License error. Bundle ${context.packageName}" +
                                " is not in the list allowed by license " +
                                "(${appIds?.joinToString()})")
                    )
                }
            }

            val currentDate = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Instant.now().toEpochMilli()
            } else {
                System.currentTimeMillis()
            }

            // Expiry is in seconds and now is in milliseconds. With expires 1000 (1,000,000 ms), a
            // clock at 1,000,001 ms gives 1 and throws, while exactly 1,000,000 ms still passes.
            val date = currentDate - expires * 1000
            if (date > 0f) {
                throw LicenseException("License error. Current date ${Date()} is later than license expiration date ${Date(expires.toLong() * 1000)}")
            }
        }

    }

    private fun locationLicense(licenseInfo: String?) = licenseInfo?.let { " at $it" } ?: ""

    private fun verifyMasterLicence(
        context: Context,
        masterLicenseKey: String,
        signature: String
    ) = runCatching {
        // The signature must cover the app's package name bytes, so it only verifies for that
        // package.
        val sig = Signature.getInstance("SHA512withRSA")
        val preparedMastePublicKey = masterLicenseKey.preparedPublicKey()
        val publicKeySpec = X509EncodedKeySpec(preparedMastePublicKey.toBase64Bytes())

        sig.initVerify(KeyFactory.getInstance("RSA").generatePublic(publicKeySpec))
        sig.update(context.packageName.toByteArray())

        val signatureBytes = signature.toBase64Bytes()
        sig.verify(signatureBytes)
    }.recoverCatching {
        OzLogger.logError(it.message)
        when (it) {
            is IllegalArgumentException,
            is InvalidKeySpecException -> {
                throw LicenseException("The license is invalid: no valid public key found. Please contact us.")
            }
            else -> {
                throw LicenseException("The license might be compromised. Please contact us.")
            }
        }
    }.getOrThrow()


}
