/*
 * Marker annotation with no members that can be placed on types and methods; CLASS retention keeps
 * it in compiled class files but not readable through reflection at run time.
 */
package o;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.CLASS)
@java.lang.annotation.Target({ElementType.TYPE, ElementType.METHOD})
@getOriginalPrice
@getSkuType(getOriginalPriceAmountMicros.BINARY)
@getSubscriptionPeriod({getIntroductoryPriceCycles.FUNCTION, getIntroductoryPriceCycles.CLASS})
public @interface ApiMarker {

}
