package o;

/** The kinds of literal a qualifier is implied for ({@link ForLiterals}). */
public enum LiteralSort {
    STRING
}
