package io.unico.sdk.capture

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ListViewModuleTest {

    @Test
    fun theModulesProvidersBuildEachOtherFromTheStore() {
        ListView.setY().inject()
        ServiceLocator.register(setForegroundTintBlendMode::class) { object : setForegroundTintBlendMode {} }

        assertTrue(ServiceLocator.resolve(isScrollbarFadingEnabled::class) is initPaints)
        assertTrue(ServiceLocator.resolve(isOverflowMenuShowing::class) is LivenessActivity)
        assertTrue(ServiceLocator.resolve(onActionModeFinished::class) is onActionModeFinished)
    }
}
