package io.unico.sdk.capture

/** The second of the device checks that [RunFlagChecksUseCase] runs; [evaluate] answers whether its flag is raised. */
interface SecondFlagCheck {
    fun evaluate(): Boolean
}
