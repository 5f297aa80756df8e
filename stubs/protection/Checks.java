// Stand-in for the runtime-protection library's hidden classes that MainActivity reaches through ClassFinder
// and ClassLocator: the reporter and the environment checks, under the member names that MainActivity uses.
// The checks are done for real on this machine; each keeps its last result and the time it was made, and a
// result gives the expected value and the actual one, which differ when the check found something.
package protection;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Debug;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileReader;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class Checks {
    /** What a check found: its expected value, the actual one (they differ for each finding) and the findings. */
    static class Outcome {
        final int expected;
        final int actual;
        final List<String> findings;

        Outcome(int expected, List<String> findings) {
            this.expected = expected;
            this.actual = expected ^ findings.size();
            this.findings = findings;
        }

        String finding(int index) {
            return index < findings.size() ? findings.get(index) : null;
        }
    }

    /** The reporter: started with the app's settings, then told of each check whose values differ. */
    public static class Reporter {
        private static final Reporter INSTANCE = new Reporter();
        public static final List<String> REPORTS = Collections.synchronizedList(new ArrayList<>());
        private volatile boolean started;
        private volatile boolean running;

        public static Reporter MediaBrowserCompat$CustomActionResultReceiver() {
            return INSTANCE;
        }

        /** Starts the reporter with the app's settings (kept, never shown). */
        public void read(Context context, String first, String second, String third, String fourth, boolean suppressed,
                         String fifth, int key) {
            started = true;
        }

        public void MediaBrowserCompat$CustomActionResultReceiver(int key, long debugInfo, List threatInfo, String extra) {
            REPORTS.add(threatInfo + " debugInfo=0x" + Long.toHexString(debugInfo));
        }

        public void write(Context context) {
            running = started;
        }

        public void read(Context context) {
            running = false;
        }
    }

    private static boolean classPresent(String name) {
        try {
            Class.forName(name, false, ClassLoader.getSystemClassLoader());
            return true;
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }

    private static String lower(String value) {
        return value == null ? "" : value.toLowerCase(Locale.ROOT);
    }

    public static class Emulator {
        public static long MediaBrowserCompat$CustomActionResultReceiver = -1L;
        public static Object RemoteActionCompatParcelizer;

        public static EmulatorResult MediaBrowserCompat$CustomActionResultReceiver(Context context, int code, int zero) {
            List<String> findings = new ArrayList<>();
            String fingerprint = lower(Build.FINGERPRINT);
            if (fingerprint.startsWith("generic") || fingerprint.contains("emulator")) findings.add("fingerprint " + Build.FINGERPRINT);
            String model = lower(Build.MODEL);
            if (model.contains("google_sdk") || model.contains("emulator") || model.contains("android sdk built for")) findings.add("model " + Build.MODEL);
            String hardware = lower(Build.HARDWARE);
            if (hardware.equals("goldfish") || hardware.equals("ranchu")) findings.add("hardware " + Build.HARDWARE);
            if (lower(Build.MANUFACTURER).contains("genymotion")) findings.add("manufacturer " + Build.MANUFACTURER);
            if (lower(Build.PRODUCT).startsWith("sdk")) findings.add("product " + Build.PRODUCT);
            return new EmulatorResult(new Outcome(code, findings));
        }
    }

    public static class EmulatorResult {
        private final Outcome outcome;

        EmulatorResult(Outcome outcome) { this.outcome = outcome; }

        public int IconCompatParcelizer() { return outcome.expected; }
        public int MediaBrowserCompat$CustomActionResultReceiver() { return outcome.actual; }
        public String read() { return outcome.finding(0); }
        public String MediaDescriptionCompat() { return outcome.finding(1); }
    }

    /** The debugger, debuggable-build and debug-signing checks. */
    public static class Debugger {
        public static long IconCompatParcelizer = -1L;
        public static Object MediaBrowserCompat$SearchResultReceiver;

        public static DebuggerResult RemoteActionCompatParcelizer(int code) {
            List<String> findings = new ArrayList<>();
            if (Debug.isDebuggerConnected()) findings.add("debugger connected");
            if (Debug.waitingForDebugger()) findings.add("waiting for debugger");
            return new DebuggerResult(new Outcome(code, findings));
        }

        public static long read = -1L;
        public static Object write;

        public static DebuggerResult MediaBrowserCompat$CustomActionResultReceiver(Context context, int code) {
            List<String> findings = new ArrayList<>();
            if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) findings.add("debuggable");
            return new DebuggerResult(new Outcome(code, findings));
        }

        public static long RemoteActionCompatParcelizer = -1L;
        public static Object MediaBrowserCompat$CustomActionResultReceiver;

        public static DebuggerResult IconCompatParcelizer(Context context, int code) {
            List<String> findings = new ArrayList<>();
            for (X509Certificate certificate : certificates(context)) {
                if (certificate.getSubjectX500Principal().getName().contains("CN=Android Debug")) findings.add("debug key");
            }
            return new DebuggerResult(new Outcome(code, findings));
        }
    }

    /** The result of the debugger, debuggable-build and debug-signing checks. */
    public static class DebuggerResult {
        private final Outcome outcome;

        DebuggerResult(Outcome outcome) { this.outcome = outcome; }

        public int IconCompatParcelizer() { return outcome.expected; }
        public int MediaBrowserCompat$CustomActionResultReceiver() { return outcome.actual; }
        public String RemoteActionCompatParcelizer() { return outcome.finding(0); }
    }

    private static List<X509Certificate> certificates(Context context) {
        List<X509Certificate> result = new ArrayList<>();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures != null) {
                CertificateFactory factory = CertificateFactory.getInstance("X.509");
                for (Signature signature : info.signatures) {
                    result.add((X509Certificate) factory.generateCertificate(new ByteArrayInputStream(signature.toByteArray())));
                }
            }
        } catch (Exception e) {
            // no readable certificate: the list stays empty
        }
        return result;
    }

    public static class Hook {
        public static long read = -1L;
        public static Object RemoteActionCompatParcelizer;

        public static HookResult write(int code, int zero) {
            List<String> findings = new ArrayList<>();
            if (classPresent("de.robv.android.xposed.XposedBridge")) findings.add("Xposed classes");
            if (classPresent("com.saurik.substrate.MS")) findings.add("Substrate classes");
            try (BufferedReader maps = new BufferedReader(new FileReader("/proc/self/maps"))) {
                String line;
                while ((line = maps.readLine()) != null) {
                    String lowered = lower(line);
                    if (lowered.contains("frida") || lowered.contains("xposedbridge") || lowered.contains("substrate")) {
                        findings.add("mapped " + line.substring(line.lastIndexOf(' ') + 1));
                        break;
                    }
                }
            } catch (Exception e) {
                // maps not readable here: nothing found in them
            }
            return new HookResult(new Outcome(code, findings));
        }
    }

    public static class HookResult {
        private final Outcome outcome;

        HookResult(Outcome outcome) { this.outcome = outcome; }

        public int write() { return outcome.expected; }
        public int read() { return outcome.actual; }
        public String IconCompatParcelizer() { return outcome.finding(0); }
        public String RemoteActionCompatParcelizer() { return outcome.finding(1); }
        public String MediaBrowserCompat$CustomActionResultReceiver() { return outcome.finding(2); }
        public String MediaBrowserCompat$ItemReceiver() { return outcome.finding(3); }
        public String MediaBrowserCompat$MediaItem() { return outcome.finding(4); }
        public String MediaDescriptionCompat() { return outcome.finding(5); }
    }

    public static class Certificate {
        public static long IconCompatParcelizer = -1L;
        public static Object MediaBrowserCompat$CustomActionResultReceiver;

        /** Compares the app's signing certificate (SHA-256, upper-case hex) with the one the app expects. */
        public static CertificateResult RemoteActionCompatParcelizer(Context context, String expectedDigest, int code) {
            String digest = "";
            try {
                List<X509Certificate> certificates = certificates(context);
                if (!certificates.isEmpty()) {
                    StringBuilder hex = new StringBuilder();
                    for (byte b : MessageDigest.getInstance("SHA-256").digest(certificates.get(0).getEncoded())) {
                        hex.append(String.format("%02X", b));
                    }
                    digest = hex.toString();
                }
            } catch (Exception e) {
                // no digest: it cannot match
            }
            return new CertificateResult(expectedDigest.hashCode(), digest.hashCode());
        }
    }

    public static class CertificateResult {
        private final int expected;
        private final int actual;

        CertificateResult(int expected, int actual) {
            this.expected = expected;
            this.actual = actual;
        }

        public int RemoteActionCompatParcelizer() { return expected; }
        public int IconCompatParcelizer() { return actual; }
    }

    public static class Root {
        public static long read = -1L;
        public static Object IconCompatParcelizer;

        public static CheckResult RemoteActionCompatParcelizer(Context context, int code, int zero, EventListenerHolder.Callback callback) {
            List<String> findings = new ArrayList<>();
            for (String dir : new String[]{"/system/bin/", "/system/xbin/", "/sbin/", "/su/bin/", "/system/sd/xbin/", "/data/local/xbin/", "/data/local/bin/"}) {
                if (new File(dir + "su").exists()) findings.add(dir + "su");
            }
            if (new File("/system/app/Superuser.apk").exists()) findings.add("Superuser.apk");
            if (lower(Build.TAGS).contains("test-keys")) findings.add("test-keys");
            Outcome outcome = new Outcome(code, findings);
            return new CheckResult(outcome.expected, outcome.actual);
        }
    }

    public static class VirtualEnvironment {
        public static long IconCompatParcelizer = -1L;
        public static Object RemoteActionCompatParcelizer;

        /** An app cloner runs the app with a data directory that is not the app's own. */
        public static VirtualEnvironmentResult IconCompatParcelizer(Context context, int code) {
            List<String> findings = new ArrayList<>();
            String dataDir = context.getApplicationInfo().dataDir;
            String own = context.getPackageName();
            if (dataDir != null && !dataDir.endsWith("/" + own)) findings.add("data directory " + dataDir);
            return new VirtualEnvironmentResult(new Outcome(code, findings));
        }
    }

    public static class VirtualEnvironmentResult {
        private final Outcome outcome;

        VirtualEnvironmentResult(Outcome outcome) { this.outcome = outcome; }

        public int read() { return outcome.expected; }
        public int MediaBrowserCompat$CustomActionResultReceiver() { return outcome.actual; }
        public String write() { return outcome.finding(0); }
        public String RemoteActionCompatParcelizer() { return outcome.finding(1); }
    }
}
