package io.unico.sdk.capture

class OutputRecord
