package io.unico.sdk.capture

/** A step over an input of type I with a result of type O (onReceiveContent and the onProvide* interfaces extend it). */
interface getAutofillHints<I, O>
