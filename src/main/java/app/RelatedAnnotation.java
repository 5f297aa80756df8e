/*
 * Runtime meta-annotation, allowed only on annotation types, that names one other annotation
 * class.
 */
package app;

import java.lang.annotation.Annotation;
import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@java.lang.annotation.Target(ElementType.ANNOTATION_TYPE)
public @interface RelatedAnnotation {
    Class< ? extends Annotation> value();
}
