package io.unico.sdk.capture

interface SaveEnabled
