package io.unico.sdk.capture

/** What [requestWindowFeature.resolve] gives for a stream: a result over T. */
class startNextMatchingActivity<T>
