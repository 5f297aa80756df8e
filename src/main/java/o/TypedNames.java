/*
 * A runtime-retained annotation on types, inherited by subclasses, that pairs an array of names
 * with an array of annotation classes readable through reflection.
 */
package o;

import java.lang.annotation.Annotation;
import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Inherited
@Documented
@java.lang.annotation.Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface TypedNames {
    String[] names();

    Class<? extends Annotation>[] types();
}
