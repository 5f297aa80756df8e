package io.unico.sdk.capture

/** The mobile production key of the SDK keys; the same object as [ProductionKey]. */
typealias ProductionKeyMobile = ProductionKey
