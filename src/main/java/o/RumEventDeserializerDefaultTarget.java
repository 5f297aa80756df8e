/*
 * Declares a runtime meta-annotation for annotation types whose optional class element defaults to
 * java.lang.annotation.Annotation, the supertype of every annotation interface.
 */
package o;

import java.lang.annotation.Annotation;
import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.ANNOTATION_TYPE)
public @interface RumEventDeserializerDefaultTarget {
    Class<? extends Annotation> value() default Annotation.class;
}
