/*
 * Source-retained meta-annotation that can only be placed on other annotation types, with async
 * and enabled flags defaulting to false and an empty ids array.
 */
package o;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@java.lang.annotation.Target(ElementType.ANNOTATION_TYPE)
@getSkuType(getOriginalPriceAmountMicros.SOURCE)
@getSubscriptionPeriod(getIntroductoryPriceCycles.ANNOTATION_CLASS)
public @interface initViewTreeOwners {

    public boolean async() default false;

    long[] ids() default {};

    public boolean enabled() default false;
}
