/*
 * Declares a documented annotation kept only in source; its empty target list means it can appear
 * only as a member type inside other annotations.
 */
package o;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(value=RetentionPolicy.SOURCE)
@java.lang.annotation.Target(value={})
@getOriginalPrice
@getSkuType(getOriginalPriceAmountMicros.SOURCE)
@getSubscriptionPeriod(getIntroductoryPriceCycles.FILE)
public @interface updateServerUninstallToken {
}
