/*
 * Source-only marker annotation for fields, with a meta-annotation naming the field target.
 */
package o;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.SOURCE)
@java.lang.annotation.Target(value = { ElementType.FIELD })
@getOriginalPrice
@getSkuType(getOriginalPriceAmountMicros.SOURCE)
@getSubscriptionPeriod(getIntroductoryPriceCycles.FIELD)
public @interface CreateOneLinkHttpTaskResponseListener {
}
