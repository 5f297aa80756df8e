// Stand-in for Kotlin's Target meta-annotation under the obfuscated name that the bundled annotation types use.
package o;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.ANNOTATION_TYPE)
public @interface getSubscriptionPeriod {
    getIntroductoryPriceCycles[] value() default {};
}
