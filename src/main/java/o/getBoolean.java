/*
 * Source-only annotation with an empty target list, so it serves only as an annotation member
 * type.
 */
package o;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention
	(
		RetentionPolicy.SOURCE
	)
@Target
	({})
@getSkuType
	(
		value =
			getOriginalPriceAmountMicros.SOURCE
	)
@getSubscriptionPeriod
	(
		getIntroductoryPriceCycles.EXPRESSION
	)
public
@interface
	getBoolean
{
	
	
}
