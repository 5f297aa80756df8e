package o;

/**
 * Marker annotation kept at run time; nothing reads it.
 */
@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface GetBillingConfigParamsBuilder {
}
