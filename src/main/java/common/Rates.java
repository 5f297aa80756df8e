/*
 * A type-use qualifier annotation, kept at runtime, that carries an array of double rates and
 * lists AnyValue as its parent qualifier.
 */
package common;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@java.lang.annotation.Target({ElementType.TYPE_PARAMETER, ElementType.TYPE_USE})
@ParentQualifiers(parents = AnyValue.class)
public @interface Rates {
    double[] rates();
}
