/*
 * Three variance constants, each pairing a symbol with input and output permission flags and a
 * sign; toString returns only the symbol, which is empty for INVARIANT.
 */
package o;

public enum DecodeJobCallback {
    INVARIANT("", true, true, 0),
    IN_VARIANCE("in", true, false, -1),
    OUT_VARIANCE("out", false, true, 1);

    private final boolean allowsInput;
    private final boolean allowsOutput;
    /**
     * -1 for IN_VARIANCE, 0 for INVARIANT and 1 for OUT_VARIANCE.
     */
    private final int sign;
    private final String symbol;

    private DecodeJobCallback(String str, boolean z, boolean z2, int i) {
        this.symbol = str;
        this.allowsInput = z;
        this.allowsOutput = z2;
        this.sign = i;
    }

    public final String getSymbol() {
        return this.symbol;
    }

    public final boolean getAllowsOutput() {
        return this.allowsOutput;
    }

    @Override
    public String toString() {
        return this.symbol;
    }
}
