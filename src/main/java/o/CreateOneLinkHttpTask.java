/*
 * Marker annotation for methods, kept only in source, whose meta-annotations list function,
 * property getter and property setter targets.
 */
package o;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.SOURCE)
@java.lang.annotation.Target(value = { ElementType.METHOD })
@getOriginalPrice
@getSkuType(getOriginalPriceAmountMicros.SOURCE)
@getSubscriptionPeriod({ getIntroductoryPriceCycles.FUNCTION, getIntroductoryPriceCycles.PROPERTY_GETTER, getIntroductoryPriceCycles.PROPERTY_SETTER })
public @interface CreateOneLinkHttpTask {
}
