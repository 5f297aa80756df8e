package app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import protection.HostApplication;

/** Share intents made from a map that JS hands over, in the application's React context. */
@RunWith(RobolectricTestRunner.class)
public class ShareIntentTest {
    private ReactApplicationContext context;
    private final JavaOnlyMap options = JavaOnlyMap.from(Map.of("message", "Look", "url", "https://example.test/a"));

    @Before
    public void startHost() {
        ReactInstanceManager manager = ((HostApplication) RuntimeEnvironment.getApplication())
                .getReactNativeHost().getReactInstanceManager();
        manager.createReactContextInBackground();
        context = (ReactApplicationContext) manager.getCurrentReactContext();
    }

    @Test
    public void linkedInMissingOpensItsStorePage() {
        new LinkedInShare(context).open(options);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("market://details?id=com.linkedin.android", started.getDataString());
    }

    @Test
    public void viberInstalledGetsTheSendIntent() {
        PackageInfo viber = new PackageInfo();
        viber.packageName = "com.viber.voip";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(viber);
        new ViberShare(context).open(options);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, started.getAction());
        assertEquals("com.viber.voip", started.getPackage());
        assertEquals("Look https://example.test/a", started.getStringExtra(Intent.EXTRA_TEXT));
    }
}
