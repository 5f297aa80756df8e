package io.unico.sdk.capture

class DefaultAppService : AppService
