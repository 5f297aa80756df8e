package io.unico.sdk.capture

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CaptureServiceRepositoryTest {
    @Test
    fun requestFetchesThroughTheRegisteredServiceAndHandsOnErrorAndResult() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val fetched = mutableListOf<String>()
        ServiceLocator.register(CaptureContract.Service::class) {
            object : CaptureContract.Service {
                override suspend fun fetch(appUserToken: String, packageName: String, firebaseToken: String) {
                    fetched += "$appUserToken $packageName $firebaseToken"
                }
            }
        }
        val heard = mutableListOf<Any>()
        val repository: CaptureContract.Repository = CaptureServiceRepository(context)
        repository.request("user-token", "fcm-token", object : CaptureResultListener {
            override fun onError(error: CaptureError) { heard += error }
            override fun onResult(result: CaptureResult<*>) { heard += result }
        })
        assertEquals(listOf("user-token ${context.packageName} fcm-token"), fetched)

        val error = CaptureError("no face", 37)
        val result = CaptureResult.Success("selfie")
        repository.onError(error)
        repository.onResult(result)
        assertEquals(listOf<Any>(error, result), heard)
    }
}
