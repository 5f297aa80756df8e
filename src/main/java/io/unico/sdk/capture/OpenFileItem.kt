package io.unico.sdk.capture

class OpenFileItem
