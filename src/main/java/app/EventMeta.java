/*
 * Defines a runtime-retained type-use annotation with no elements, declared a subtype of
 * EventMetaSupertype through SubtypeOf.
 */
package app;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@java.lang.annotation.Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@SubtypeOf(EventMetaSupertype.class)
public @interface EventMeta {}
