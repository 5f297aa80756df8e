// Stand-in for the Kotlin standard library's collection helpers, which the original build held under
// this obfuscated name.
package o

object CollectionUtils2 {
    @JvmStatic
    fun <T> listOf(vararg elements: T): List<T> = elements.toList()

    @JvmStatic
    @JvmName("listOfArray")
    fun <T> listOf(elements: Array<out T>): List<T> = elements.toList()

    @JvmStatic
    fun <T> getOrNull(list: List<T>, index: Int): T? = list.getOrNull(index)

    @JvmStatic
    fun <T> randomElement(list: List<T>, random: kotlin.random.Random): T = list.random(random)

    /** Kotlin's one-element listOf. */
    @JvmStatic
    fun <T> toIndicatorList(element: T): List<T> = kotlin.collections.listOf(element)

    /** Kotlin's emptyList, the default names of a data source. */
    @JvmStatic
    fun defaultNames(): List<String> = emptyList()

    /** Kotlin's one-element listOf, under the name that CaptureFlagController calls. */
    @JvmStatic
    fun <T> create(element: T): List<T> = kotlin.collections.listOf(element)

    /** Kotlin's empty listOf, under the name that SurfaceListenerLambda calls. */
    @JvmStatic
    fun <T> create(): List<T> = kotlin.collections.listOf()

    /** Kotlin's firstOrNull. */
    @JvmStatic
    fun <T> firstOrNull(list: List<T>): T? = list.firstOrNull()

    /** Kotlin's one-element listOf, under the name that CaptureSession calls (the log level it starts with). */
    @JvmStatic
    fun <T> createLogHandler(element: T): List<T> = create(element)
}
