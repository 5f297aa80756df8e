// Stand-in for the runtime-protection library's CheckResult: the expected and actual values of one check.
package protection;

public class CheckResult {
    private final int expectedValue;
    private final int actualValue;

    public CheckResult(int expectedValue, int actualValue) {
        this.expectedValue = expectedValue;
        this.actualValue = actualValue;
    }

    public int getExpectedValue() {
        return expectedValue;
    }

    public int getActualValue() {
        return actualValue;
    }
}
