/*
 * Declares resolving a view matcher, an availability check, and id-based matching.
 */
package o;

public interface ViewAccessor {

    ignoreView resolve(ignoreView viewMatcher);

    boolean isAvailable();

    boolean matches(ignoreView parent, String fromId, String expected);
}
