package o;

/**
 * Text sink; each subclass decides where written strings go.
 */
public abstract class catenateArrayItems {
    /**
     * Write a String
     *
     * @param text string to be written
     */
    public abstract void write(String text);
}
