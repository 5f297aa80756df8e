/*
 * Opens a URL's connection as HttpURLConnection; other connection types throw ClassCastException.
 */
@file:JvmName("HttpConnections")

package io.unico.sdk.capture

import java.net.HttpURLConnection
import java.net.URL

fun URL.openHttpConnection(): HttpURLConnection = this.openConnection() as HttpURLConnection
