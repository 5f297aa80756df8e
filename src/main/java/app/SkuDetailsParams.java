package app;

/** The enforcement levels {@link UserChoiceBillingListener} names. */
public enum SkuDetailsParams {
    STRICT
}
