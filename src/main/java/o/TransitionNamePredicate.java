/*
 * Casts the tested object to String, so a non-String argument throws ClassCastException, and
 * passes it to getTransition.Filter.access$23200. The or, negate and and methods delegate to
 * getDependents.
 */
package o;

import androidx.core.util.Predicate;

public final class TransitionNamePredicate implements Predicate {
    @Override
    public final boolean test(Object object) {
        return getTransition.Filter.access$23200((String) object);
    }

    @Override
    public Predicate or(Predicate predicate) {
        return getDependents.or(this, predicate);
    }

    @Override
    public Predicate negate() {
        return getDependents.negate(this);
    }

    @Override
    public Predicate and(Predicate predicate) {
        return getDependents.and(this, predicate);
    }

}
