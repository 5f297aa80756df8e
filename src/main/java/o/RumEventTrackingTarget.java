/*
 * Documented type-use annotation kept at runtime, with no elements, linked through its
 * meta-annotation to the app-context and data-writer marker qualifiers.
 */
package o;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@java.lang.annotation.Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@LinkedQualifiers(qualifiers = {AppContextMarker.class, DataWriterMarker.class})
public @interface RumEventTrackingTarget {
}
