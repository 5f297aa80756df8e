package io.unico.sdk.capture

class RequestResponse
