package io.unico.sdk.capture

/** Input of unregisterReceiver's check; the first commit names it only as a type argument. */
class getContentResolver
