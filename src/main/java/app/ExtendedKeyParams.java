/*
 * Key parameters holding five big integers on top of a wrapped KeyParams, which is passed to the
 * parent together with the flag true. Equality and hashing combine these five values with the
 * parent's result.
 */
package app;

import java.math.BigInteger;

public class ExtendedKeyParams extends KeyParamsHolder {
    private KeyFile file;
    private BigInteger first;
    private BigInteger fourth;
    private BigInteger fifth;
    private BigInteger third;
    private BigInteger second;

    public void setFile(KeyFile file) {
        this.file = file;
    }

    @Override
    public int hashCode() {
        // Combines the five hashes with XOR, then the parent's hash. Each field is dereferenced,
        // so a null component throws NullPointerException.
        return ((((this.second.hashCode() ^ this.first.hashCode()) ^ this.third.hashCode()) ^ this.fourth.hashCode()) ^ this.fifth.hashCode()) ^ super.hashCode();
    }

    public BigInteger getFifth() {
        return this.fifth;
    }

    public BigInteger getFourth() {
        return this.fourth;
    }

    public BigInteger getThird() {
        return this.third;
    }

    public BigInteger getFirst() {
        return this.first;
    }

    public BigInteger getSecond() {
        return this.second;
    }

    public KeyFile getFile() {
        return this.file;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ExtendedKeyParams)) {
            return false;
        }
        ExtendedKeyParams extendedKeyParams = (ExtendedKeyParams) obj;
        // A null argument or one of another type fails the instanceof test and returns false.
        // Otherwise all five values must be equal and the parent's equals must also hold.
        return extendedKeyParams.getSecond().equals(this.second) && extendedKeyParams.getFirst().equals(this.first) && extendedKeyParams.getThird().equals(this.third) && extendedKeyParams.getFourth().equals(this.fourth) && extendedKeyParams.getFifth().equals(this.fifth) && super.equals(obj);
    }

    /**
     * The parameters are listed as second, first, third, fourth, fifth, not in numeric order, so
     * callers must pass them in that sequence.
     */
    public ExtendedKeyParams(KeyParams keyParams, BigInteger second, BigInteger first, BigInteger third, BigInteger fourth, BigInteger fifth) {
        super(true, keyParams);
        this.second = second;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }
}
