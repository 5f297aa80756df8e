package com.dalsalio.TrustDefender.collectors;

import android.content.Context;

import com.dalsalio.TrustDefender.RL.PluginPathCollector;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * The profiling agent's hub. init keeps the application context and registers the screen-state receiver;
 * profile runs every collector, each within its time budget, and gathers what they report into one map.
 */
public class TMXProfiling {
    /** Time budget of one collector. */
    static final long COLLECTOR_TIMEOUT_MS = 5000;
    /** Places whose presence means an su binary or a root manager. */
    static final List<String> ROOT_PATHS = Arrays.asList("/system/bin/su", "/system/xbin/su", "/sbin/su",
            "/su/bin/su", "/system/app/Superuser.apk", "/data/adb/magisk");
    /** Libraries that only emulators ship. */
    static final List<String> EMULATOR_LIBRARIES = Arrays.asList("/system/lib/libc_malloc_debug_qemu.so",
            "/system/lib/libhoudini.so", "/system/bin/qemu-props", "/dev/qemu_pipe");
    private static TMXProfiling instance;

    private AppContextWrapper appContext;
    private volatile boolean screenOn = true;

    public static synchronized TMXProfiling getInstance() {
        if (instance == null) {
            instance = new TMXProfiling();
        }
        return instance;
    }

    /** The agent's native library; it is not part of this project, so its loader reports it missing. */
    static final String NATIVE_LIBRARY = "TMXProfiling-RL-6.3-77-jni";

    /** Keeps the application context, loads the native library and starts listening to the screen state. */
    public synchronized void init(Context context) {
        if (appContext != null && appContext.context == context.getApplicationContext()) {
            return;
        }
        appContext = new AppContextWrapper(context.getApplicationContext());
        AgentConstants.setContext(appContext.context);
        NativeGatherer.getInstance().initWithFileScan(appContext, NATIVE_LIBRARY, false, false);
        ScreenStateReceiver.register(this, appContext);
    }

    /** Runs every collector on this device and returns the report; the session id of the options is sent with it. */
    public Map<String, String> profile(TMXProfilingOptions options, String orgId) {
        if (appContext == null) {
            throw new IllegalStateException("init first");
        }
        Map<String, Object> extras = new HashMap<>();
        CollectionContext context = new CollectionContext(appContext, new CollectionContext.RootConfig(ROOT_PATHS),
                new CollectionContext.DeviceInfo(EMULATOR_LIBRARIES), new CollectionContext.Config(orgId), extras);
        Map<String, String> report = new LinkedHashMap<>();
        ExecutorService worker = Executors.newCachedThreadPool();
        try {
            for (Collector collector : collectors()) {
                run(worker, collector, context, report);
            }
        } finally {
            worker.shutdownNow();
        }
        if (options != null && options.getSessionID() != null) {
            report.put(ReportKey.SESSION_ID.getKey(), options.getSessionID());
        }
        report.put(ReportKey.SCREEN_STATE.getKey(), screenOn ? "on" : "off");
        return report;
    }

    /** Collects within the collector's budget (a collector that overruns is interrupted), then lets it report. */
    static void run(ExecutorService worker, Collector collector, CollectionContext context, Map<String, String> report) {
        Map<String, String> collected = Collections.synchronizedMap(new LinkedHashMap<>(report));
        Future<?> collecting = worker.submit(() -> {
            collector.collect(context, collected);
            return null;
        });
        try {
            collecting.get(collector.getTimeoutMs(), TimeUnit.MILLISECONDS);
        } catch (TimeoutException e) {
            collecting.cancel(true);
            Logger.warn(Logger.tagFor(TMXProfiling.class), collector.getCollectorType() + " timed out");
        } catch (ExecutionException e) {
            Logger.error(Logger.tagFor(TMXProfiling.class), collector.getCollectorType() + " failed", e.getCause());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return;
        }
        synchronized (collected) {
            report.putAll(collected);
        }
        collector.populateReport(report);
    }

    List<Collector> collectors() {
        long budget = COLLECTOR_TIMEOUT_MS;
        List<Collector> all = new ArrayList<>();
        all.add(new DeviceCollector(budget));
        all.add(new DeviceNameCollector(budget));
        all.add(new CpuCoreCollector(budget));
        all.add(new TimeZoneCollector(budget));
        all.add(new AppInstallationCollector(budget));
        all.add(new DeviceEncryptionCollector(budget, false, false));
        all.add(new FontCollector(budget));
        all.add(new FingerprintCollector(budget));
        all.add(new NetworkInfoCollector(budget));
        all.add(new SimCollector(budget));
        all.add(new CellCollector(budget));
        all.add(new SubscriberCollector(budget));
        all.add(new RootDetectionCollector(budget, true, false));
        all.add(new EmulatorCollector(budget, true, false));
        all.add(new SharedLibCollector(budget, true, false));
        all.add(new ConnectionsCollector(budget));
        all.add(new PluginPathCollector(budget, true, false));
        all.add(new FingerprintCapsCollector(budget, false, false));
        all.add(new StrongIdCollector(budget, false, false));
        return all;
    }

    void onScreenOff() {
        screenOn = false;
    }

    void onScreenOn() {
        screenOn = true;
    }

    public boolean isScreenOn() {
        return screenOn;
    }
}
