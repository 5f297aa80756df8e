package io.unico.sdk.capture

/** The source that [DefaultAnnouncer] is built on; nothing is called on it. */
interface AnnouncerSource
