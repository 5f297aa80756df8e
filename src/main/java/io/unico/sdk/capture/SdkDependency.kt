package io.unico.sdk.capture

/** What an [SdkInjection] and an [SdkDependencyHolder] are built on; registered in the [ServiceLocator] store. */
interface SdkDependency
