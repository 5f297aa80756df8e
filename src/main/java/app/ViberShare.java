/*
 * Share target for the Android app with the package name given here. open passes the options to
 * the base class first and then starts the share intent; the store URL and package name come from
 * these overrides.
 */
package app;

import android.content.ActivityNotFoundException;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;

public class ViberShare extends ShareIntentBase {
    private static final String MARKET_URL = "market://details?id=com.viber.voip";
    private static final String PACKAGE_NAME = "com.viber.voip";

    public ViberShare(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public void open(ReadableMap options) throws ActivityNotFoundException {
        super.open(options);
        startShareIntent();
    }

    @Override
    protected String getMarketUrl() {
        return MARKET_URL;
    }

    @Override
    protected String getPackageName() {
        return PACKAGE_NAME;
    }

    /**
     * Returns null, so no fallback URL is supplied.
     */
    @Override
    protected String getFallbackUrl() {
        return null;
    }
}
