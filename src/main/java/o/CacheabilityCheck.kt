package o

object CacheabilityCheck {

    @JvmStatic
    @getLong
    fun isCacheable(dataCacheKey: DataCacheWriter): Boolean {
        // Qualified so the call goes to the top-level check, not to this member.
        return o.isCacheable(dataCacheKey)
    }
}
