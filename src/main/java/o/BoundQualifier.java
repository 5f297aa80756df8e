/*
 * Memberless marker annotation kept at runtime for type uses and type parameters. Its
 * meta-annotations name two parent types, allow it only at explicit lower and upper bounds, and
 * make the lower bound its default location.
 */
package o;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@QualifierParents(types = {BoundQualifierParent.class, BoundQualifierOtherParent.class})
@ApplicableLocations(locations = {RumEventMeta.EXPLICIT_LOWER_BOUND, RumEventMeta.EXPLICIT_UPPER_BOUND})
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@QualifierFlag
@DefaultLocation(location = RumEventMeta.LOWER_BOUND)
@Documented
public @interface BoundQualifier {}
