package o;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a method whose overrides must call the overridden method.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface setSubscriptionUpdateParams {}
