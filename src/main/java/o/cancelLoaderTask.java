/*
 * Marker annotation with no members, kept at runtime and meta-annotated with
 * GetBillingConfigParamsBuilder.
 */
package o;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@GetBillingConfigParamsBuilder
public @interface cancelLoaderTask {
}
