package com.security.checks.device.detectors;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.tamper.detect.core.checks.PackageCheck;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** The detectors' rules: what each reports as found, on this machine and with the device changed. */
@RunWith(RobolectricTestRunner.class)
public class IntegrityDetectorsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void installedRootManagerIsFoundByThePackageCheck() {
        assertEquals(257292287, PackageCheck.check(context));
        PackageInfo magisk = new PackageInfo();
        magisk.packageName = "com.topjohnwu.magisk";
        shadowOf(context.getPackageManager()).installPackage(magisk);
        assertEquals(257292286, PackageCheck.check(context));
    }

    @Test
    public void debuggableBuildIsFoundAndTheRestIsClean() {
        assertEquals(957534961, DebugChecks.debuggable(context));
        assertEquals(957534961, DebugChecks.debuggerConnected());
        assertEquals(957534961, new FileCheck(context).check());
        assertEquals(957534961, VirtualEnvironmentCheck.check(context));
        context.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        assertEquals(957534960, DebugChecks.debuggable(context));
    }
}
