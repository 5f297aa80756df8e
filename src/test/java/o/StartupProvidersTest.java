package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.ContentResolver;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The two start-up ContentProviders that the manifest declares. */
@RunWith(RobolectricTestRunner.class)
public class StartupProvidersTest {
    @Test
    public void startupProviderRunsTheInitializersAndRefusesQueries() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Uri uri = Uri.parse("content://br.com.renrevio.androidx-startup/x");
        assertThrows(IllegalStateException.class, () -> resolver.query(uri, null, null, null, null));
        assertEquals("Initializing androidx.profileinstaller.ProfileInstallerInitializer",
                ShadowLog.getLogsForTag("StartupLogger").get(0).msg);
    }

    @Test
    public void initProviderStopsAtItsHiddenClasses() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // Its onCreate looks up a class that the original build hid; the lookup reports it missing.
        assertThrows(TypeNotPresentException.class, () -> resolver.acquireContentProviderClient("br.com.renrevio.init"));
    }
}
