package io.unico.liveness.sdk.analysis

import io.unico.liveness.sdk.analysis.entity.Analysis
import io.unico.liveness.sdk.analysis.entity.RequestResult
import io.unico.liveness.sdk.analysis.entity.Resolution
import io.unico.liveness.sdk.core.OzLivenessSDK
import io.unico.liveness.sdk.core.StatusListener
import io.unico.liveness.sdk.core.model.OzAbstractMedia
import io.unico.liveness.sdk.core.model.OzMediaTag
import io.unico.liveness.sdk.exceptions.OzException
import io.unico.liveness.sdk.network.ForensicsStandInServer
import io.unico.liveness.sdk.network.OzConnection
import io.unico.liveness.sdk.security.LicenseSource
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AnalysisRequestTest {
    @get:Rule
    val folder = TemporaryFolder()

    private fun photo(name: String = "selfie.jpg") =
        OzAbstractMedia.OzDocumentPhoto(OzMediaTag.PhotoSelfie, folder.newFile(name).apply { writeBytes(byteArrayOf(1, 2, 3)) }.path)

    private fun run(request: AnalysisRequest): Result<RequestResult> {
        val results = ArrayBlockingQueue<Result<RequestResult>>(1)
        request.run(object : AnalysisRequest.AnalysisListener {
            override fun onSuccess(result: RequestResult) = results.put(Result.success(result))
            override fun onError(exception: OzException) = results.put(Result.failure(exception))
            override fun onStatusChange(status: AnalysisRequest.AnalysisStatus) = Unit
        })
        return results.poll(30, TimeUnit.SECONDS)!!
    }

    private fun connect(server: ForensicsStandInServer) {
        OzLivenessSDK.init(RuntimeEnvironment.getApplication(), listOf(LicenseSource.LicenseAssetId(0)))
        val done = ArrayBlockingQueue<Any>(1)
        OzLivenessSDK.setApiConnection(OzConnection.fromServiceToken(server.baseUrl, "token"), object : StatusListener<String?> {
            override fun onSuccess(result: String?) = done.put(true)
            override fun onError(exception: OzException) = done.put(exception)
        })
        assertEquals(true, done.poll(20, TimeUnit.SECONDS))
    }

    @Test
    fun serverAnalysesOfFolderMediaArePolledUntilDone() {
        val media = photo()
        ForensicsStandInServer(
            mapOf(
                "api/folders/f1/" to """{"time_created":1.0,"folder_id":"f1","media":[{"media_id":"m1","media_type":"IMAGE_FOLDER","original_name":"selfie.jpg"}]}""",
                "api/folders/f1/analyses" to """[{"analyse_id":"a1","folder_id":"f1","type":"QUALITY","state":"FINISHED","resolution":"SUCCESS","meta_data":{"index":0}}]"""
            )
        ).use { server ->
            connect(server)
            val request = AnalysisRequest.Builder()
                .setFolderId("f1")
                .uploadMedia(media)
                .addAnalysis(Analysis(Analysis.Type.QUALITY, Analysis.Mode.SERVER_BASED, listOf(media)))
                .build()

            val result = run(request).getOrThrow()

            assertEquals("f1", result.folderId)
            assertEquals(Resolution.SUCCESS, result.resolution)
            assertEquals("a1", result.analysisResults.single().analysisId)
            val added = server.calls.first { it.method == "POST" && it.path == "/api/folders/f1/analyses" }
            assertTrue(added.body, added.body.contains("\"type\":\"QUALITY\"") && added.body.contains("\"m1\""))
            assertTrue(server.calls.none { it.path.endsWith("/media") })
        }
    }

    @Test
    fun onDeviceAnalysisStaysBehindTheLicenceAndNewMediaStopAtTheHiddenUploadFields() {
        ForensicsStandInServer(
            mapOf("api/folders/f2/" to """{"time_created":1.0,"folder_id":"f2","media":[{"media_id":"m2","original_name":"selfie.jpg"}]}""")
        ).use { server ->
            connect(server)
            val media = photo()

            val onDevice = run(
                AnalysisRequest.Builder()
                    .setFolderId("f2")
                    .addAnalysis(Analysis(Analysis.Type.LIVENESS, Analysis.Mode.ON_DEVICE, listOf(media)))
                    .build()
            ).getOrThrow()
            assertEquals("f2", onDevice.folderId)
            assertEquals(Resolution.FAILED, onDevice.resolution)
            assertTrue(onDevice.analysisResults.single().error!!.message!!.startsWith("License is not initialized"))

            val upload = run(AnalysisRequest.Builder().setFolderId("f2").uploadMedia(photo("new.jpg")).build())
            assertTrue(upload.exceptionOrNull() is OzException)
            // It stops in the media payload, at the key of the media's signature (a blank table).
            assertTrue(generateSequence(upload.exceptionOrNull()) { it.cause }.last().stackTrace.any { it.methodName.startsWith("generateMediasPayload") })
            assertTrue(server.calls.none { it.path == "/api/folders/f2/media" })
        }
    }
}
