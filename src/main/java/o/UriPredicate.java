/*
 * A Uri predicate whose test delegates to UriRules.Checks, with or, negate and and built through
 * PredicateUtils.
 */
package o;

import android.net.Uri;

import androidx.core.util.Predicate;

public final class UriPredicate implements Predicate<Uri> {
    @Override 
    public final boolean test(final Uri uri) {
        // The result depends entirely on the delegated check.
        return UriRules.Checks.access$38400(uri);
    }

    @Override 
    public Predicate<Uri> or(final Predicate<? super Uri> predicate) {
        return PredicateUtils.or(this, predicate);
    }

    @Override 
    public Predicate<Uri> negate() {
        return PredicateUtils.negate(this);
    }

    @Override 
    public Predicate<Uri> and(final Predicate<? super Uri> predicate) {
        return PredicateUtils.and(this, predicate);
    }
}
