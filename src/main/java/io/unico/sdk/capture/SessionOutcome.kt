package io.unico.sdk.capture

import com.facetec.sdk.FaceTecSessionResult

/** How a FaceTec session of [FaceScanSessionProcessor] failed. */
sealed class SessionOutcome {
    /** A failure known by its numeric code (the codes of [CaptureError.Failure]). */
    class ErrorCode(val code: Int) : SessionOutcome()

    /** The session's result read as an error response. */
    class Failure(private val response: ErrorResponse) : SessionOutcome() {
        fun response(): ErrorResponse = response
    }
}

/** An error response: its status code, its kind and what it says, if anything. */
class ErrorResponse(private val code: Int, private val type: String, private val detail: String?) {
    fun code(): Int = code

    fun type(): String = type

    fun detail(): String? = detail
}

/** Tells the errors that end a session at once (code 43) from those that go on to the session's result. */
fun interface ErrorFilter {
    fun matches(code: Int, type: String, detail: String?): Boolean
}

/** Reads a FaceTec session's result: a session that did not complete is a [SessionOutcome.Failure]. */
class SessionResultParser {
    companion object {
        /** The failure with the session's status code ([SessionResultMapper]) and status name; null for a completed session. */
        @JvmStatic
        fun parse(result: FaceTecSessionResult): SessionOutcome? =
            when (val navigation = SessionResultMapper.navigationFor(result)) {
                is NavigationResult.Status -> SessionOutcome.Failure(ErrorResponse(navigation.code, result.status.name, null))
                is NavigationResult.Audit -> null
            }
    }
}

/** What a finished FaceTec session hands on: the holder's three texts; [FaceScanSessionProcessor] leaves the rest null. */
class FinishResult(val texts: StringTriple, val second: Any?, val third: Any?, val fourth: Any?)
