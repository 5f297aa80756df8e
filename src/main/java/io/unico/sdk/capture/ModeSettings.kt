/*
 * Keeps one Mode and turns it into text through TextKey lookups. The mode sits in the companion
 * object, so every ModeSettings instance reads and writes the same value, and setMode through one
 * instance changes the text that all instances return. baseText picks one key per mode. textPair
 * returns two strings when no variant is given, or one string paired with an empty second for a
 * variant.
 */
package io.unico.sdk.capture

class ModeSettings : ModeConfig {

    override fun setMode(value: Mode) {
        current = value
    }

    override fun getMode(): Mode = current

    override fun baseText(): String = when (current) {
        Mode.DEFAULT -> TextKey.DefaultBase.value()
        Mode.SECONDARY -> TextKey.SecondaryBase.value()
        Mode.TERTIARY -> TextKey.TertiaryBase.value()
    }

    override fun textPair(variant: TextVariant?): Pair<String, String> =
        if (variant == null) {
            val s = when (current) {
                Mode.DEFAULT -> TextKey.DefaultFirst.value()
                Mode.SECONDARY -> TextKey.SecondaryFirst.value()
                // TERTIARY reuses the SECONDARY keys in textPair, while baseText has a separate
                // TertiaryBase key.
                Mode.TERTIARY -> TextKey.SecondaryFirst.value()
            }
            val d = when (current) {
                Mode.DEFAULT -> TextKey.DefaultSecond.value()
                Mode.SECONDARY -> TextKey.SecondarySecond.value()
                Mode.TERTIARY -> TextKey.SecondarySecond.value()
            }
            s to d
        } else {
            when (variant) {
                TextVariant.SINGLE -> when (current) {
                    Mode.DEFAULT -> TextKey.DefaultSingle.value()
                    Mode.SECONDARY -> TextKey.SecondarySingle.value()
                    Mode.TERTIARY -> TextKey.SecondarySingle.value()
                }
            } to ""
        }

    companion object {
        private var current: Mode = Mode.DEFAULT
    }
}
