package io.unico.sdk.capture

interface Requirement {
    fun isMet(): Boolean
}
