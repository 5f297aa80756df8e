package io.unico.sdk.capture

class ObtainItem
