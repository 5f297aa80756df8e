/*
 * Mutable public holder pairing a char with an int count.
 */
package o;

public class CountedChar {
    public int count;
    public char symbol;
}
