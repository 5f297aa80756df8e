package io.unico.sdk.capture

class SaveFromParent
