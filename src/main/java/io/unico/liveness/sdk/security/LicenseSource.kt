package io.unico.liveness.sdk.security

import androidx.annotation.RawRes

/**
 * Where a licence file is read from: a raw resource or a file path.
 */
sealed class LicenseSource {

    data class LicenseAssetId(@RawRes val id: Int) : LicenseSource()

    data class LicenseFilePath(val path: String) : LicenseSource()
}
