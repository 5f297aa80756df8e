package core.text.data;

/**
 * The text of a request or response body.
 */
public final class Document {
    public final String text;

    public Document(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
