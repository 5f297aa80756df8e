package io.unico.sdk.capture

/** A capture feature (see AutofillFeature). */
interface Feature
