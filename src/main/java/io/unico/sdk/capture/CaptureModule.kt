/*
 * Registers the capture module's implementations with ServiceLocator, 22 pairs each keyed by an
 * interface or type class. inject has to run before code such as
 * BindIsolatedServiceLambda.createService looks these types up, since that method throws
 * NotImplementedError when its lookup returns null.
 */
package io.unico.sdk.capture

object CaptureModule : DependencyModule {
    override fun inject() {
        ServiceLocator.register(OrderedBroadcast::class, OrderedBroadcastSupplier)
        ServiceLocator.register(StickyBroadcastUser::class, StickyBroadcastUserFactory)
        ServiceLocator.register(UnicoId::class, SessionSupplier)
        ServiceLocator.register(unregisterReceiver::class, UnregisterReceiverLambda)
        // LazyStringDecoder and ReceiverLambda are registered through their INSTANCE fields rather
        // than as Kotlin objects.
        ServiceLocator.register(ServiceAdapter::class, LazyStringDecoder.INSTANCE)
        ServiceLocator.register(ErrorService::class, ErrorProviderLambda)
        ServiceLocator.register(PermissionProvider::class, PermissionProviderLambda)
        ServiceLocator.register(CameraBroadcast::class, CameraBroadcastSupplier)
        ServiceLocator.register(ServiceProvider::class, ServiceProviderLambda)
        // The registered value is the BindIsolatedServiceLambda object itself, which yields an
        // IsolatedService only when invoked.
        ServiceLocator.register(IsolatedService::class, BindIsolatedServiceLambda)
        ServiceLocator.register(ResolvedService::class, ServiceResolver)
        ServiceLocator.register(SessionProvider::class, SessionProviderLambda)
        ServiceLocator.register(UserServiceBinding::class, BindServiceAsUserLambda)
        ServiceLocator.register(ServiceLookup::class, ServiceLookupLambda)
        ServiceLocator.register(ForegroundService::class, StartForegroundServiceLambda)
        ServiceLocator.register(StickyBroadcast::class, StickyBroadcastFactory)
        ServiceLocator.register(updateServiceGroup::class, UpdateServiceGroupLambda)
        ServiceLocator.register(Receiver::class, ReceiverLambda.INSTANCE)
        ServiceLocator.register(StickyOrderedBroadcast::class, SendStickyOrderedBroadcastLambda)
        ServiceLocator.register(PermissionChecker::class, CheckPermissionLambda)
        ServiceLocator.register(InstrumentationStarter::class, StartInstrumentationLambda)
        ServiceLocator.register(ServiceUnbinder::class, UnbindServiceLambda)
    }
}
