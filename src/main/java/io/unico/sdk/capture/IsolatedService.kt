package io.unico.sdk.capture

/** The isolated service that BindIsolatedServiceLambda hands out. */
interface IsolatedService
