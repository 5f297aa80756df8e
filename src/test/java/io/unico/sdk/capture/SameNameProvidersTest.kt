package io.unico.sdk.capture

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SameNameProvidersTest {

    @Test
    fun providersBuildTheirServiceOverTheRegisteredDependency() {
        ServiceLocator.register(CoreComponent::class) { object : CoreComponent {} }
        ServiceLocator.register(ServiceContract::class) { object : ServiceContract {} }
        ServiceLocator.register(RegisteredComponent::class) { object : RegisteredComponent, ResolvedComponent {} }

        assertTrue(CorePrimaryServiceProvider() is PrimaryServiceImpl)
        assertTrue(CoreSecondaryServiceProvider() is SecondaryServiceImpl)
        assertTrue(ServiceResolver() is ServiceImpl)
        assertTrue(ResolvedComponentProvider() is ResolvedComponent)
        assertTrue(ComponentHolderLookup()() is ComponentHolder)
    }
}
