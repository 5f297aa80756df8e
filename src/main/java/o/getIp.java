/*
 * Method annotation with a retry count defaulting to 3 and a fallback class defaulting to Object.
 */
package o;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * CLASS retention keeps it in class files but not at runtime through reflection.
 */
@Retention(RetentionPolicy.CLASS)
@getSubscriptionPeriod(getIntroductoryPriceCycles.FUNCTION)
@java.lang.annotation.Target(ElementType.METHOD)
@getSkuType(getOriginalPriceAmountMicros.BINARY)
public @interface getIp {

    int retries() default 3;
    Class<?> fallback() default Object.class;
}
