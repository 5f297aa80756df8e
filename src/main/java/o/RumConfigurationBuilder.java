/*
 * Declares a memberless type-use and type-parameter annotation retained at runtime, also carrying
 * an empty TypeUseLocations list.
 */
package o;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@TypeUseLocations({})
public @interface RumConfigurationBuilder {
}
