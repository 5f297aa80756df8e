package app;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A qualifier annotation kept in class files but not at runtime, tagged TypeQualifierMarker with
 * ElementType.TYPE_USE and SkuDetailsParams.STRICT.
 */
@Retention(RetentionPolicy.CLASS)
@ConsumeResponseListener(ElementType.TYPE_USE)
@UserChoiceBillingListener(SkuDetailsParams.STRICT)
@TypeQualifierMarker
public @interface TypeUseQualifier {}
