/*
 * Abstract resolver that turns name segments or type names into a result of type T, with a
 * separate value for null; NullResolver answers null to everything.
 */
package o;

import java.util.ArrayList;
import java.util.List;

public abstract class updateState<T> {
    public abstract T resolveNames(List<String> nameSegments);

    public abstract T resolveTypes(List<touchSpringTo> visibilityNames);

    public abstract T getNull();

    public List<touchSpringTo> getAnnotations() throws Exception {
        // The default is a new empty list on each call.
        return new ArrayList<touchSpringTo>();
    }

    /**
     * A raw subclass: each abstract method hands off to a helper typed Void, so every result is
     * null.
     */
    public static class NullResolver extends updateState {
        @Override
        public Object resolveNames(List nameSegments) {
            return this.nullNames(nameSegments);
        }

        @Override
        public Object resolveTypes(List typeNames) {
            return this.nullTypes(typeNames);
        }

        @Override
        public Object getNull() {
            return this.nullValue();
        }

        public Void nullValue() {
            return null;
        }

        public Void nullNames(List<String> nameSegments) {
            return null;
        }

        public Void nullTypes(List<touchSpringTo> visibilityNames) {
            return null;
        }
    }
}
