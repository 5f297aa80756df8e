package app;

import o.ConstraintWidgetContainer;

/** Element whose content is written between single quotes. */
public class QuotedString extends ConstraintWidgetContainer {
    public QuotedString(char[] cArr) {
        super(cArr);
    }

    public static ConstraintWidgetContainer create(char[] cArr) {
        return new QuotedString(cArr);
    }

    @Override
    protected String EXC8CAQJWWOPMBX() {
        // If Z4K9SJMC9DD3EH5() returns abc, this yields 'abc'.
        return "'" + Z4K9SJMC9DD3EH5() + "'";
    }

    @Override
    protected String FSLKC40QWRL40YE(int i, int i2) {
        // What DHINXF0HSSLSGNR appends for i comes before the quoted content.
        StringBuilder sb = new StringBuilder();
        DHINXF0HSSLSGNR(sb, i);
        sb.append("'").append(Z4K9SJMC9DD3EH5()).append("'");
        return sb.toString();
    }
}
