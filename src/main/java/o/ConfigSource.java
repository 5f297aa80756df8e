/*
 * Interface for reading configuration pieces, checking touch modes and replacing the child bounds;
 * query hints come back as an insertion-ordered set.
 */
package o;

import java.util.LinkedHashSet;

public interface ConfigSource {
    boolean checkTouchMode(TouchMode... modes);

    ChildBounds getChildBounds();

    UniformConfig getUniformConfig();

    LinkedHashSet<QueryHint> getQueryHints();

    DefaultConfig getDefaultConfig();

    void setChildBounds(ChildBounds childBounds);
}
