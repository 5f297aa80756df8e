package io.unico.sdk.capture

class KeyboardCluster
