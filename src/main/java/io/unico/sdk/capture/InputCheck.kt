/*
 * Exposes InputValidator.validate as an Evaluator, returning its verdict unchanged.
 */
package io.unico.sdk.capture

class InputCheck(private val source: InputValidator) : Evaluator<CheckInput, Boolean> {

    override fun evaluate(input: CheckInput): Boolean = source.validate(input)
}
