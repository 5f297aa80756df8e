package io.unico.internal

import io.unico.liveness.sdk.core.StatusListener
import io.unico.liveness.sdk.exceptions.OzException
import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RequestErrorTest {
    // A request's failure reaches the listener as is when it is already an OzException, else as the
    // caller's conversion makes it.
    @Test
    fun failuresReachTheListenerAsOzExceptions() {
        val errors = mutableListOf<OzException>()
        val listener = object : StatusListener<Unit> {
            override fun onSuccess(result: Unit) = Unit
            override fun onError(exception: OzException) {
                errors += exception
            }
        }
        val given = OzException("refused")
        val converted = OzException("converted")

        runBlocking {
            MediaSetLambda(listener, given) { converted }
            MediaSetLambda(listener, IOException("reset")) { converted }
        }

        assertSame(given, errors[0])
        assertSame(converted, errors[1])
    }
}
