package o;

/** The checked failure of a player message's target ({@link createLayoutManager.MessageTarget}). */
public class computeScrollRange extends Exception {
    public computeScrollRange(String message, Throwable cause) {
        super(message, cause);
    }
}
