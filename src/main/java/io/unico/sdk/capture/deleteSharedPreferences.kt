package io.unico.sdk.capture

/** Input of [updateServiceGroup]'s check. */
class deleteSharedPreferences
