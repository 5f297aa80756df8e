package io.unico.sdk.capture

interface AppService
