package io.unico.internal

import io.unico.liveness.sdk.logging.Persist
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import io.unico.liveness.sdk.core.OzLivenessSDK as CoreOzLivenessSDK

@RunWith(RobolectricTestRunner::class)
class AnalysisRequestStoreTest {
    // The journal store is this store: it opens its database on the context that the liveness SDK's init keeps; the
    // database's name comes from a table that the first commit holds blank, so storing and loading stop there.
    @Test
    fun journalStoreStopsAtTheBlankDatabaseName() {
        CoreOzLivenessSDK.init(RuntimeEnvironment.getApplication(), emptyList())

        for (failure in listOf(runCatching { Persist.putJournalEntry(7L, "entry") }, runCatching { Persist.takeJournalEntries() })
            .map { it.exceptionOrNull()!! }) {
            assertEquals(ArrayIndexOutOfBoundsException::class.java, failure.javaClass)
            assertEquals("io.unico.internal.OzLivenessSDK\$DatabaseHelper\$Companion", failure.stackTrace[0].className)
        }
    }
}
