package com.privora.acessobio_android.onboarding

import io.unico.sdk.capture.CaptureComponentDependency
import io.unico.sdk.capture.DefaultCaptureComponent
import io.unico.sdk.capture.SdkComponent
import io.unico.sdk.capture.SdkDependency
import io.unico.sdk.capture.SdkDependencyHolder
import io.unico.sdk.capture.SdkInjection
import io.unico.sdk.capture.ServiceLocator
import io.unico.sdk.capture.UnicoCheckException
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The capture SDK's providers hand on what the dependency store holds, and serve the session store as a component. */
@RunWith(RobolectricTestRunner::class)
class SdkInjectionProvidersTest {
    @Test
    fun providersBuildOnTheRegisteredDependencies() {
        val dependency = object : SdkDependency {}
        ServiceLocator.register(SdkDependency::class) { dependency }
        assertTrue(SdkInjectionsFactory.invoke() is SdkInjection)
        assertTrue(UnicoCheckLoaderSdkInjection18.invoke() is SdkDependencyHolder)

        ServiceLocator.register(UnicoCheckException::class) { UnicoCheckException() }
        val component: SdkComponent = SdkInjectionInvoker.invoke()
        assertSame(ServiceLocator.resolve(UnicoCheckException::class), component)

        val captureDependency = object : CaptureComponentDependency {}
        ServiceLocator.register(CaptureComponentDependency::class) { captureDependency }
        assertSame(captureDependency, (SdkInjection7.invoke() as DefaultCaptureComponent).dependency)
    }
}
