/*
 * Collects the capture dependency registrations for ServiceRegistry and hands them out wrapped in
 * ServiceInitializer values instead of running them directly. servicesInitializer wraps the fixed
 * registration list in registerServices, and invoke wraps a caller-supplied block in the same way.
 */
package io.unico.sdk.capture

import com.google.gson.Gson

object ServiceModule {

    // Registers the factories used to resolve the capture dependencies.
    @JvmStatic
    private fun registerServices() {
        ServiceRegistry.register(Gson::class) { Gson() }
        // VoiceInteraction is the only type here passed to registerFactory; every other type goes
        // through register.
        ServiceRegistry.registerFactory(VoiceInteraction::class) { VoiceInteraction() }
        ServiceRegistry.register(Window::class) { Window() }
        ServiceRegistry.register(HorizontalThumb::class) { HorizontalThumb() }
        // List::class carries no element type, so this one empty list is the entry for the raw
        // List key.
        ServiceRegistry.register(List::class) { emptyList<Any>() }
        ServiceRegistry.register(VerticalWidth::class) { VerticalWidth() }
        ServiceRegistry.register(FadingEdge::class) { FadingEdge() }
        ServiceRegistry.register(HorizontalThumbSetter::class) { HorizontalThumbSetter() }
        ServiceRegistry.register(HorizontalTrackSetter::class) { HorizontalTrackSetter() }
        ServiceRegistry.register(VerticalThumb::class) { VerticalThumb() }
        ServiceRegistry.register(ExplicitStyle::class) { ExplicitStyle() }
        ServiceRegistry.register(ScrollIndicators::class) { ScrollIndicators() }
        ServiceRegistry.register(VerticalPosition::class) { VerticalPosition() }
        ServiceRegistry.register(VerticalTrackSetter::class) { VerticalTrackSetter() }
        ServiceRegistry.register(VerticalTrack::class) { VerticalTrack() }
    }

    /** A module that runs [register] when injected (CaptureController's own registrations). */
    operator fun invoke(register: () -> Unit): ServiceInitializer = ServiceInitializer { register() }

    /**
     * Each call builds a new initializer around registerServices, so executing several of them
     * repeats every registration above.
     */
    @JvmStatic
    fun servicesInitializer(): ServiceInitializer = ServiceInitializer { registerServices() }

}
