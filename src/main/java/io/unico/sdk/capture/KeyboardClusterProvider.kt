/*
 * Function object that returns a newly constructed KeyboardCluster each time it is invoked.
 */
package io.unico.sdk.capture

internal object KeyboardClusterProvider : () -> KeyboardCluster {
    override fun invoke(): KeyboardCluster {
        return createKeyboardCluster()
    }

    fun createKeyboardCluster() = KeyboardCluster()
}
