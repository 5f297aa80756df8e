/*
 * Allows capture when there is no current state; otherwise the result of CaptureState.dispatch for
 * that state decides.
 */
package io.unico.sdk.capture

class CaptureStateCondition(private val stateProvider: StateProvider): CaptureCondition {

    override fun isSatisfied() = stateProvider.current()?.run {
        CaptureState.dispatch(arrayOf<Any?>(this), -123527206, 123527206, System.identityHashCode(this)) as Boolean
    } ?: true
}
