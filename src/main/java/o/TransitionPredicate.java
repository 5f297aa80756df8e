/*
 * Androidx Predicate whose test hands each value to a static matcher method on TransitionRules,
 * while and, negate and or use PredicateDefaults to build composite predicates around this
 * instance.
 */
package o;

import androidx.core.util.Predicate;

public final class TransitionPredicate
  implements Predicate
{
  @Override
  public Predicate and(Predicate predicate)
  {
    return PredicateDefaults.and(this, predicate);
  }
  
  @Override
  public Predicate negate()
  {
    return PredicateDefaults.negate(this);
  }
  
  @Override
  public Predicate or(Predicate predicate)
  {
    return PredicateDefaults.or(this, predicate);
  }
  
  @Override
  public final boolean test(Object value)
  {
    // The result depends only on the given value, since this class holds no state.
    return TransitionRules.Matcher.access$21800(value);
  }
}
