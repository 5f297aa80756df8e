/*
 * Declares a runtime meta-annotation for annotation types that names one associated annotation
 * class; the error source annotations use it to point at their qualifier types.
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
public @interface RumEventDeserializerCompanion {

    Class<? extends Annotation> value();

}
