package app;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;

/**
 * Shares text with one app: a send intent aimed at the app's package when it is installed; otherwise the
 * fallback URL, or the app's store page, is opened.
 */
public abstract class ShareIntentBase {
    protected final ReactApplicationContext reactContext;
    protected final Intent intent = new Intent(Intent.ACTION_SEND);

    public ShareIntentBase(ReactApplicationContext context) {
        this.reactContext = context;
        intent.setType("text/plain");
    }

    /** Reads "title", "message" and "url" from the options into the send intent. */
    public void open(ReadableMap options) throws ActivityNotFoundException {
        if (options.hasKey("title")) {
            intent.putExtra(Intent.EXTRA_SUBJECT, options.getString("title"));
        }
        String message = options.hasKey("message") ? options.getString("message") : "";
        if (options.hasKey("url")) {
            message = message.isEmpty() ? options.getString("url") : message + " " + options.getString("url");
        }
        intent.putExtra(Intent.EXTRA_TEXT, message);
    }

    protected void startShareIntent() {
        Intent target;
        if (isInstalled(getPackageName())) {
            target = intent.setPackage(getPackageName());
        } else {
            String url = getFallbackUrl() != null ? getFallbackUrl() : getMarketUrl();
            target = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        }
        Context context = reactContext.getCurrentActivity() != null ? reactContext.getCurrentActivity() : reactContext;
        if (context == reactContext) {
            target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(target);
    }

    private boolean isInstalled(String packageName) {
        try {
            reactContext.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    protected abstract String getMarketUrl();

    protected abstract String getPackageName();

    protected abstract String getFallbackUrl();
}
