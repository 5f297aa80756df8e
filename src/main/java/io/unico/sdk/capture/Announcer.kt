package io.unico.sdk.capture

/** What [SessionProvider] provides, built on the store's [AnnouncerSource]. */
interface Announcer
