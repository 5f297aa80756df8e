/*
 * Declares a memberless annotation, kept at run time, for type uses and type parameters; its
 * companion annotations point it at RumEventMeta's explicit lower and upper bound locations.
 */
package o;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@java.lang.annotation.Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@RumEventMetaCompanion(locations = {RumEventMeta.EXPLICIT_LOWER_BOUND, RumEventMeta.EXPLICIT_UPPER_BOUND})
@RumEventMetaCompanionfromJson1(parent = addLoggerError.class)
@getSslDuration
public @interface RumEventBounds {
}
