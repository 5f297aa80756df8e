package o;

/**
 * Thrown when a conversion fails.
 */
public class AppCompatTextClassifierHelper extends Exception {
}
