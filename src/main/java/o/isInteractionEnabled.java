/*
 * Filters ComponentName values by handing each one to getTransition.ComponentFilter.access$37400.
 * The combinators are built through getDependents.
 */
package o;

import android.content.ComponentName;

import androidx.core.util.Predicate;

public final class isInteractionEnabled implements Predicate
{
    @Override
    public final boolean test(final Object o) {
        // Any argument that is not a ComponentName fails the cast with ClassCastException.
        return getTransition.ComponentFilter.access$37400((ComponentName)o);
    }

    @Override
    public Predicate or(final Predicate predicate) {
        return getDependents.or(this, predicate);
    }

    @Override
    public Predicate negate() {
        return getDependents.negate(this);
    }

    @Override
    public Predicate and(final Predicate predicate) {
        return getDependents.and(this, predicate);
    }
}
