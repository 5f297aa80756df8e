package io.unico.sdk.capture

/** The third of the device checks that [RunFlagChecksUseCase] runs; [evaluate] answers whether its flag is raised. */
interface ThirdFlagCheck {
    fun evaluate(): Boolean
}
