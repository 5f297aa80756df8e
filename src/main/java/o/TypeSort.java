package o;

/** The kinds of type a qualifier is the upper bound of ({@link UpperBoundForTypes}). */
public enum TypeSort {
    PACKAGE, INT, BOOLEAN, CHAR, DOUBLE, FLOAT, LONG, SHORT, BYTE
}
