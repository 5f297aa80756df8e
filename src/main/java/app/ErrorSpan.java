package app;

/**
 * A named error over a time span, ordered by start and then by end.
 */
public class ErrorSpan implements Comparable<ErrorSpan> {
    private final String name;
    private final long start;
    private final long end;

    public ErrorSpan(String name, long start, long end) {
        this.name = name;
        this.start = start;
        this.end = end;
    }

    public long getStart() {
        return start;
    }

    public long getEnd() {
        return end;
    }

    @Override
    public int compareTo(ErrorSpan other) {
        int byStart = Long.compare(start, other.start);
        return byStart != 0 ? byStart : Long.compare(end, other.end);
    }
}
