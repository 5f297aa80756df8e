/*
 * Reports a purchase outcome: a result map, or an error flagged as a timeout or not.
 */
package io.qonversion.sandwich

interface PurchaseResultListener {
    fun onSuccess(result: Map<String, Any>)
    fun onError(error: SandwichError, isTimeout: Boolean)
}
