/*
 * Lets a FaceTecActivity be finished through a plain no-argument function call.
 */
package io.unico.liveness.facetec

internal class ActivityFinisher(private val activity: FaceTecActivity) : () -> Unit {

    override fun invoke() {
        activity.finish()
    }
}
