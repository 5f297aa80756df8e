package io.unico.internal

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import io.unico.liveness.sdk.core.OzLivenessSDK as CoreOzLivenessSDK

@RunWith(RobolectricTestRunner::class)
class AnalysisRequestStoreTest {
    // The store opens its database on the context that the liveness SDK's init keeps; the database's name
    // comes from a table that the first commit holds blank, so insert stops there.
    @Test
    fun insertReachesTheDatabaseOnTheSdkContext() {
        CoreOzLivenessSDK.init(RuntimeEnvironment.getApplication(), emptyList())

        val failure = runCatching { OzLivenessSDK.insertAnalysisRequest(7L, "{\"id\":7}") }.exceptionOrNull()!!

        assertEquals(ArrayIndexOutOfBoundsException::class.java, failure.javaClass)
        assertEquals("io.unico.internal.OzLivenessSDK\$DatabaseHelper\$Companion", failure.stackTrace[0].className)
    }
}
