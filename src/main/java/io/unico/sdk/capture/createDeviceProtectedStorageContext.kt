package io.unico.sdk.capture

/** A source of T ([openOrCreateDatabase] extends it). */
interface createDeviceProtectedStorageContext<T>
