package io.unico.sdk.capture

class FlagSourceCheck(private val source: FlagSource):
    FlagCheck {
    override fun isSatisfied(): Boolean = source.isEnabled()
}
