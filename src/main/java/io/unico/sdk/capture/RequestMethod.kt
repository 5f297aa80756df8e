package io.unico.sdk.capture

/** The method of an ApiRequest. */
interface RequestMethod
