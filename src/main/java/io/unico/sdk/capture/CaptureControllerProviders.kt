package io.unico.sdk.capture

// The providers that CaptureController registers in the ServiceRegistry; the first commit holds no
// members of theirs but their constructors (and FocusForwardIdProvider's fetch).

class NavigationClusterProvider

class AutofillIdSupplier

class TypeSupplier

class WindowInsetsCalculator

class VisibilityChangedProvider

class SurfaceTextureListenerProvider

/** Fetches the drawing-cache quality from the [DrawingCacheSource] registered in the store. */
class FocusForwardIdProvider {

    suspend fun fetch(): DrawingCacheQuality {
        val source = ServiceLocator.resolve(DrawingCacheSource::class)
            ?: throw NotImplementedError("${DrawingCacheSource::class.simpleName}")
        return source.fetchDrawingCache()
    }

    companion object {
        /** The provider registered in the store. */
        val value: FocusForwardIdProvider
            get() = ServiceLocator.resolve(FocusForwardIdProvider::class)
                ?: throw NotImplementedError("${FocusForwardIdProvider::class.simpleName}")
    }
}
