package io.unico.sdk.capture

class PreferencesInput
