package io.unico.sdk.capture

/** Result data that [StoreResultDataSaver] stores. */
class ResultData
