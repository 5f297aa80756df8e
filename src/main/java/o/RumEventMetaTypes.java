/*
 * Declares a marker annotation, kept at runtime, for type uses and type parameters.
 * ApplicableLocations restricts it to explicit lower and upper bounds, and it is tied to
 * RumEventMetaDeserializer.
 */
package o;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
@java.lang.annotation.Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@ApplicableLocations(bounds = {TypeLocation.EXPLICIT_LOWER_BOUND, TypeLocation.EXPLICIT_UPPER_BOUND})
@RumEventMetaFromJson(value = RumEventMetaDeserializer.class)
public @interface RumEventMetaTypes {
}
