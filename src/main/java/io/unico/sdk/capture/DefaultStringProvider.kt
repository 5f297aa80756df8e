/*
 * Supplies a string by delegating to the injected StringLoader, and starts the injected
 * StartupTask as soon as an instance is constructed.
 */
package io.unico.sdk.capture

class DefaultStringProvider(
    private val first: FirstDependency,
    private val second: SecondDependency,
    private val third: ThirdDependency,
    private val fourth: FourthDependency,
    private val fifth: FifthDependency,
    private val sixth: SixthDependency,
    private val seventh: SeventhDependency,
    private val eighth: EighthDependency,
    private val ninth: NinthDependency,
    private val tenth: TenthDependency,
    private val eleventh: EleventhDependency,
    private val twelfth: TwelfthDependency,
    private val stringLoader: StringLoader,
    startupTask: StartupTask
) : StringProvider {

    /**
     * The cast throws ClassCastException if startupTask does not implement Startable, which fails
     * construction; each new instance starts the task once.
     */
    init {
        // Starts the task with its default argument.
        (startupTask as Startable).start()
    }

    /**
     * Suspends for as long as loadString does and passes its result or exception through
     * unchanged.
     */
    override suspend fun provideString(): String = stringLoader.loadString()
}
