/*
 * The public wrapWithCache delegates to getLoadData.wrapDefault with the fixed arguments false, 1
 * and null.
 */
package o;

public final class DecodeJobDiskCacheProvider {
    public static final willDecodeFromCache wrapWithCache(willDecodeFromCache cache) {
        return wrapCacheLoad(cache);
    }

    private static final willDecodeFromCache wrapCacheLoad(willDecodeFromCache cache) {
        return getLoadData.wrapDefault(cache, false, 1, null);
    }
}
