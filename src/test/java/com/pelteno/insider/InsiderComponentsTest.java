package com.pelteno.insider;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The SDK's manifest components, created as the system creates them. Each attaches first, and attaching decodes
 * a class name from a char table that the first commit holds blank, so each job stops there.
 */
@RunWith(RobolectricTestRunner.class)
public class InsiderComponentsTest {
    private static void assertStopsAtAttach(Class<?> component, Runnable start) {
        try {
            start.run();
            fail(component.getSimpleName() + " attached although its table is blank");
        } catch (RuntimeException e) {
            for (Throwable t = e; t != null; t = t.getCause()) {
                for (StackTraceElement frame : t.getStackTrace()) {
                    if (frame.getClassName().equals(component.getName())
                            && frame.getMethodName().equals("attachBaseContext")) {
                        return;
                    }
                }
            }
            throw e;
        }
    }

    @Test
    public void pushClickStopsWhereInsiderActivityAttaches() {
        Intent push = new Intent(RuntimeEnvironment.getApplication(), InsiderActivity.class)
                .putExtra("camp_id", "7").putExtra("camp_type", "1").putExtra("variant_id", "2")
                .putExtra(ExtraKeys.OPEN_URL, "https://example.org/offer");
        assertStopsAtAttach(InsiderActivity.class, () -> Robolectric.buildActivity(InsiderActivity.class, push).setup());
    }

    @Test
    public void termsStopWhereInappActivityAttaches() {
        Intent terms = new Intent(RuntimeEnvironment.getApplication(), InsiderInappActivity.class)
                .putExtra("url", "https://example.org/terms");
        assertStopsAtAttach(InsiderInappActivity.class,
                () -> Robolectric.buildActivity(InsiderInappActivity.class, terms).setup());
    }

    @Test
    public void testDeviceLinkStopsWhereLoginActivityAttaches() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("insiderpartner://test_device/token123"));
        assertStopsAtAttach(InsiderLoginActivity.class,
                () -> Robolectric.buildActivity(InsiderLoginActivity.class, link).setup());
    }

    @Test
    public void messagingServiceStopsWhereItAttaches() {
        assertStopsAtAttach(InsiderFirebaseMessagingService.class,
                () -> Robolectric.buildService(InsiderFirebaseMessagingService.class).create());
    }

    @Test
    public void amplificationJobStopsWhereItsServiceAttaches() {
        assertStopsAtAttach(InsiderAmplificationService.class,
                () -> Robolectric.buildService(InsiderAmplificationService.class).create());
    }

    @Test
    public void sessionPayloadServiceStopsWhereItAttaches() {
        assertStopsAtAttach(SessionPayloadService.class,
                () -> Robolectric.buildService(SessionPayloadService.class).create());
    }
}
