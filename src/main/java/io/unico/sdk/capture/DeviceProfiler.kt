package io.unico.sdk.capture

import br.com.brilerel.haven.HavenHSE

/** Device profiling for a session: its secure environment and the profiling session's id. */
interface DeviceProfiler {
    fun getHse(): HavenHSE

    fun getSessionId(): String?
}
