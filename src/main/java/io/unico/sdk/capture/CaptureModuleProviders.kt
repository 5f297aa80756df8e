package io.unico.sdk.capture

/*
 * The keys that CaptureModule registers its providers under and the providers that no file of the first commit
 * holds. Nothing in the project resolves these keys or calls a member of what they give: each key is a plain type
 * and each provider hands out its key's plain implementation. Where the key is a type another file holds
 * (the first commit's unregisterReceiver and updateServiceGroup, PermissionChecker), the provider hands out that.
 */
interface OrderedBroadcast
interface StickyBroadcastUser
interface CameraBroadcast
interface UserServiceBinding
interface ForegroundService
interface StickyBroadcast
interface StickyOrderedBroadcast
interface InstrumentationStarter
interface ServiceUnbinder

internal object OrderedBroadcastSupplier : () -> OrderedBroadcast {
    override fun invoke(): OrderedBroadcast = object : OrderedBroadcast {}
}

internal object StickyBroadcastUserFactory : () -> StickyBroadcastUser {
    override fun invoke(): StickyBroadcastUser = object : StickyBroadcastUser {}
}

internal object UnregisterReceiverLambda : () -> unregisterReceiver {
    override fun invoke(): unregisterReceiver = object : unregisterReceiver {}
}

internal object CameraBroadcastSupplier : () -> CameraBroadcast {
    override fun invoke(): CameraBroadcast = object : CameraBroadcast {}
}

internal object BindServiceAsUserLambda : () -> UserServiceBinding {
    override fun invoke(): UserServiceBinding = object : UserServiceBinding {}
}

internal object StartForegroundServiceLambda : () -> ForegroundService {
    override fun invoke(): ForegroundService = object : ForegroundService {}
}

internal object StickyBroadcastFactory : () -> StickyBroadcast {
    override fun invoke(): StickyBroadcast = object : StickyBroadcast {}
}

internal object UpdateServiceGroupLambda : () -> updateServiceGroup {
    override fun invoke(): updateServiceGroup = object : updateServiceGroup {}
}

internal object SendStickyOrderedBroadcastLambda : () -> StickyOrderedBroadcast {
    override fun invoke(): StickyOrderedBroadcast = object : StickyOrderedBroadcast {}
}

/** The permission checker, as the host's loader registers it too. */
internal object CheckPermissionLambda : () -> PermissionChecker {
    override fun invoke(): PermissionChecker = PermissionChecker()
}

internal object StartInstrumentationLambda : () -> InstrumentationStarter {
    override fun invoke(): InstrumentationStarter = object : InstrumentationStarter {}
}

internal object UnbindServiceLambda : () -> ServiceUnbinder {
    override fun invoke(): ServiceUnbinder = object : ServiceUnbinder {}
}
