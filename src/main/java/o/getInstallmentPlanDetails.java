/*
 * Annotation for methods only, kept in class files but not at runtime, and tagged with two further
 * meta-annotations.
 */
package o;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
@java.lang.annotation.Target({ElementType.METHOD})
@getSkuType(getOriginalPriceAmountMicros.BINARY)
@getSubscriptionPeriod(getIntroductoryPriceCycles.FUNCTION)
public @interface getInstallmentPlanDetails {
}
