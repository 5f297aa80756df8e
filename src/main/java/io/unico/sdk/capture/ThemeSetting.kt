package io.unico.sdk.capture

class ThemeSetting
