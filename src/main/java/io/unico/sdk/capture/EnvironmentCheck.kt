/*
 * Validates a capture path against the profile matching the configured Environment and reports
 * VALIDATION_FAILED through the ErrorReporter when it fails; the validator is built lazily on
 * first use.
 */
package io.unico.sdk.capture

import com.privora.acessobio_android.onboarding.models.Environment

internal class EnvironmentCheck(
    private val environment: Environment?,
    private val errorReporter: ErrorReporter
) {
    /**
     * EnvironmentValidatorProvider acts as the lazy initializer, so it is invoked once, on the
     * first check.
     */
    private val validator by lazy(EnvironmentValidatorProvider)

    fun check(capturePath: String?): Boolean {
        val isInFacialDetectorFlow = isValid(capturePath, environment)
        if (!isInFacialDetectorFlow) {
            errorReporter.report(ErrorCode.VALIDATION_FAILED)
        }
        return isInFacialDetectorFlow
    }

    private fun isValid(
        capturePath: String?,
        environment: Environment?,
    ): Boolean =
        when (environment) {
            Environment.PROD -> validator.validate(capturePath, EnvironmentProfile.PROD)
            Environment.UAT -> validator.validate(capturePath, EnvironmentProfile.UAT)
            Environment.DEV -> validator.validate(capturePath, EnvironmentProfile.DEV)
            else -> validator.validate(capturePath, null)
        }
}
