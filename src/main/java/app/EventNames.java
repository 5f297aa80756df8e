/*
 * Defines a runtime-retained type-use annotation that carries an array of names and is declared a
 * subtype of EventNamesSupertype through SubtypeOf.
 */
package app;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@java.lang.annotation.Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@SubtypeOf(EventNamesSupertype.class)
public @interface EventNames {
    @JavaExpression
    String[] names();
}
