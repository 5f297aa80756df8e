package br.com.brilerel.haven;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HavenInfoTest {
    @Test
    public void checksReadThisMachine() {
        Application app = RuntimeEnvironment.getApplication();
        HavenInfo info = new HavenInfo(app);

        assertFalse(info.debDet());
        Settings.Secure.putInt(app.getContentResolver(), Settings.Global.ADB_ENABLED, 1);
        assertTrue(info.debDet());

        assertFalse(info.isAppPla());
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "com.android.vending");
        assertTrue(info.isAppPla());

        // a test runner is on the stack: the process check reports it
        assertTrue(info.posHoCh());
        assertFalse(info.chPoRoAp());
    }
}
