package io.unico.sdk.capture

/** Input of registerReceiver's check; the first commit names it only as a type argument. */
class getDrawable
