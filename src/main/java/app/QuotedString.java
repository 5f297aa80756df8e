package app;

import androidx.constraintlayout.core.parser.CLElement;

/** Element whose content is written between single quotes. */
public class QuotedString extends CLElement {
    public QuotedString(char[] cArr) {
        super(cArr);
    }

    public static CLElement create(char[] cArr) {
        return new QuotedString(cArr);
    }

    @Override
    protected String toJSON() {
        // If content() returns abc, this yields 'abc'.
        return "'" + content() + "'";
    }

    @Override
    protected String toFormattedJSON(int i, int i2) {
        // What addIndent appends for i comes before the quoted content.
        StringBuilder sb = new StringBuilder();
        addIndent(sb, i);
        sb.append("'").append(content()).append("'");
        return sb.toString();
    }
}
