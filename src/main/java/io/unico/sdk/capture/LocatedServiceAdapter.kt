package io.unico.sdk.capture

/** The [ServiceAdapter] over the store's [LocatedService] ([ServiceAdapterProvider]). */
class LocatedServiceAdapter(val service: LocatedService) : ServiceAdapter
