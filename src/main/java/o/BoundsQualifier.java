/*
 * Type-use qualifier kept at runtime, a subtype of BoundsParentQualifier, applied by default
 * wherever an explicit lower or upper bound is written.
 */
package o;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@java.lang.annotation.Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@DefaultAtLocations(locations = {UseLocation.EXPLICIT_LOWER_BOUND, UseLocation.EXPLICIT_UPPER_BOUND})
@HasSupertype(value = BoundsParentQualifier.class)
public @interface BoundsQualifier {
}
