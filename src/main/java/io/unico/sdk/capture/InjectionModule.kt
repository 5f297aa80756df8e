package io.unico.sdk.capture

/** A module that registers its providers with the dependency store when injected. */
fun interface InjectionModule : Injectable
