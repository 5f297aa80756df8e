package io.unico.sdk.capture

class ResponseData
