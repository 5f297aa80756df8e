package o;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a parameter, return value or field that is never null.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface setIsOfferPersonalized {}
