/*
 * Creates an IdentifyComponent from an EventPayload; Default builds a new component on each call.
 */
package io.unico.sdk.capture

import o.EventPayload
import shared.IdentifyComponent

interface IdentifyFactory {
    fun create(payload: EventPayload): IdentifyComponent

    class Default: IdentifyFactory{
        override fun create(payload: EventPayload): IdentifyComponent {
            return IdentifyComponent(payload)
        }
    }
}
