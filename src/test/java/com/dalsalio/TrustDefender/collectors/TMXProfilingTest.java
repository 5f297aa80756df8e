package com.dalsalio.TrustDefender.collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TMXProfilingTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void profileRunsTheCollectorsIntoOneReport() {
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        Shadows.shadowOf(telephony).setImei(0, "490154203237518");
        Shadows.shadowOf(telephony).setSimState(0, TelephonyManager.SIM_STATE_READY);
        TMXProfiling profiling = TMXProfiling.getInstance();
        profiling.init(app);

        Map<String, String> report = profiling.profile(new TMXProfilingOptions().setSessionID("session-1"), "org-1");

        assertEquals("session-1", report.get("session_id"));
        assertEquals(String.valueOf(Runtime.getRuntime().availableProcessors()), report.get("num_of_cpu_cores"));
        assertEquals(java.util.TimeZone.getDefault().getID(), report.get("timezone_name"));
        assertEquals("0", report.get("root_detection_path_count"));
        assertEquals("hw=false,enrolled=false,push=false", report.get("fingerprint_caps"));
        assertEquals(StringUtils.hashString("490154203237518"), report.get("device_sim_imei_1"));
        assertEquals(String.valueOf(TelephonyManager.SIM_STATE_READY), report.get("device_sim_state_1"));
        assertEquals("on", report.get("screen_state"));
    }

    @Test
    public void screenStateReceiverRegisteredAtRunTimeFollowsTheScreen() {
        TMXProfiling profiling = TMXProfiling.getInstance();
        profiling.init(app);

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(profiling.isScreenOn());
        assertEquals("off", profiling.profile(null, "org-1").get("screen_state"));

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(profiling.isScreenOn());
    }

    @Test
    public void collectorOverItsBudgetIsInterruptedAndAFailingOneStopsNoOther() {
        java.util.concurrent.ExecutorService worker = java.util.concurrent.Executors.newSingleThreadExecutor();
        Map<String, String> report = new java.util.HashMap<>();
        boolean[] interrupted = new boolean[1];
        Collector slow = new Collector(50) {
            public CollectorType getCollectorType() { return CollectorType.COLLECTOR_TYPE_FONT; }
            public void collect(CollectionContext context, Map<String, String> properties) {
                try {
                    Thread.sleep(10_000);
                } catch (InterruptedException e) {
                    interrupted[0] = true;
                }
            }
            public void populateReport(Map<String, String> r) { r.put("slow", "reported"); }
        };
        Collector failing = new Collector(1000) {
            public CollectorType getCollectorType() { return CollectorType.COLLECTOR_TYPE_DEVICE; }
            public void collect(CollectionContext context, Map<String, String> properties) { throw new IllegalStateException("broken"); }
            public void populateReport(Map<String, String> r) { r.put("failing", "reported"); }
        };
        try {
            TMXProfiling.run(worker, slow, null, report);
            TMXProfiling.run(worker, failing, null, report);
        } finally {
            worker.shutdownNow();
        }
        assertEquals("reported", report.get("slow"));
        assertEquals("reported", report.get("failing"));
        assertTrue(interrupted[0]);
    }

    @Test
    public void collectorPastItsBudgetNeitherWritesTheReportLateNorHoldsBackTheNextOne() throws Exception {
        java.util.concurrent.CountDownLatch release = new java.util.concurrent.CountDownLatch(1);
        java.util.concurrent.CountDownLatch finished = new java.util.concurrent.CountDownLatch(1);
        Collector stubborn = new Collector(50) {
            public CollectorType getCollectorType() { return CollectorType.COLLECTOR_TYPE_FONT; }
            public void collect(CollectionContext context, Map<String, String> properties) {
                boolean waiting = true;
                while (waiting) {
                    try {
                        release.await();
                        waiting = false;
                    } catch (InterruptedException e) {
                        // keeps going past its budget
                    }
                }
                properties.put("late", "written");
                finished.countDown();
            }
            public void populateReport(Map<String, String> r) { }
        };
        Collector next = new Collector(1000) {
            public CollectorType getCollectorType() { return CollectorType.COLLECTOR_TYPE_DEVICE; }
            public void collect(CollectionContext context, Map<String, String> properties) { properties.put("next", "collected"); }
            public void populateReport(Map<String, String> r) { }
        };
        TMXProfiling profiling = new TMXProfiling() {
            @Override
            java.util.List<Collector> collectors() { return java.util.Arrays.asList(stubborn, next); }
        };
        profiling.init(app);

        Map<String, String> report = profiling.profile(null, "org-1");
        release.countDown();

        assertTrue(finished.await(5, java.util.concurrent.TimeUnit.SECONDS));
        assertEquals("collected", report.get("next"));
        assertFalse(report.containsKey("late"));
    }

    @Test
    public void sharedLibInfoCountsTheExecutableFileMappingsOfTheProcess() throws Exception {
        org.robolectric.shadows.ShadowProcess.setPid((int) ProcessHandle.current().pid());
        SharedLibCollector collector = new SharedLibCollector(1000, true, false);
        Map<String, String> report = new java.util.HashMap<>();
        collector.collect(null, report);
        collector.populateReport(report);

        int systemMaps = 0;
        long systemBytes = 0;
        int otherMaps = 0;
        long otherBytes = 0;
        for (String line : java.nio.file.Files.readAllLines(java.nio.file.Paths.get("/proc/" + android.os.Process.myPid() + "/maps"))) {
            // address, perms, offset, device, inode, path
            String[] field = line.split(" +", 6);
            if (!field[1].contains("x") || field[4].equals("0")) {
                continue;
            }
            if (field[5].startsWith("/system")) {
                systemMaps++;
                systemBytes += new java.io.File(field[5]).length();
            } else if (field[5].startsWith("/dev")) {
                otherMaps++;
            } else {
                otherMaps++;
                otherBytes += new java.io.File(field[5]).length();
            }
        }
        assertEquals("{" + systemMaps + "," + (int) systemBytes + "," + otherMaps + "," + (int) otherBytes + ",false}",
                report.get(ReportKey.SHARED_LIB_INFO.getKey()));
    }

    @Test
    public void installTimeAShortWhileAfterTheModifyTimeIsKept() {
        AppInstallationCollector collector = new AppInstallationCollector(1000);
        collector.installTime = 1700000100L;
        collector.modifyTime = 1700000000L;

        collector.normalizeTimes();

        assertEquals(1700000100L, collector.installTime);
        assertEquals(0L, collector.modifyTime);
    }
}
