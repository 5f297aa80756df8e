/*
 * Declares no members; its private constructor blocks instantiation outside the class.
 */
package o;

public final class RepeatMode
{
    private RepeatMode() {
    }
}
