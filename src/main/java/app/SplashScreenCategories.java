/*
 * Holds the intent category string for Trusted Web Activity services that support splash screens.
 */
package app;

/**
 * Categories for TrustedWebActivity services.
 */
public final class SplashScreenCategories {
    private SplashScreenCategories() {}

    public static final String SPLASH_SCREENS_CATEGORY =
            "androidx.browser.trusted.category.TrustedWebActivitySplashScreensV1";
}
