package io.unico.sdk.capture

class QueryResult
