package io.unico.sdk.capture

/** What an [SdkInjectionLoader] is built on; registered in the [ServiceLocator] store. */
interface LoaderDependency
