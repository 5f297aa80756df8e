/*
 * Annotation that lists annotation classes for a type or package. It is readable at runtime, and
 * @Inherited lets subclasses of an annotated class report it.
 */
package app;

import java.lang.annotation.Annotation;
import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@java.lang.annotation.Target( {ElementType.TYPE, ElementType.PACKAGE} )
public @interface DefaultAnnotations {

    Class< ? extends Annotation>[] value();
}
