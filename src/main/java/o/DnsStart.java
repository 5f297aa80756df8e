/*
 * Memberless marker kept at runtime, usable on methods, constructors, types and packages, and
 * itself annotated with MetaAnnotation holding an empty value array.
 */
package o;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@java.lang.annotation.Target({ElementType.METHOD, ElementType.CONSTRUCTOR, ElementType.TYPE, ElementType.PACKAGE})
@MetaAnnotation(value = {})
public @interface DnsStart {
}
