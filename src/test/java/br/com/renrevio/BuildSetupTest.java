package br.com.renrevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.ActivityManager;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ActivityManagerHelper;

/** Proves the build set-up: the app's resources from aapt and a class of the build, in an Android context. */
@RunWith(RobolectricTestRunner.class)
public class BuildSetupTest {
    @Test
    public void buildClassRunsInAndroidContext() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("Renrevio", context.getString(R.string.app_name));
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        assertFalse(ActivityManagerHelper.isLowRamDevice(manager));
    }
}
