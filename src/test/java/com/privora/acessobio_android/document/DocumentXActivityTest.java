package com.privora.acessobio_android.document;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The document camera screen, declared in the manifest: its base, CameraXBaseActivity, decodes its texts in its
 * class set-up from tables that the first commit holds blank, so the screen stops there, before it is made.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentXActivityTest {
    @Test
    public void isDeclaredAndStopsAtTheHiddenBlockDecoder() throws Exception {
        ComponentName name = new ComponentName(RuntimeEnvironment.getApplication(), DocumentXActivity.class.getName());
        assertEquals(name.getClassName(), RuntimeEnvironment.getApplication().getPackageManager()
                .getActivityInfo(name, PackageManager.GET_META_DATA).name);
        ExceptionInInitializerError stop = assertThrows(ExceptionInInitializerError.class,
                () -> Robolectric.buildActivity(DocumentXActivity.class).create());
        assertTrue(stop.getCause() instanceof ArrayIndexOutOfBoundsException);
        boolean inBaseSetUp = false;
        for (StackTraceElement frame : stop.getCause().getStackTrace()) {
            inBaseSetUp |= frame.getClassName().endsWith(".CameraXBaseActivity") && frame.getMethodName().equals("<clinit>");
        }
        assertTrue(inBaseSetUp);
    }
}
