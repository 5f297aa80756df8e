/*
 * Documented type-use annotation kept at runtime, linked to the RUM feature configuration
 * qualifier, with one element whose default is RumConfigValue.one.
 */
package o;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@java.lang.annotation.Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@LinkedQualifiers(qualifiers = RumFeatureConfiguration.class)
public @interface RumConfigTarget {
    RumConfigValue defaultConfig() default RumConfigValue.one;
}
