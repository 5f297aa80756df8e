package app;

/** How strictly a qualifier annotation is enforced ({@link TypeUseQualifier}); nothing reads it. */
public @interface UserChoiceBillingListener {
    SkuDetailsParams value();
}
