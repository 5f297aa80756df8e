package io.unico.sdk.capture

/** The [Announcer] over an [AnnouncerSource]. */
class DefaultAnnouncer(val source: AnnouncerSource) : Announcer
