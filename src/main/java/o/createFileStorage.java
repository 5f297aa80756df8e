/*
 * Three short constants for ascending levels: LOW 1, MEDIUM 2, HIGH 3.
 */
package o;

public class createFileStorage {
    public static final short LOW = 1;
    public static final short MEDIUM = 2;
    public static final short HIGH = 3;
}
