package io.unico.sdk.capture

/** Extra settings of an ApiRequest. */
interface RequestExtras
