package io.unico.sdk.capture

class SimpleService
