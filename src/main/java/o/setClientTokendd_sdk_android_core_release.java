/*
 * Holds a setContextProviderdd_sdk_android_core_release parameter object and a BigInteger
 * exponent, both set only in the constructor and read through getters.
 */
package o;

import java.math.BigInteger;

public class setClientTokendd_sdk_android_core_release implements doProfile {
    private setContextProviderdd_sdk_android_core_release params;
    private BigInteger exponent;

    public setContextProviderdd_sdk_android_core_release getParams() {
        return params;
    }

    public BigInteger getExponent() {
        return exponent;
    }

    public setClientTokendd_sdk_android_core_release(setContextProviderdd_sdk_android_core_release params, BigInteger bigInteger) {
        // Any setBatchSizedd_sdk_android_core_release instance is rejected up front, so a built
        // object never stores that subtype as params.
        if (params instanceof setBatchSizedd_sdk_android_core_release) {
            throw new IllegalArgumentException("RSA parameters should be for a public key");
        }
        this.params = params;
        this.exponent = bigInteger;
    }
}
