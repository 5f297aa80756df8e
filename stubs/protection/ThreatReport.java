// Stand-in for the runtime-protection library's ThreatReport: a check whose two values differ, with its
// details. Its debug info packs the check's actual value (high 32 bits) with its expected value.
package protection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ThreatReport {
    private final int actual;
    private final int expected;
    private final ThreatKind kind;
    private final List<?> details;

    public ThreatReport(int actual, int expected, ThreatKind kind) {
        this(actual, expected, kind, Collections.emptyList());
    }

    public ThreatReport(int actual, int expected, ThreatKind kind, List<?> details) {
        this.actual = actual;
        this.expected = expected;
        this.kind = kind;
        this.details = details;
    }

    public long getDebugInfo() {
        return (long) actual << 32 | expected & 0xffffffffL;
    }

    public List<String> getThreatInfo() {
        List<String> info = new ArrayList<>();
        info.add(kind.name());
        for (Object detail : details) {
            info.add(String.valueOf(detail));
        }
        return info;
    }
}
