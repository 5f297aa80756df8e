/*
 * Starts a fetch of one folder's media list on a coroutine scope, reports its status through a
 * listener and hands back a handle to cancel it. Each fetch call also rewrites a counter kept in
 * the companion object, which every instance shares.
 */
package io.unico.liveness.sdk.network

import android.content.SharedPreferences
import io.unico.internal.ServiceClient
import io.unico.internal.ServiceConfig
import io.unico.internal.ServiceLogger
import io.unico.internal.ServiceSession
import io.unico.internal.ServiceValidator
import io.unico.internal.runCancelable
import io.unico.liveness.sdk.core.Cancelable
import io.unico.liveness.sdk.core.NativeLibWrapper
import io.unico.liveness.sdk.core.StatusListener
import io.unico.liveness.sdk.network.model.Media
import kotlinx.coroutines.CoroutineScope

class OzForensicsService private constructor(
private val scope: CoroutineScope,
private val nativeLib: NativeLibWrapper,
private val client: ServiceClient,
internal val config: ServiceConfig,
private val validator: ServiceValidator,
private val logger: ServiceLogger,
) {

private var session: ServiceSession? = null

internal var cachedSession: ServiceSession? = null

private var preferences: SharedPreferences? = null

fun getFolderMedia(
folderId: String,
onStatusChanged: StatusListener<List<Media>>?,
): Cancelable {
// The listener, when it is not null, receives status updates for this run, and the returned handle
// stops the work.
val cancelable = scope.runCancelable({
getFolderMediaInternal(folderId)
}, onStatusChanged)
// Advances the shared state counter after each request.
stateCounter = (stateSeed + 63) % 128
// The new counter value depends only on stateSeed, so with stateSeed at 0 every call sets it to (0
// + 63) % 128 = 63.
return cancelable
}

    companion object {
@JvmField
internal var stateSeed = 0

@JvmField
internal var stateCounter = 0
    }

}
