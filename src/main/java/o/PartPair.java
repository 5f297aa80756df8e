/*
 * Pairs a JaCoCo instruction counter with a branch counter and exposes them as a line result.
 * Pairs with small counts come from a prebuilt table of shared immutable CachedPair instances.
 * Larger pairs are ComposedPair objects that update themselves in place. combine either looks up a
 * shared pair or mutates the owned one. Equality compares any ILine by its two counters, so a
 * cached pair and a composed pair can be equal.
 */
package o;

import org.jacoco.core.analysis.ICounter;
import org.jacoco.core.analysis.ILine;
import org.jacoco.core.internal.analysis.CounterImpl;

public abstract class PartPair implements ILine {
    /**
     * The all-zero shared pair, used as the starting value for combine.
     */
    public static final PartPair EMPTY;
    protected CounterImpl first;
    protected CounterImpl second;
    /**
     * Caps on the cached counts: missed and covered instructions go up to 8, and missed and
     * covered branches go up to 4.
     */
    private static final int MAX_A = 8;
    private static final int MAX_B = 4;

    // Shared instances for all pairs of small counts.
    private static final PartPair[][][][] cache;

    static {
        // Fills 9 x 9 x 5 x 5 = 2025 pairs, indexed as
        // [instrMissed][instrCovered][branchMissed][branchCovered].
        cache = new PartPair[MAX_A + 1][][][];
        for (int a = 0; a <= MAX_A; a++) {
            cache[a] = new PartPair[MAX_A + 1][][];
            for (int b = 0; b <= MAX_A; b++) {
                cache[a][b] = new PartPair[MAX_B + 1][];
                for (int c = 0; c <= MAX_B; c++) {
                    cache[a][b][c] = new PartPair[MAX_B + 1];
                    for (int d = 0; d <= MAX_B; d++) {
                        cache[a][b][c][d] = new CachedPair(a, b, c, d);
                    }
                }
            }
        }
        EMPTY = cache[0][0][0][0];
    }

    private PartPair(CounterImpl first, CounterImpl second) {
        this.first = first;
        this.second = second;
    }

    private static PartPair of(CounterImpl a, CounterImpl b) {
        int x0 = a.getMissedCount();
        int x1 = a.getCoveredCount();
        int x2 = b.getMissedCount();
        int x3 = b.getCoveredCount();
        // For example, 3 missed and 8 covered instructions with 1 missed and 4 covered branches
        // gives a shared pair, while 9 covered instructions gives a new ComposedPair.
        if (x0 <= MAX_A && x1 <= MAX_A && x2 <= MAX_B && x3 <= MAX_B) {
            return cache[x0][x1][x2][x3];
        }
        return new ComposedPair(a, b);
    }

    @Override
    public int getStatus() {
        // ORs the JaCoCo status bits, so a not-covered part and a fully covered part together
        // yield partly covered.
        return this.first.getStatus() | this.second.getStatus();
    }

    @Override
    public ICounter getInstructionCounter() {
        return this.first;
    }

    @Override
    public ICounter getBranchCounter() {
        return this.second;
    }

    public abstract PartPair combine(ICounter firstPart, ICounter secondPart);

    @Override
    public int hashCode() {
        return this.first.hashCode() * 23 ^ this.second.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        // Any ILine with equal parts is equal, so a cached and a composed pair can
        // match.
        if (other instanceof ILine) {
            ILine pair = (ILine) other;
            return this.first.equals(pair.getInstructionCounter()) && this.second.equals(pair.getBranchCounter());
        } else {
            return false;
        }
    }

    /**
     * Shared and never mutated. combine builds incremented counters and gets its result from of(),
     * leaving this pair unchanged.
     */
    static final class CachedPair extends PartPair {
        public CachedPair(int a, int b, int c, int d) {
            super(CounterImpl.getInstance(a, b), CounterImpl.getInstance(c, d));
        }

        @Override
        public PartPair combine(ICounter a, ICounter b) {
            return PartPair.of(this.first.increment(a), this.second.increment(b));
        }
    }

    /**
     * combine increments these counters in place and returns this same object.
     */
    static final class ComposedPair extends PartPair {
        ComposedPair(CounterImpl a, CounterImpl b) {
            super(a, b);
        }

        @Override
        public PartPair combine(ICounter a, ICounter b) {
            this.first = this.first.increment(a);
            this.second = this.second.increment(b);
            return this;
        }
    }
}
