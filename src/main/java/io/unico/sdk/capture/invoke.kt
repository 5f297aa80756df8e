package io.unico.sdk.capture

/** A step of the SDK loading over an input of type I with a result of type O (UnicoCheckLoaderloadSdkInjections112/115 extend it). */
interface invoke<I, O>
