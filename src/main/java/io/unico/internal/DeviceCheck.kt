package io.unico.internal

/** One device check of DeviceCheckRunner: true when it finds what it looks for. */
interface DeviceCheck {
    fun check(): Boolean
}

/** DeviceEnvironmentCheck's name for a [DeviceCheck]. */
typealias EnvironmentCheck = DeviceCheck

/** The primary checks: the context-based environment check and the static build-properties check. */
typealias ContextDeviceCheck = DeviceEnvironmentCheck
internal typealias StaticDeviceCheck = BuildPropertiesCheck

/** Fallback check: the suspicious runtime properties (getprop) of the liveness SDK's emulator checks. */
class FallbackDeviceCheck : DeviceCheck {
    override fun check(): Boolean =
        io.unico.liveness.sdk.core.emulator_checker.checkers.RuntimeParametersChecker().check(null, null).first
}

/** Second fallback check: any emulator file or driver that the liveness SDK's emulator checks probe for. */
class SecondaryFallbackDeviceCheck : DeviceCheck {
    override fun check(): Boolean =
        io.unico.liveness.sdk.core.emulator_checker.checkers.EmulatorFilesChecker().check(null, null).second
            .values.any { it == true }
}

/** Where DeviceCheckRunner reports a detection: it is kept until the process ends. */
object DetectionHandler {
    @Volatile
    var detected: Boolean = false
        private set

    fun handle() {
        detected = true
    }
}
