/*
 * Documented annotation for types and methods, kept in class files only, with an enabled flag and
 * meta-annotations naming class, function, property and type targets.
 */
package o;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.CLASS)
@java.lang.annotation.Target(value = {ElementType.TYPE, ElementType.METHOD})
@getOriginalPrice
@getSkuType(getOriginalPriceAmountMicros.BINARY)
@getSubscriptionPeriod({getIntroductoryPriceCycles.CLASS, getIntroductoryPriceCycles.FUNCTION, getIntroductoryPriceCycles.PROPERTY, getIntroductoryPriceCycles.TYPE})
public @interface getInt {
    // Treated as true when a use of the annotation does not set it.
    boolean enabled() default true;
}
