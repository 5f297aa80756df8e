package io.unico.internal

import com.google.gson.Gson
import com.google.gson.JsonNull
import com.google.gson.JsonParser
import io.unico.liveness.sdk.core.CoreInternal
import io.unico.liveness.sdk.core.model.OzAction
import io.unico.liveness.sdk.customization.OzConfig
import io.unico.liveness.sdk.podium.PodiumRulesInspector
import io.unico.liveness.sdk.podium.utils.PodiumFilesHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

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

    // The larger-of piece given one value gives that value back, negative or not.
    @Test
    fun maxOfOneNegativeValueIsThatValue() {
        assertEquals(-2f, OzAbstractMediaOzShotSet14(floatArrayOf(-2f)), 0f)
    }

    // Rules whose frame width names only the other camera still load; the frame width stays unset.
    @Test
    fun rulesWithoutThisCamerasFrameWidthStillLoad() {
        val app = RuntimeEnvironment.getApplication()
        val initialised = CoreInternal.applicationContext
        CoreInternal.applicationContext = app
        PodiumFilesHelper.update(JsonParser.parseString(
            """{"rules_one_shot":{"constants":[{"name":"frame","value":{"rear_camera":0.7}}],"stages":{},"capture":[]}}"""
        ))
        try {
            val inspector = PodiumRulesInspector(app, OzConfig(), OzAction.OneShot)
            assertNull(inspector.frameRelativeWidth)
            inspector.cancel()
        } finally {
            PodiumFilesHelper.update(JsonNull.INSTANCE)
            CoreInternal.applicationContext = initialised
        }
    }

    // A rules config that leaves fields out hashes like an equal one does.
    @Test
    fun rulesConfigWithAbsentFieldsHashes() {
        val json = """{"podium_version":"1","capture":[]}"""
        assertEquals(Gson().fromJson(json, CaptureConfig::class.java).hashCode(), Gson().fromJson(json, CaptureConfig::class.java).hashCode())
    }
}
