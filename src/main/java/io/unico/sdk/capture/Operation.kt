package io.unico.sdk.capture

/** An operation from an input of type I to an output of type O (see ExternalFilesFunction). */
interface Operation<I, O>
