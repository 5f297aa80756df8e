package io.unico.sdk.capture

import android.hardware.camera2.CameraCharacteristics
import android.os.Looper
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import org.robolectric.RuntimeEnvironment
import com.facetec.sdk.FaceTecSessionResult
import com.facetec.sdk.FaceTecSessionStatus
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CaptureInternalsTest {

    private fun camera(facing: Int, level: Int) = object : CameraInfo {
        private val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics().also {
            shadowOf(it).set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, level)
        }
        override fun getLensFacing() = facing
        override fun getSensorRotationDegrees() = 0
        override fun getCameraCharacteristics() = characteristics
    }

    @Test
    fun selectorKeepsTheLensFacingAndPutsTheHighestHardwareLevelFirst() {
        val limited = camera(CameraSelector.LENS_FACING_BACK, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED)
        val front = camera(CameraSelector.LENS_FACING_FRONT, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_3)
        val full = camera(CameraSelector.LENS_FACING_BACK, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL)

        val chosen = PrepareCameraRequest.buildSelector(CameraSelector.LENS_FACING_BACK).filter(listOf(limited, front, full))

        assertEquals(listOf<CameraInfo>(full, limited), chosen)
    }

    // The hardware level constants are not in capability order: a legacy camera's is above a full one's.
    @Test
    fun selectorPutsAFullCameraBeforeALegacyOne() {
        val legacy = camera(CameraSelector.LENS_FACING_FRONT, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY)
        val full = camera(CameraSelector.LENS_FACING_FRONT, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL)

        val chosen = PrepareCameraRequest.buildSelector(CameraSelector.LENS_FACING_FRONT).filter(listOf(legacy, full))

        assertEquals(listOf<CameraInfo>(full, legacy), chosen)
    }

    @Test
    fun getIdSelectorPutsAFullCameraBeforeALegacyOne() {
        val legacy = camera(CameraSelector.LENS_FACING_BACK, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY)
        val full = camera(CameraSelector.LENS_FACING_BACK, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL)

        val chosen = getId.onErrorAcessoBio(CameraSelector.LENS_FACING_BACK).filter(listOf(legacy, full))

        assertEquals(listOf<CameraInfo>(full, legacy), chosen)
    }

    @Test
    fun sessionResultLeadsToTheAuditTrailOrAStatusCode() {
        val success = FaceTecSessionResult(
            FaceTecSessionStatus.SESSION_COMPLETED_SUCCESSFULLY, "scan", arrayOf("audit", "second"), arrayOf("low")
        )
        assertEquals(NavigationResult.Audit(AuditTrail("audit", "scan", "low")), SessionResultMapper.navigationFor(success))
        val denied = FaceTecSessionResult(FaceTecSessionStatus.CAMERA_PERMISSION_DENIED, null, null, null)
        assertEquals(NavigationResult.Status(36), SessionResultMapper.navigationFor(denied))
        assertEquals(NavigationResult.Status(70), SessionResultMapper.navigationFor(null))
    }

    @Test
    fun timeoutTimerFiresOnceUnlessCancelled() {
        var fired = 0
        val timer = TimeoutTimer { fired++ }
        timer.start(3000)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(1, fired)

        timer.start(3000)
        timer.cancel()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(1, fired)
    }

    @Test
    fun timeoutTimerStartedAgainFiresOnlyForTheNewCountdown() {
        var fired = 0
        val timer = TimeoutTimer { fired++ }
        timer.start(3000)
        timer.start(3000)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(1, fired)
    }

    @Test
    fun inMemoryValueStoreReadsBackTheLatestValueOfAKey() {
        val store = InMemoryValueStore()
        store.put("key", "first")
        store.put("key", "second")
        assertEquals("second", store.get<String>("key"))
    }

    @Test
    fun privateFileStoreOverwritesAndReadsBackAndGivesNullForAMissingFile() {
        val store = PrivateFileStore(RuntimeEnvironment.getApplication())
        store.writeText("session.txt", "first")
        store.writeText("session.txt", "ação")
        assertEquals("ação", store.readText("session.txt"))
        assertNull(store.readText("missing.txt"))
    }

    @Test
    fun taskIdFetcherReportsTheRepositoryFailure() {
        val failure = IllegalStateException("no task")
        var requested: String? = null
        var reported: Throwable? = null
        val repository = object : TaskRepository {
            override suspend fun requestTask(taskId: String): Result<Unit> {
                requested = taskId
                return Result.failure(failure)
            }
        }
        TaskIdFetcher(repository, Dispatchers.Unconfined, Dispatchers.Unconfined).fetchTaskId(null, object : TaskCallback {
            override fun onSuccess() = Unit
            override fun onError(error: Throwable) {
                reported = error
            }
        })
        assertEquals("", requested)
        assertSame(failure, reported)
    }

    @Test
    fun injectorStartLoadsTheSdkModules() {
        Injector.start(null)
        assertEquals("", ServiceLocator.resolve(ClientService::class)!!.config.baseUrl)
        assertTrue(ServiceLocator.resolve(CheckCameraService::class) != null)
        // ServiceModule's and ProviderRegistrar's providers, the latter built on each other.
        assertTrue(ServiceLocator.resolve(com.google.gson.Gson::class) != null)
        assertTrue(ServiceLocator.resolve(PressedDispatcher::class)!!.saveEnabled is SaveEnabledImpl)
        assertTrue(ServiceLocator.resolve(FilterTouchesGetter::class)!!.saveEnabled is SaveEnabledImpl)
    }
}
