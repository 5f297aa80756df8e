package io.unico.sdk.capture

/** The fourth of the device checks that [RunFlagChecksUseCase] runs; [evaluate] answers whether its flag is raised. */
interface FourthFlagCheck {
    fun evaluate(): Boolean
}
