package io.unico.sdk.capture

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** A recorded capture session that [SessionMapperImpl] maps: its values by [SessionField] key. */
interface SessionRecord {
    fun attribute(key: String): Any?
}

/** A section of a [SessionRecord] that goes into the session's map: its own fields, as Gson reads them. */
interface SessionSection {
    fun toMap(): Map<String, Any?> = Gson().run {
        fromJson(toJsonTree(this@SessionSection), object : TypeToken<Map<String, Any?>>() {}.type) ?: emptyMap()
    }
}

interface AppInfo : SessionSection

interface SdkInfo : SessionSection

interface ScreenInfo : SessionSection

interface FrameInfo : SessionSection

interface EventInfo : SessionSection

interface ConnectionInfo : SessionSection

interface CameraInfo : SessionSection {
    companion object {
        /** The merged-call form of [toMap] that [SessionMapperImpl] uses: the section comes in [args]. */
        @JvmStatic
        fun dispatch(args: Array<Any?>, selector: Int, complement: Int, seed: Int): Any? = (args[0] as CameraInfo).toMap()
    }
}

/** The base URL that a session's request went to. */
interface BaseUrlHolder {
    val baseUrl: String?
}

/** The path that a session's request went to. */
interface PathHolder {
    val path: String?
}

/** A value the caller adds to a session's map under its own key. */
class ExtraEntry(val key: String, val value: Any?)

/** The time a session map is made at, in milliseconds. */
object SessionClock {
    @JvmStatic
    fun now(): Long = System.currentTimeMillis()
}
