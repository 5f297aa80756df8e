package o;

/** The timeline of the media that a player message is placed in: its windows. */
public interface hasOptionsMenu {
    boolean isEmpty();

    int getWindowCount();
}
