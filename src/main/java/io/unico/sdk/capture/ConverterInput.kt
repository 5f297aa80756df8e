package io.unico.sdk.capture

class ConverterInput
