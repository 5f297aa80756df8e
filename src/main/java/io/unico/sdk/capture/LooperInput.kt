package io.unico.sdk.capture

class LooperInput
