package io.unico.sdk.capture

/**
 * The module that CaptureFlagController loads: it registers the [FlagReader] and [FlagWriter] that
 * FlagReaderProvider and FlagWriterProvider resolve, both over one capture flag.
 */
class CaptureModuleDefinition : DependencyModule {
    @Volatile
    private var flag = false

    override fun inject() {
        ServiceLocator.register(FlagReader::class) { FlagReader { flag } }
        ServiceLocator.register(FlagWriter::class) { FlagWriter { flag = it } }
    }
}
