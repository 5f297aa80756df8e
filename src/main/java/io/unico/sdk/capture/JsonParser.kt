package io.unico.sdk.capture

/** The capture core's JSON parser, registered by the loader's first module. */
class JsonParser
