package io.unico.sdk.capture

/** A check over an input of type I with a result of type O (registerReceiver, unregisterReceiver, removeStickyBroadcast extend it). */
interface getActionBar<I, O>
