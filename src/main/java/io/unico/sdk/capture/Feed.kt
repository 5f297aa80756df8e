package io.unico.sdk.capture

/** A feed that a FeedBroadcaster sends to the listeners. */
interface Feed
