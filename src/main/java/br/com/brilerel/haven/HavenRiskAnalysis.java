/*
 * Scores device risk by running a fixed sequence of static probe checks, several of them against
 * the stored Context. Each check that fires adds a positive amount to an int score, and the result
 * is reported through exactly one RiskAnalysis callback. Two static counters, scrambleState and
 * scrambleIndex, advance between steps. Their parity picks which of two increments a firing check
 * adds, so the same probe can contribute different amounts from call to call. Because the counters
 * are static, every instance and every call share them.
 */
package br.com.brilerel.haven;

import HavenSDK.AppProbe;
import HavenSDK.RiskProbe;
import HavenSDK.RuntimeProbe;
import HavenSDK.SystemProbe;

import android.content.Context;

public class HavenRiskAnalysis {
    /**
     * Both counters are shared across all instances and calls, and each update wraps them modulo
     * 128.
     */
    private static int scrambleState;
    private static int scrambleIndex = 1;
    /**
     * Handed to the probes that take a Context; set only by the constructor.
     */
    Context context;

    @Override
    protected Object clone() throws CloneNotSupportedException {
        // The mask arithmetic reduces to scrambleState + 39, so a state of 0 gives an index of 39.
        int state = scrambleState;
        int combined = state | 0x27;
        int doubled = combined << 1;
        int negated = -(~(state & 0x27) & combined);
        int next = ((doubled | negated) << 1) - (negated ^ doubled);
        scrambleIndex = next % 128;
        int parity = next % 2;
        Object copy = super.clone();
        if (parity == 0) {
            int fault = 80 / 0;
        }
        int current = scrambleState;
        // Reduces to (scrambleState + 123) % 128.
        scrambleIndex = ((current & 0x7b) - ~-(-(current | 0x7b)) - 1) % 128;
        return copy;
    }

    public HavenRiskAnalysis(Context ctx) {
        this.context = ctx;
    }

    /**
     * Receives the result of analyze, which invokes one of these four methods synchronously on the
     * calling thread.
     */
    public interface RiskAnalysis {
        void lowRisk();
        void mediumRisk();
        void highRisk();
        void noRisk();
    }

