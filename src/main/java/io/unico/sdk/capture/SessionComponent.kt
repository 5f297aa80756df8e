package io.unico.sdk.capture

/** A session component that [ProjectInfoLoader] looks up in the dependency store; nothing is called on it. */
interface SessionComponent
