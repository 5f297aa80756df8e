/*
 * Documented type-use annotation kept at runtime, with no elements; its meta-annotations link it
 * to companion bound locations, to an empty qualifier list, and to default locations for local and
 * resource variables.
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
@LinkedQualifiers(qualifiers = {})
@DefaultLocations(locations = {RumEventMeta.LOCAL_VARIABLE, RumEventMeta.RESOURCE_VARIABLE})
public @interface EventMetaTypeUse {
}
