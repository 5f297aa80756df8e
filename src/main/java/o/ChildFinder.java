/*
 * Resolves a find for a string through the subclass hook findInternal and falls back to
 * find.fromName when the hook returns null, so the finder from empty() always falls back.
 */
package o;

public abstract class ChildFinder {
    public abstract find findInternal(String str);

    public final find find(String str) {
        find findInternal = findInternal(str);
        return findInternal == null ? find.fromName(str) : findInternal;
    }

    public static ChildFinder empty() {
        return new ChildFinder() {
            @Override // o.ChildFinder
            public find findInternal(String str) {
                return null;
            }
        };
    }
}
