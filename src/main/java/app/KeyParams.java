/*
 * Holds three big integers and a key config. Only the integers take part in equality and hashing.
 */
package app;

import java.math.BigInteger;

public class KeyParams implements CipherParams {
    private BigInteger first;
    private BigInteger second;
    private BigInteger third;
    private KeyConfig config;

    @Override
    public int hashCode() {
        // Reads the fields through the getters, so a null component throws NullPointerException.
        return getFirst().hashCode() ^ getSecond().hashCode() ^ getThird().hashCode();
    }

    public BigInteger getFirst() {
        return this.first;
    }

    public KeyConfig getConfig() {
        // The config is validated on every call, before it is returned.
        this.config.validate();
        return this.config;
    }

    public BigInteger getThird() {
        return this.third;
    }

    public BigInteger getSecond() {
        return this.second;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof KeyParams)) {
            return false;
        }
        KeyParams keyParams = (KeyParams) obj;
        // The config is ignored here, so two instances with different configs can still be equal.
        return keyParams.getFirst().equals(this.first) && keyParams.getSecond().equals(this.second) && keyParams.getThird().equals(this.third);
    }

    public KeyParams(BigInteger first, BigInteger second, BigInteger third, KeyConfig config) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.config = config;
    }
}
