package o;

/** The qualifier that the error-source annotations name as their companion; nothing reads it. */
public @interface RumErrorSourceTypeQualifier {
}
