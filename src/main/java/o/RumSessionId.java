/*
 * Declares an element-free qualifier annotation kept at runtime for type uses and type parameters,
 * limited to explicit lower and upper bounds, with two related qualifiers.
 */
package o;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@QualifierTargets({QualifierLocation.EXPLICIT_LOWER_BOUND, QualifierLocation.EXPLICIT_UPPER_BOUND})
@RelatedQualifiers({WithinSessionAvailability.class,
        TryFromSource.class})
@Documented
@Retention(RetentionPolicy.RUNTIME)
@java.lang.annotation.Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface RumSessionId {
}
