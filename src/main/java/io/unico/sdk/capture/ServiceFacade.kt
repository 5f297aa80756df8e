package io.unico.sdk.capture

/** The service facade that ContextClickSupplier hands out. */
interface ServiceFacade
