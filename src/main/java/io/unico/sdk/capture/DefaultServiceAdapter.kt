package io.unico.sdk.capture

/** The [ServiceAdapter] over the store's [RegisteredService] ([LazyStringDecoder]). */
class DefaultServiceAdapter(val service: RegisteredService) : ServiceAdapter
