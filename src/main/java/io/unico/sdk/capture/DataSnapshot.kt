package io.unico.sdk.capture

class DataSnapshot
