/*
 * Annotation that stays in class files but not at runtime, and carries two extra meta-annotations.
 */
package o;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.CLASS)
@getOriginalPrice
@getSkuType(getOriginalPriceAmountMicros.BINARY)
public @interface getInstallBeginTimestampSeconds {
}
