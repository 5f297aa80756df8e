/*
 * Decides whether a cache writer may be cached.
 */
package o

/**
 * Because && binds tighter than ||, always-cacheable writers pass even when the verifier rejects
 * them.
 */
fun isCacheable(cacheWriter: DataCacheWriter): Boolean =
    (CacheWriterKinds.isPlain(cacheWriter) || CacheWriterWrappers.isWrapped(cacheWriter))
            && !getVerifier.isRejected(cacheWriter)
            || CacheWriterKinds.isAlwaysCacheable(cacheWriter)
