/*
 * Holds the collaborators it was built with and returns them through getters, while four lateinit
 * fields are filled only by initialize, so initialize must run before any getter or
 * resolveRedirect reads them. resolveRedirect looks at the secondary handle's entry and returns
 * its result only when that result is a RedirectTarget. buildRedirect either returns this instance
 * or builds a new one from the same collaborators and initializes it with wrapped handles.
 */
package o

internal class HttpRedirect(
    private val type: StreamSource,
    sdk: Sdk,
    util: RNUtil,
    gif: Gif,
    pluginSdk: PluginSdk,
    private val sizeProvider: ListPreloaderPreloadSizeProvider.SizeProvider,
    private val register: Registry,
    private val adapter: RequestBuilder,
    private val registryError: RegistryNoSourceEncoderAvailableException,
    private val pathFetcher: FileDescriptorAssetPathFetcher?
) :
    BaseChannel(
        sdk,
        util,
        gif,
        Mode.DEFAULT,
        pluginSdk
    ),
    HttpUrlFetcher {
    override fun getOptions(): ListPreloaderPreloadSizeProvider.SizeProvider = sizeProvider

    override fun getSource(): StreamSource = type

    override fun getRegistry(): Registry = register

    override fun getRequestBuilder(): RequestBuilder = adapter

    override fun getRegistryError(): RegistryNoSourceEncoderAvailableException = registryError

    override fun close(): FileDescriptorAssetPathFetcher? = pathFetcher

    override fun getPrimaryFailed(): FetchHandle {
        return primaryFailed
    }

    override fun getSecondaryFailed(): FetchHandle {
        return secondaryFailed
    }

    override fun getItems(): List<Item> {
        return items
    }

    override fun getRedirectTarget(): FetchHandle {
        return redirectTarget
    }

    private lateinit var secondaryFailed: FetchHandle

    private lateinit var primaryFailed: FetchHandle

    private lateinit var redirectTarget: FetchHandle

    private lateinit var items: List<Item>

    private lateinit var claims: Collection<ClaimImpl>

    /**
     * Both handles are assigned before ItemsBuilder, fetchRedirectTarget and fetchClaims run, so
     * any read of them from those calls finds them set.
     */
    fun initialize(list: List<Item>, handler: FetchHandle, handler2: FetchHandle) {
        setItems(list)
        primaryFailed = handler
        secondaryFailed = handler2
        // This replaces the items field with what ItemsBuilder derives from this instance.
        items = ItemsBuilder.build(this)
        redirectTarget = fetchRedirectTarget()
        claims = fetchClaims()
    }

    override fun resolveRedirect(): RedirectTarget? {
        // Returns null both when the secondary handle is empty and when its entry holds some other
        // result type.
        if (!DataCacheKey.isEmpty(getSecondaryFailed())) {
            val entry = getSecondaryFailed().getEntry()
            val result = entry.getResult()
            if (result is RedirectTarget) {
                return result
            }
        }
        return null
    }

    override fun wrapResult(wrapped: Wrapped): Outcome {
        return buildRedirect(wrapped)
    }

    // Returns this instance when already resolved, otherwise a copy whose handles are wrapped.
    fun buildRedirect(wrapped: Wrapped): Redirect {
        if (wrapped.getIsResolved()) {
            return this
        }
        // The copy gets the same collaborator references, with close() supplying the stored path
        // fetcher as its last argument.
        val redirect = HttpRedirect(
            getSource(),
            getSdk(),
            getUtil(),
            getGif(),
            getPluginSdk(),
            getOptions(),
            getRegistry(),
            getRequestBuilder(),
            getRegistryError(),
            close()
        )
        // Each handle is wrapped with DecodeJobCallback.INVARIANT and passed through
        // FetcherFactory.create; the copy's initialize then derives its own items, redirect target
        // and claims.
        redirect.initialize(
            fetchItems(),
            FetcherFactory.create(
                wrapped.wrap(getPrimaryFailed(), DecodeJobCallback.INVARIANT)
            ),
            FetcherFactory.create(
                wrapped.wrap(getSecondaryFailed(), DecodeJobCallback.INVARIANT)
            )
        )
        return redirect
    }
}
