package io.unico.internal

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PodiumPiecesTest {
    // A capture value's transformations are read by key (unknown keys dropped); the composed ones
    // apply the inner transformation first.
    @Test
    fun transformationsAreReadByKeyAndComposeInnerFirst() {
        val spec = Gson().fromJson(
            """{"output":"yaw","length":10,"insert_policy":"push","transformation":["abs","degrees","none"]}""",
            TransformationSpec::class.java
        )

        assertEquals(listOf(Transformation.ABS, Transformation.DEGREES), spec.transformation)
        assertEquals(40f, OzAbstractMediaOzShotSet1(floatArrayOf(-0.5f)), 0f)
        assertEquals(4f, OzAbstractMediaOzShotSet6(floatArrayOf(2f, 3f, 10f)), 0f)
    }
}
