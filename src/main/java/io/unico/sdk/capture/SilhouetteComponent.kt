package io.unico.sdk.capture

/** A silhouette component that [ProjectInfoLoader] looks up in the dependency store; nothing is called on it. */
interface SilhouetteComponent
