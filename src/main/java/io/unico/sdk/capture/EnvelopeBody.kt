package io.unico.sdk.capture

/** The body that a BodyEnvelope carries (JSON field "body"). */
class EnvelopeBody
