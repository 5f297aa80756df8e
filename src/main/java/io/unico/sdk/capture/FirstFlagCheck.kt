package io.unico.sdk.capture

/** The first of the device checks that [RunFlagChecksUseCase] runs; [evaluate] answers whether its flag is raised. */
interface FirstFlagCheck {
    fun evaluate(): Boolean
}
