package o;

public final class RunningAnimators {

    // intentionally does nothing
    public static void handle(TypeExclusion.State state) {
    }
}
