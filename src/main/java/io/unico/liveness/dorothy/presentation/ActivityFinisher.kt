/*
 * Wraps a DorothyActivity as a no-argument function that finishes it when invoked.
 */
package io.unico.liveness.dorothy.presentation

internal class ActivityFinisher(private val activity: DorothyActivity) : () -> Unit {

    override fun invoke() {
        activity.finish()
    }
}
