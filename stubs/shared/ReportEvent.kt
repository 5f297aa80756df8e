// Stand-in for the crash-reporting library's event under the obfuscated name that EventReporter imports. Its tags,
// extras and message go to the Sentry event it carries (Sentry's SentryEvent is final, so the stand-in holds one);
// the four setters whose Sentry names the obfuscation hid keep what they are given, and nothing reads them.
package shared

import io.sentry.SentryEvent
import io.sentry.protocol.Message

class ReportEvent(throwable: Throwable?) {
    /** The Sentry event that the client captures. */
    val sentryEvent = SentryEvent(throwable)
    private var label: String? = null
    private var eventType: String? = null
    private var category: String? = null
    private var detail: String? = null

    fun setTag(key: String, value: String?) = sentryEvent.setTag(key, value)

    fun setExtra(key: String, value: Any?) = sentryEvent.setExtra(key, value)

    fun setMessage(message: Message) {
        sentryEvent.message = message
    }

    fun setLabel(value: String) {
        label = value
    }

    fun setEventType(value: String) {
        eventType = value
    }

    fun setCategory(value: String) {
        category = value
    }

    fun setDetail(value: String?) {
        detail = value
    }
}
