package io.unico.sdk.capture

class QueryType
