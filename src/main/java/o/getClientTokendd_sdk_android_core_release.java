package o;

import java.math.BigInteger;
import java.security.SecureRandom;

public class getClientTokendd_sdk_android_core_release implements complete {
    private getKronosClockdd_sdk_android_core_release kronosClock;

    @Override
    public void setProxy(_internalProxy proxy) {
        // Must run before getProtection; any other proxy type throws ClassCastException.
        this.kronosClock = (getKronosClockdd_sdk_android_core_release)proxy;
    }

    @Override
    public valueOfprotection getProtection() {
        getLastFatalAnrSentdd_sdk_android_core_release fd = kronosClock.getParameters();

        SecureRandom random = kronosClock.getRandom();

        BigInteger n = fd.getN();
        BigInteger p = fd.getP();
        BigInteger g = fd.getG();

        // pick a 256-bit private value in [1, n) with enough weight
        BigInteger x;
        do {
            x = new BigInteger(256, random);
        } while (x.signum() < 1
                || x.compareTo(n) >= 0 || setConsent.getWeight(x) < 64);
        // y = g^x mod p is the public value; x stays private.
        BigInteger y = g.modPow(x, p);

        // The first part holds y and the second holds x, both with the same parameters.
        return new valueOfprotection(
                new getOkHttpClientdd_sdk_android_core_release(y, fd),
                new getLocalDataEncryptiondd_sdk_android_core_release(x, fd));
    }
}
