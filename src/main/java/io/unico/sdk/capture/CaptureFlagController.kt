package io.unico.sdk.capture

import o.CollectionUtils2

/**
 * Registers the capture module and gives access to the flag kept by the
 * resolved [FlagReader] and [FlagWriter].
 */
class CaptureFlagController {

    init {
        ServiceLocator.loadModule(CollectionUtils2.create(CaptureModuleDefinition()))
    }

    private val flagReaderLazy: Lazy<FlagReader> = lazy(FlagReaderProvider)

    private val flagWriterLazy: Lazy<FlagWriter> = lazy(FlagWriterProvider)

    private fun flagReader(): FlagReader = flagReaderLazy.value

    private fun flagWriter(): FlagWriter = flagWriterLazy.value

    fun readFlag(): Boolean = flagReader().read()

    fun writeFlag(value: Boolean) {
        flagWriter().write(value)
    }
}
