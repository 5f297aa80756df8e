/*
 * Holds forensics API state within a coroutine scope. setConnectionAsync runs setConnection in
 * that scope as a cancelable job and reports its outcome to an optional listener. getAuthToken
 * turns a connection into an AuthToken. getEventsApi polls for an events connection before falling
 * back to building one. The mutable nullable fields eventsApi and api are shared across these
 * paths.
 */
package io.unico.liveness.sdk.network

import io.unico.internal.ApiFactory
import io.unico.internal.AuthRequest
import io.unico.internal.AuthToken
import io.unico.internal.ForensicsApi
import io.unico.internal.OzPhoneInfo
import io.unico.internal.ServiceLogger
import io.unico.internal.ServiceSettings
import io.unico.internal.launchCancelable
import io.unico.liveness.sdk.core.Cancelable
import io.unico.liveness.sdk.core.NativeLibWrapper
import io.unico.liveness.sdk.core.StatusListener
import io.unico.liveness.sdk.core.statusListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

class OzForensicsService internal constructor(
    private val scope: CoroutineScope,
    internal val apiFactory: ApiFactory,
    private val settings: ServiceSettings,
    private val nativeLibWrapper: NativeLibWrapper,
    private val logger: ServiceLogger
) {

    private var eventsApi: ForensicsApi? = null

    internal var api: ForensicsApi? = null

    // Waits up to two seconds for the events connection; without one, a new events API is created.
    private suspend fun getEventsApi(): ForensicsApi =
        withTimeoutOrNull(2000L) {
            // Checks every 200 ms, so there are about ten checks before the 2000 ms timeout makes
            // the block return null.
            while (!hasEventsConnection) {
                delay(200L)
            }
            // If eventsApi is still null here, the block yields null and the elvis falls back to
            // createEventsApi as well.
            eventsApi
        } ?: createEventsApi()

    /**
     * Because the listener is optional, results and errors are dropped through the safe calls when
     * it is null.
     */
    internal fun setConnectionAsync(
        connection: OzConnection?,
        phoneInfo: OzPhoneInfo,
        listener: StatusListener<String?>? = null,
        checkNetwork: Boolean = false
    ): Cancelable =
        launchCancelable(
            scope,
            { setConnection(connection, phoneInfo, checkNetwork) },
            statusListener(
                { result -> listener?.onSuccess(result) },
                { error -> listener?.onError(error) }
            )
        )

    // A token connection is used as is; credentials are exchanged for a token at the API.
    private suspend fun getAuthToken(connection: OzConnection, phoneInfo: OzPhoneInfo): AuthToken {
        val response = when (connection.type) {
            // A null access token becomes an empty string, and the early return skips the response
            // mapping below.
            Type.TOKEN -> return AuthToken(connection.accessToken ?: "")
            Type.CREDENTIALS -> {
                // A new API is built on every credentials call from the connection and phone info.
                val forensicsApi = apiFactory.createApi(connection, phoneInfo)
                val request = AuthRequest(
                    AuthRequest.Credentials(connection.username, connection.password)
                )
                forensicsApi.authorize(request)
            }
        }
        // expiresIn is widened to Long, and a null value stays null.
        return AuthToken(
            response.accessToken, response.refreshToken, response.expiresIn?.toLong()
        )
    }
}
