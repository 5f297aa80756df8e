/*
 * Exposes a static entry point that returns a HeadingProvider wrapping a block which fills
 * ServiceLocator with one binding per event or helper type. createHeading itself registers
 * nothing; the bindings appear only when that block runs. Most bindings are shared singleton
 * instances, while RemoveLayoutListener and AttachedEvent get factories that capture the caller's
 * text or context.
 */
package io.unico.sdk.capture

import android.content.Context

object CaptureHeadingModule {

    @JvmStatic
    fun createHeading(context: Context, text: String): HeadingProvider = HeadingProvider {
        registerAll(text, context)
    }

    /**
     * Each call re-registers every type. ProvideStructureEvent is the only one that goes through
     * registerRaw instead of register.
     */
    private fun registerAll(text: String, context: Context) {
        ServiceLocator.register(PopulateEvent::class, DecodedHintLambda.instance)
        ServiceLocator.register(NodeInfoEvent::class, HoverInfoFactory.instance)
        ServiceLocator.register(SendEvent::class, FaceEventLambda.instance)
        ServiceLocator.register(PaneTitleEvent::class, ContextClickSupplier.instance)
        ServiceLocator.register(FocusChangedEvent::class, ClickListenerFactory.instance)
        ServiceLocator.register(ExplicitFocusable::class, FocusableProvider.instance)
        ServiceLocator.register(InitializeEvent::class, XorKeyLambda.instance)
        ServiceLocator.register(AnnounceEvent::class, SessionProvider.instance)
        ServiceLocator.register(SendUncheckedEvent::class, SendEventUncheckedProvider.instance)
        // The caller's text reaches the graph only through this factory.
        ServiceLocator.register(RemoveLayoutListener::class, SeedStringFactory(text))
        // Bound to a lambda rather than a shared instance; FocusableView below likewise closes
        // over the caller's context.
        ServiceLocator.register(NextFocusUp::class) { NextFocusUp() }
        ServiceLocator.register(AddLayoutListener::class, LayoutChangeListenerFactory.instance)
        ServiceLocator.register(ScrollEvent::class, ScrollListenerFactory.instance)
        ServiceLocator.register(KeyboardClusterEvent::class, ClusterFactoryLambda.instance)
        ServiceLocator.register(FocusableView::class) { FocusableView(context) }
        ServiceLocator.register(AttachedEvent::class, AttachedWindowFactory(context))
        ServiceLocator.registerRaw(ProvideStructureEvent::class, TouchStructureFactory.instance)
    }
}
