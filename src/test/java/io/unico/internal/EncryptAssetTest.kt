package io.unico.internal

import android.graphics.Bitmap
import io.unico.liveness.sdk.analysis.entity.Analysis
import io.unico.liveness.sdk.core.OzLivenessSDK
import io.unico.liveness.sdk.core.model.OzAbstractMedia
import io.unico.liveness.sdk.core.model.OzMediaTag
import io.unico.liveness.sdk.exceptions.LicenseException
import io.unico.liveness.sdk.security.LicenseSource
import java.io.File
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EncryptAssetTest {
    // The engine's on-device analysis of a given photo: the full-SDK check passes, then the licence gate asks
    // the SDK's licence manager, which a refused licence leaves locked, so no model is reached.
    @Test
    fun onDeviceAnalysisOfAGivenPhotoStopsAtTheLicenceGate() {
        val context = RuntimeEnvironment.getApplication()
        OzLivenessSDK.init(context, listOf(LicenseSource.LicenseFilePath(File(context.filesDir, "absent.json").path)))
        val photo = File(context.filesDir, "face.png")
        photo.outputStream().use { Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val analysis = Analysis(Analysis.Type.QUALITY, Analysis.Mode.ON_DEVICE,
            listOf(OzAbstractMedia.OzDocumentPhoto(OzMediaTag.PhotoIdPortrait, photo.path)))

        val error = assertThrows(LicenseException::class.java) { encryptAsset.getAnalyses(analysis) }

        assertTrue(error.message, error.message!!.startsWith("License is not initialized"))
    }
}
