/*
 * Declares an empty class with no members that cannot be instantiated from outside.
 */
package o;

public final class getColorTextBottomDocument {
    private getColorTextBottomDocument() {
    }
}