    // Sums the probe results into a score: 0 = no risk, up to 10 = low, up to 100 = medium, above = high.
    public void analyze(RiskAnalysis risk) {
        int entry = scrambleState;
        int xorPart = entry ^ 0x67;
        int carryPart = (entry & 0x67) << 1;
        // The mask arithmetic reduces to entry + 103, so a scrambleState of 0 gives an index of
        // 103.
        scrambleIndex = ((xorPart & carryPart) + (carryPart | xorPart)) % 128;
        int riskScore;
        // The 90/70 ternary only tests hasContextRisk. A hit contributes 91 or 1, depending on
        // whether scrambleIndex + 3 is odd.
        if ((RiskProbe.hasContextRisk(context) ? 90 : 70) != 70) {
            int state = scrambleIndex;
            int inverted = ~state;
            int next = (state & ~3 | inverted & 3) + ((state & 3) << 1);
            scrambleState = next % 128;
            if (next % 2 != 0) {
                riskScore = 91;
            } else {
                riskScore = 1;
            }
            // After the branch, scrambleState becomes the index plus 99, modulo 128.
            int mixed = inverted & 0x63 | state & ~0x63;
            int carry = (state & 0x63) << 1;
            scrambleState = (((mixed | carry) << 1) - (carry ^ mixed)) % 128;
        } else {
            riskScore = 0;
        }
        // next reduces to scrambleState + 85. An even value adds 93 (the sum with 194, minus 101)
        // and an odd one adds 1, so a score of 0 becomes 93 or 1.
        if (SystemProbe.detect()) {
            int state = scrambleState;
            int common = state & 0x55;
            int next = ((state ^ 0x55 | common) << 1) - ((state | 0x55) & ~common);
            scrambleIndex = next % 128;
            if (next % 2 == 0) {
                int mixed = riskScore ^ 0xc2;
                int carry = (riskScore & 0xc2) << 1;
                int sum = (mixed ^ carry) + ((mixed & carry) << 1);
                int masked = sum & ~0x64;
                riskScore = (sum ^ 0xffffff9b | masked) + masked;
            } else {
                int low = riskScore & 1;
                int rest = (riskScore | 1) & ~low;
                int carry = -(-(low << 1));
                riskScore = (rest & carry) + (carry | rest);
            }
        }
        // next is scrambleState + 111. The even branch computes riskScore - 89 and then adds 126,
        // a net +37. The odd branch computes riskScore - 82 and then adds 83, a net +1.
        if (RuntimeProbe.detect()) {
            int state = scrambleState;
            int common = state & 0x6f;
            int next = ((state | 0x6f) & ~common) + (common << 1);
            scrambleIndex = next % 128;
            int minuend;
            int subtrahend;
            if (next % 2 == 0) {
                int masked = riskScore & ~0x58;
                int partial = ((riskScore ^ 0xffffffa7 | masked) << 1) - (~masked & (riskScore | 0xffffffa7));
                minuend = (partial | 0x7e) << 1;
                subtrahend = ~partial & 0x7e | partial & ~0x7e;
            } else {
                int masked = riskScore & ~0x51;
                int partial = -(-(riskScore ^ 0xffffffae | masked));
                int sum = (masked ^ partial) + ((masked & partial) << 1);
                int shared = sum & 0x53;
                int union = sum | 0x53;
                subtrahend = union ^ shared;
                minuend = (shared | union) << 1;
            }
            riskScore = minuend - subtrahend;
        }
        // next is scrambleIndex + 77. The odd branch adds 28 (minus 11, minus 1, plus 40) and the
        // even branch adds 10 (minus 21, plus 31).
        if (AppProbe.checkPrimary(context)) {
            int state = scrambleIndex;
            int doubled = (state ^ 0x4d | state & 0x4d) << 1;
            int inverted = ~state;
            int negated = -(state & ~0x4d | inverted & 0x4d);
            int next = (doubled ^ negated) + ((doubled & negated) << 1);
            scrambleState = next % 128;
            if (next % 2 != 0) {
                riskScore -= 11;
                int partial = ~riskScore + (riskScore << 1);
                int shared = partial & 0x28;
                int union = -(-(partial ^ 0x28 | shared));
                riskScore = ((shared | union) << 1) - (shared ^ union);
            } else {
                riskScore = (riskScore & ~0x14) + (riskScore | 0xffffffeb) + 31;
            }
            // Reduces to the saved index plus 109.
            scrambleState = (((state ^ 0x6d | state & 0x6d) << 1) - ~-(state & ~0x6d | inverted & 0x6d) - 1) % 128;
        }
        // Both branches add 50, because the even one computes (r & 0x32) + (r | 0x32), which
        // equals r + 0x32.
        if (AppProbe.checkSecondary(context)) {
            int state = scrambleIndex;
            int common = state & 0x3f;
            int doubled = (state ^ 0x3f | common) << 1;
            int negated = -((state | 0x3f) & ~common);
            int next = (doubled ^ negated) + ((negated & doubled) << 1);
            scrambleState = next % 128;
            if (next % 2 != 0) {
                riskScore += 50;
            } else {
                int shared = riskScore & 0x32;
                riskScore = shared - ~(riskScore ^ 0x32 | shared) - 1;
            }
        }
        // next is scrambleState + 5. The even branch adds 68 (0x44); the odd branch adds 107 and
        // then subtracts 57, a net +50.
        if (AppProbe.checkGlobal()) {
            int state = scrambleState;
            int common = state & 5;
            int rest = (state | 5) & ~common;
            int carry = common << 1;
            int next = (rest ^ carry) + ((rest & carry) << 1);
            scrambleIndex = next % 128;
            if (next % 2 == 0) {
                int shared = riskScore & 0x44;
                int union = -(-(riskScore ^ 0x44 | shared));
                riskScore = (shared & union) + (shared | union);
            } else {
                riskScore += 107;
                int partial = (riskScore & ~0x37) + (riskScore | 0xffffffc8);
                riskScore = ~partial + (partial << 1);
            }
        }
        // next is scrambleState + 55. The even branch adds 124 and the odd branch adds 50.
        if (AppProbe.checkTertiary(context)) {
            int state = scrambleState;
            int next = ((state | 0x38) << 1) - (state ^ 0x38) - 1;
            scrambleIndex = next % 128;
            if (next % 2 == 0) {
                riskScore += 124;
            } else {
                int shared = riskScore & 0x32;
                int union = riskScore ^ 0x32 | shared;
                riskScore = (shared & union) + (shared | union);
            }
        }
        // The labelled block lets a miss on both critical checks skip the +500, while a hit on
        // detectCritical goes straight to it.
        critical:
        {
            if (!RiskProbe.detectCritical()) {
                int state = scrambleState;
                int next = -2 - ~(((state | 0x14) << 1) - (state ^ 0x14));
                scrambleIndex = next % 128;
                if (next % 2 == 0) {
                    RiskProbe.detectCriticalFallback();
                    throw null;
                }
                // Reached only when scrambleState + 19 is odd, and the fallback result decides
                // whether the +500 applies.
                if (!RiskProbe.detectCriticalFallback()) {
                    break critical;
                }
            }
            // 500 alone exceeds 100, so any critical hit forces the high-risk callback.
            riskScore += 500;
            int state = scrambleIndex;
            int shared = state & 0x1b;
            scrambleState = (shared - ~(state ^ 0x1b | shared) - 1) % 128;
        }
        int addendA;
        int addendB;
        // Every contribution above is positive, so the score is 0 only when no probe fired.
        if (riskScore == 0) {
            int state = scrambleState;
            scrambleIndex = ((state ^ 0x60) + ((state & 0x60) << 1) - 1) % 128;
            risk.noRisk();
            int current = scrambleIndex;
            int shared = current & 0x2b;
            int union = -(-(current ^ 0x2b | shared));
            addendA = shared ^ union;
            addendB = (union & shared) << 1;
            scrambleState = (addendA + addendB) % 128;
        } else if (riskScore > 10) {
            int next;
            if (riskScore <= 100) {
                int state = scrambleIndex;
                scrambleState = ((state & ~0x69 | ~state & 0x69) + ((state & 0x69) << 1)) % 128;
                risk.mediumRisk();
                // Together with the decrement below, this leaves the index at scrambleState + 81.
                next = scrambleState + 82;
            } else {
                risk.highRisk();
                int state = scrambleState;
                int shared = state & 0x1b;
                next = ((state | 0x1b) & ~shared) - ~(shared << 1);
            }
            next--;
            scrambleIndex = next % 128;
        } else {
            // Scores from 1 through 10 report low risk, for example a single runtime hit worth 1.
            int state = scrambleState;
            int mixed = state & ~0x17 | ~state & 0x17;
            int carry = (state & 0x17) << 1;
            scrambleIndex = (((mixed | carry) << 1) - (carry ^ mixed)) % 128;
            risk.lowRisk();
            int current = scrambleIndex;
            int shared = current & 0x7d;
            int rest = (current | 0x7d) & ~shared;
            int doubled = -(-(shared << 1));
            addendA = rest & doubled;
            addendB = rest | doubled;
            scrambleState = (addendA + addendB) % 128;
        }
        // The final index is scrambleState + 13, modulo 128.
        int last = scrambleState + 13;
        scrambleIndex = last % 128;
        if (last % 2 == 0) {
            ((HavenRiskAnalysis) null).superHashCode();
            throw null;
        }
    }

    /**
     * Returns Object's hashCode for this instance.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
