package io.unico.sdk.capture

class QueryRequest
