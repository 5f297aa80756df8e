/*
 * A single-method decoding contract, plus a helper that calls it with some arguments replaced by
 * null as a bit mask selects.
 */
package o;

public interface DecodeJob {
    decodeFromFetcher decodeWith(RNUtil util, getOptionsWithHardwareConfig config, AFf1uSDK sdk);

    public static final class DecodeJobDefaults {
        // Bits 2 and 4 of the mask replace the matching argument with its default (null).
        public static decodeFromFetcher decodeWithDefaults(DecodeJob job, RNUtil util, getOptionsWithHardwareConfig config, AFf1uSDK sdk, int i, Object obj) {
            // Any non-null last argument is rejected, so obj must always be null.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: toAttributes");
            }
            // A mask of 6 nulls both config and sdk, while a mask of 1 changes nothing because bit
            // 1 is never tested.
            if ((i & 2) != 0) {
                config = null;
            }
            if ((i & 4) != 0) {
                sdk = null;
            }
            return job.decodeWith(util, config, sdk);
        }
    }
}
