/*
 * Marker annotation for fields, methods, parameters and local variables. CLASS retention keeps it
 * in class files without making it visible through reflection at runtime, and @Documented puts it
 * in generated Javadoc.
 */
package o;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.CLASS)
@java.lang.annotation.Target({ ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER, ElementType.LOCAL_VARIABLE })
@getOriginalPrice
@getSkuType(getOriginalPriceAmountMicros.BINARY)
@getSubscriptionPeriod({ getIntroductoryPriceCycles.FUNCTION, getIntroductoryPriceCycles.PROPERTY_GETTER, getIntroductoryPriceCycles.PROPERTY_SETTER, getIntroductoryPriceCycles.VALUE_PARAMETER, getIntroductoryPriceCycles.FIELD, getIntroductoryPriceCycles.LOCAL_VARIABLE })
public @interface Cancellable {}
