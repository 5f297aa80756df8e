package io.unico.sdk.capture

/** The third dependency that DefaultStringProvider is built with. */
interface ThirdDependency
