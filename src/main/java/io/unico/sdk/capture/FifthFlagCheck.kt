package io.unico.sdk.capture

/** The fifth of the device checks that [RunFlagChecksUseCase] runs; [evaluate] answers whether its flag is raised. */
interface FifthFlagCheck {
    fun evaluate(): Boolean
}
