/*
 * Gathers device and application signals for a CollectionRequest and returns them as a Pair of
 * DeviceData and ApplicationData. create builds one Supplier per source and passes them to a
 * private constructor. The sources are the integrity and debug detectors, Android ID, accounts,
 * installed packages, serial, loaded class count and a stack-trace snapshot, and each opens a
 * DurationTracker span around its work. apply casts its argument and calls createInfo. createInfo
 * reads package metadata through PackageManager and hashes the signatures, permissions, APK file
 * and installer name. It then invokes the stored suppliers and the request's own three checks, and
 * folds failures into false flags plus one anyFailure bit. Two static counters, stateA and stateB,
 * are shared by all instances and lambdas; most steps read one, derive a new value reduced modulo
 * 128, write the other, and branch on that value's parity.
 */
package com.welrorel.protection.android;

import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.os.Build;
import android.os.Debug;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.welrorel.protection.i.Charsets;
import com.welrorel.protection.collection.CollectionRequest;
import com.welrorel.protection.data.Pair;
import com.welrorel.protection.collection.DeviceData;
import com.welrorel.protection.digest.ApplicationData;
import com.welrorel.protection.digest.HashAlgorithm;
import com.welrorel.protection.encoding.ByteEncoding;
import com.welrorel.protection.functional.ProtectionResult;
import com.welrorel.protection.config.ProtectionConfig;
import com.welrorel.protection.data.Registration;
import com.welrorel.protection.functional.Function;
import com.welrorel.protection.functional.FlatteningIterable;
import com.welrorel.protection.functional.MappingIterable;
import com.welrorel.protection.functional.Optional;
import com.welrorel.protection.functional.Result;
import com.welrorel.protection.functional.Supplier;
import com.welrorel.protection.model.CertificateHash;
import com.welrorel.protection.model.Metric;
import com.welrorel.protection.trace.StackTraceElementHolder;
import com.welrorel.protection.metrics.DurationTracker;
import com.app.core.integrity.check.FileChecker;
import com.security.integrity.signature.check.SignatureCheck;
import com.security.checks.device.detectors.DebugChecks;
import com.security.checks.device.detectors.FileCheck;
import com.security.checks.device.detectors.VirtualEnvironmentCheck;

import java.io.File;
import java.io.IOException;
import java.net.SocketException;
import java.nio.charset.Charset;
import java.util.AbstractMap;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

import com.welrorel.protection.encoding.ByteEncoding;

/**
 * Collects device and application data for a collection request.
 */
final class DeviceInfoLoader implements Function {
    // Counters mixed on every call; their parity picks the path taken.
    private static int stateA = 1;
    /**
     * Build properties captured once during class initialization, keyed by the Build field name,
     * with every value a String. SERIAL is absent here because it depends on the runtime
     * permission and SDK level, so createInfo adds it to a per-call copy instead.
     */
    private static final Map<String, String> buildInfo;
    /**
     * Second half of the shared counter pair. Each lambda and method below reads one counter,
     * derives a new value from it, reduces that modulo 128 and stores it in the other.
     */
    private static int stateB = 0;
    /**
     * The stored context serves the GET_ACCOUNTS permission check and the package name. resources
     * supplies only the display metrics, and packageManager handles the package, application and
     * installer lookups.
     */
    private final Context context;
    private final Resources resources;
    private final PackageManager packageManager;
    /**
     * The seven detector suppliers built by create. Each call runs its detector afresh and yields
     * a Result whose success value is true when the detector returned anything but its not-found
     * code; createInfo turns a failure into a false flag and also sets anyFailure.
     */
    private final Supplier<Result<Boolean, Exception>> certificateCheck;
    private final Supplier<Result<Boolean, Exception>> debuggableCheck;
    private final Supplier<Result<Boolean, Exception>> debuggerConnectedCheck;
    private final Supplier<Result<Boolean, Exception>> debugKeyCheck;
    private final Supplier<Result<Boolean, Exception>> allFilesCheck;
    private final Supplier<Result<Boolean, Exception>> apkCheck;
    private final Supplier<Result<Boolean, Exception>> virtualEnvironmentCheck;
    /**
     * Returns the Android ID, or an empty string when the secure setting is null.
     */
    private final Supplier<String> androidIdView;
    /**
     * Returns the String from the account token supplier, timed under the ACCOUNTS span.
     */
    private final Supplier<String> accountsView;
    /**
     * Returns the String produced by the installed-package token supplier.
     */
    private final Supplier<String> installedPackagesView;
    /**
     * Returns Build.getSerial on API 26 and later when READ_PHONE_STATE is granted, and otherwise
     * Build.SERIAL. It returns an empty string when the chosen source is null or refuses with
     * SecurityException.
     */
    private final Supplier<String> serialView;
    /**
     * Returns Debug.getLoadedClassCount, or -1 when that call throws a RuntimeException, so the
     * value is never null when createInfo unboxes it.
     */
    private final Supplier<Integer> intView;
    /**
     * Returns the frames captured by the stack-trace snapshot supplier at call time.
     */
    private final Supplier<StackTraceElementHolder[]> tokensView;
    /**
     * Times each read in createInfo under its own Metric; the suppliers from create time
     * themselves with the same tracer, which create also passes in here.
     */
    private final DurationTracker protectionHelper;

    static {
        // One entry per Build field, keyed by that field's name. The array is sized to exactly
        // sixteen, so adding a property means growing the array as well, since an index past 15
        // throws ArrayIndexOutOfBoundsException during class initialization.
        Map.Entry[] entries = new Map.Entry[16];
        entries[0] = new AbstractMap.SimpleEntry<>("BOOTLOADER", Build.BOOTLOADER);
        entries[1] = new AbstractMap.SimpleEntry<>("BOARD", Build.BOARD);
        entries[2] = new AbstractMap.SimpleEntry<>("BRAND", Build.BRAND);
        entries[3] = new AbstractMap.SimpleEntry<>("DEVICE", Build.DEVICE);
        entries[4] = new AbstractMap.SimpleEntry<>("DISPLAY", Build.DISPLAY);
        entries[5] = new AbstractMap.SimpleEntry<>("FINGERPRINT", Build.FINGERPRINT);
        entries[6] = new AbstractMap.SimpleEntry<>("HARDWARE", Build.HARDWARE);
        entries[7] = new AbstractMap.SimpleEntry<>("HOST", Build.HOST);
        entries[8] = new AbstractMap.SimpleEntry<>("ID", Build.ID);
        entries[9] = new AbstractMap.SimpleEntry<>("MANUFACTURER", Build.MANUFACTURER);
        entries[10] = new AbstractMap.SimpleEntry<>("MODEL", Build.MODEL);
        entries[11] = new AbstractMap.SimpleEntry<>("PRODUCT", Build.PRODUCT);
        entries[12] = new AbstractMap.SimpleEntry<>("TAGS", Build.TAGS);
        // Build.TIME is a long, so it is turned into its decimal string to keep every map value a
        // String.
        entries[13] = new AbstractMap.SimpleEntry<>("TIME", Long.toString(Build.TIME));
        entries[14] = new AbstractMap.SimpleEntry<>("TYPE", Build.TYPE);
        entries[15] = new AbstractMap.SimpleEntry<>("USER", Build.USER);
        // Registration.toMap turns the entries into the map that createInfo copies on each call.
        buildInfo = Registration.toMap(entries);
        // Seeds stateB from stateA, and the bit arithmetic equals stateA + 65. Here y is (stateA |
        // 65) shifted left once, z is -(stateA ^ 65), and ((y | z) << 1) - (y ^ z) equals y + z.
        // With stateA at its initial 1, y is 130, z is -64 and stateB becomes 66.
        int state = stateA;
        int x = state ^ 0x41;
        int y = (state & 0x41 | x) << 1;
        int z = -x;
        stateB = (((y | z) << 1) - (y ^ z)) % 128;
    }

    /**
     * Only create builds instances, so every supplier here comes from that method; the arguments
     * are stored as given, with no null checks.
     */
    private DeviceInfoLoader(Context context, Resources resources, PackageManager packageManager,
            Supplier<Result<Boolean, Exception>> certificateCheck,
            Supplier<Result<Boolean, Exception>> debuggableCheck,
            Supplier<Result<Boolean, Exception>> debuggerConnectedCheck,
            Supplier<Result<Boolean, Exception>> debugKeyCheck,
            Supplier<Result<Boolean, Exception>> allFilesCheck,
            Supplier<Result<Boolean, Exception>> apkCheck,
            Supplier<Result<Boolean, Exception>> virtualEnvironmentCheck,
            Supplier<String> androidIdView, Supplier<String> accountsView,
            Supplier<String> installedPackagesView, Supplier<String> serialView,
            Supplier<Integer> intView, Supplier<StackTraceElementHolder[]> tokensView, DurationTracker protectionHelper) {
        this.context = context;
        this.resources = resources;
        this.packageManager = packageManager;
        this.certificateCheck = certificateCheck;
        this.debuggableCheck = debuggableCheck;
        this.debuggerConnectedCheck = debuggerConnectedCheck;
        this.debugKeyCheck = debugKeyCheck;
        this.allFilesCheck = allFilesCheck;
        this.apkCheck = apkCheck;
        this.virtualEnvironmentCheck = virtualEnvironmentCheck;
        this.androidIdView = androidIdView;
        this.accountsView = accountsView;
        this.installedPackagesView = installedPackagesView;
        this.serialView = serialView;
        this.intView = intView;
        this.tokensView = tokensView;
        this.protectionHelper = protectionHelper;
    }

    /**
     * Entry point for the Function contract: updates the counters, casts the argument to
     * CollectionRequest and hands it to createInfo.
     */
    @Override
    public final Object apply(Object obj) {
        // Computes stateB + 47. Here x is stateB & 47, y is stateB ^ 47, and (y & carry) + (y |
        // carry) adds y and 2x. With stateB at 66 the sum is 113, which is stored as stateA; being
        // odd, it selects branch 65, so the createInfo result is returned.
        int state = stateB;
        int x = state & 0x2f;
        int y = (state | 0x2f) & ~x;
        int carry = x << 1;
        int next = (y & carry) + (y | carry);
        stateA = next % 128;
        int branch = next % 2 == 0 ? 36 : 65;
        // The cast comes after the counter update, so an argument of another type still advances
        // stateA before failing with ClassCastException. A null argument passes the cast and fails
        // only at request.checks, after the earlier sources have been read.
        CollectionRequest request = (CollectionRequest) obj;
        if (branch == 36) {
            createInfo(request);
            ((DeviceInfoLoader) null).superHashCode();
            throw null;
        }
        // Returns the Pair built by createInfo: DeviceData first, ApplicationData second.
        return createInfo(request);
    }

    /**
     * Reads every source once per call, in this order, and packs the results into one
     * Pair. A missing source becomes an empty Optional or a false flag rather than an
     * exception; only failures outside the guarded suppliers escape.
     */
    private Pair createInfo(CollectionRequest request) {
        // Each read sits in its own try-with-resources span, so the span closes even when the read
        // throws and its timing covers only that read.
        DisplayMetrics displayMetrics;
        try (DurationTracker.Span span = protectionHelper.open(Metric.DISPLAY_METRICS)) {
            displayMetrics = resources.getDisplayMetrics();
        }
        // No span is opened here because the supplier opens its own INSTALLED_PACKAGES span.
        String installedPackages = installedPackagesView.get();
        // checkCallingOrSelfPermission returns PackageManager.PERMISSION_DENIED, which is -1, when
        // not granted. Any other value counts as granted, and only then does the accounts supplier
        // run.
        Optional accounts = context.checkCallingOrSelfPermission("android.permission.GET_ACCOUNTS") != -1
                ? Optional.of(accountsView.get())
                : Optional.empty();
        String packageName;
        // The package name feeds the package info, application info and installer lookups below.
        try (DurationTracker.Span span = protectionHelper.open(Metric.PACKAGE_NAME)) {
            packageName = context.getPackageName();
        }
        Optional packageInfo;
        try (DurationTracker.Span span = protectionHelper.open(Metric.PACKAGE_INFO)) {
            // NameNotFoundException becomes an empty Optional, and every later package-derived value
            // is then empty too. Other exceptions are not caught here.
            packageInfo = Result.<String, PackageManager.NameNotFoundException>success(packageName).flatMap(ProtectionResult.liftFunction(name -> {
                // Computes stateB + 117 as (stateB ^ 117) plus twice (stateB & 117) and stores it
                // as stateA; its parity picks the flag value passed to getPackageInfo. With stateB
                // at 66 the sum is 183, stored as 55; it is odd and selects 4160.
                int state = stateB;
                int next = (state ^ 0x75) + ((state & 0x75) << 1);
                stateA = next % 128;
                int parity = next % 2;
                return packageManager.getPackageInfo(name, parity == 0 ? 30543 : 4160);
            }, PackageManager.NameNotFoundException.class)).toMaybe();
        }
        Optional signatureHashes;
        try (DurationTracker.Span span = protectionHelper.open(Metric.SIGNATURES)) {
            // Empty when packageInfo is empty or its signatures array is null; a present array,
            // even of length zero, goes on to hashing.
            signatureHashes = packageInfo.flatMap((Function<PackageInfo, Optional>) info -> {
                // stateA becomes stateB + 5: x is stateB + 6, and ~x + (x << 1) equals x - 1.
                int state = stateB;
                int x = (state & 6) + (state | 6);
                int next = ~x + (x << 1);
                stateA = next % 128;
                int parity = next % 2 == 0 ? 0 : 1;
                Signature[] signatures = info.signatures;
                if (parity == 0) {
                    Optional.ofNullable(signatures);
                    throw null;
                }
                return Optional.ofNullable(signatures);
            }).map((Function<Signature[], Iterable>) signatures -> {
                // stateA becomes stateB + 113 before any signature is hashed.
                stateA = (stateB + 113) % 128;
                // Wraps the array so each Signature maps to a CertificateHash holding the
                // ByteEncoding form of the SHA-1 of its certificate bytes.
                Iterable hashes = MappingIterable.ofValues((Function<Signature, CertificateHash>) signature -> {
                    byte[] digest = HashAlgorithm.SHA1.hash(signature.toByteArray());
                    CertificateHash hash = new CertificateHash(ByteEncoding.encode(digest));
                    // stateB becomes stateA + 75: x is stateA ^ 75, y is twice (stateA & 75), and
                    // (x ^ y) + ((y & x) << 1) adds them.
                    int state = stateA;
                    int x = state ^ 0x4b;
                    int y = -(-((state & 0x4b) << 1));
                    int next = (x ^ y) + ((y & x) << 1);
                    stateB = next % 128;
                    if (next % 2 != 0) {
                        int trap = 83 / 0;
                    }
                    return hash;
                }, signatures);
                // stateB becomes stateA + 35, since twice (stateA | 35) minus (stateA ^ 35) equals
                // the sum. With stateA at 20 that is 110 - 55 = 55.
                int state = stateA;
                int x = state & 0x23;
                int next = ((state ^ 0x23 | x) << 1) - ((state | 0x23) & ~x);
                stateB = next % 128;
                if (next % 2 != 0) {
                    throw null;
                }
                return hashes;
            });
        }
        Optional permissionsHash;
        try (DurationTracker.Span span = protectionHelper.open(Metric.PERMISSIONS)) {
            // stateB becomes stateA + 99: the XOR plus doubled AND adds 100, then 1 is taken off.
            permissionsHash = packageInfo.map((Function<PackageInfo, String>) info -> {
                int state = stateA;
                stateB = ((state ^ 0x64) + ((state & 0x64) << 1) - 1) % 128;
                // A null permission list gives an empty string, not an empty Optional, so "package
                // read but no permissions declared" stays distinct from "package not found".
                if (info.requestedPermissions != null) {
                    // Copying the permissions into a TreeSet sorts them and drops duplicates
                    // before MD5 digesting. So ["b", "a", "a"] and ["a", "b"] give the same hash
                    // regardless of manifest order.
                    HashAlgorithm algorithm = HashAlgorithm.MD5;
                    String[] requestedPermissions = info.requestedPermissions;
                    String hash = ByteEncoding.encode(ProtectionConfig.digestStrings(algorithm,
                            new TreeSet<>(Arrays.asList(requestedPermissions))));
                    // stateB becomes stateA + 119 on the path with permissions.
                    stateB = (stateA + 119) % 128;
                    return hash;
                }
                int current = stateA;
                // On the empty-string path, stateB becomes stateA + 3, computed as twice (stateA |
                // 3) minus (stateA ^ 3).
                stateB = (((current ^ 3 | current & 3) << 1) - (current & ~3 | ~current & 3)) % 128;
                return "";
            });
        }
        // Install and update times are taken as PackageInfo reports them, in milliseconds since
        // the epoch; each is empty when packageInfo is empty.
        Optional firstInstallTime = packageInfo.map((Function<PackageInfo, Long>) info -> {
            int state = stateB;
            // stateA becomes stateB + 35 here, and is set again to stateB + 15 after the time is
            // read.
            stateA = ((state & 0x24) + (state | 0x24) - 1) % 128;
            long time = info.firstInstallTime;
            stateA = (stateB + 15) % 128;
            return time;
        });
        Optional lastUpdateTime = packageInfo.map((Function<PackageInfo, Long>) info -> {
            // stateA becomes stateB + 61, the sum of (stateB & 61) and (stateB | 61) written out
            // with an XOR and a shifted AND.
            int state = stateB;
            int x = state & 0x3d;
            int y = state ^ 0x3d | x;
            int next = (x ^ y) + ((y & x) << 1);
            stateA = next % 128;
            int parity = next % 2;
            long time = info.lastUpdateTime;
            if (parity == 0) {
                ((DeviceInfoLoader) null).superHashCode();
                throw null;
            }
            return time;
        });
        Optional versionCode = packageInfo.map((Function<PackageInfo, Integer>) info -> {
            // stateB becomes stateA + 101. After the version code is read, stateA becomes that
            // stateB + 29, built from twice (stateB | 29) minus (stateB ^ 29).
            int state = stateA;
            int x = state & ~0x65 | ~state & 0x65;
            int y = (state & 0x65) << 1;
            stateB = ((x & y) + (y | x)) % 128;
            int code = info.versionCode;
            int current = stateB;
            int low = current & 0x1d;
            int high = (current ^ 0x1d | low) << 1;
            int negated = -((current | 0x1d) & ~low);
            int next = (high ^ negated) + ((negated & high) << 1);
            stateA = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return code;
        });
        // flatMap with ofNullable keeps a null versionName as an empty Optional rather than a
        // present null.
        Optional versionName = packageInfo.flatMap((Function<PackageInfo, Optional>) info -> {
            int state = stateA;
            // stateB becomes stateA + 37 before the name is read.
            stateB = (((state | 0x25) << 1) - (state ^ 0x25)) % 128;
            Optional name = Optional.ofNullable(info.versionName);
            int current = stateA;
            // stateB becomes stateA + 43: ~-(-v) is ~v, which is -v - 1, so the expression adds
            // stateA ^ 43 and twice stateA & 43.
            stateB = ((current & ~0x2b | ~current & 0x2b) - ~-(-((current & 0x2b) << 1)) - 1) % 128;
            return name;
        });
        Result applicationInfo;
        try (DurationTracker.Span span = protectionHelper.open(Metric.APPLICATION_INFO)) {
            // A second lookup by the same name. Unlike packageInfo, the Result is kept and
            // converted with toMaybe only where it is used; stateB becomes stateA + 75, and that
            // sum's parity picks flags 0 or 1.
            applicationInfo = Result.<String, PackageManager.NameNotFoundException>success(packageName).flatMap(ProtectionResult.liftFunction(name -> {
                int state = stateA;
                int x = state & 0x4b;
                int y = state | 0x4b;
                int next = (x ^ y) + ((y & x) << 1);
                stateB = next % 128;
                int parity = next % 2;
                return packageManager.getApplicationInfo(name, parity == 0 ? 0 : 1);
            }, PackageManager.NameNotFoundException.class));
        }
        Optional apkSignature;
        try (DurationTracker.Span span = protectionHelper.open(Metric.APK_SIGNATURE)) {
            // Empty when the application info lookup failed; otherwise holds the ByteEncoding form
            // of the APK file's MD5.
            apkSignature = applicationInfo.toMaybe().flatMap((Function<ApplicationInfo, Optional>) info -> {
                // stateA becomes stateB + 7 before either directory is hashed.
                stateA = (stateB + 7) % 128;
                // Hashes a file with MD5; an IOException, such as an unreadable path, yields an
                // empty Optional instead of failing the whole collection.
                Function hashFile = (Function<File, Optional>) file -> {
                    // stateB becomes stateA + 55: y is twice (stateA | 55), z is -(stateA ^ 55),
                    // and the final expression adds them.
                    int state = stateA;
                    int x = state & 0x37;
                    int y = (state ^ 0x37 | x) << 1;
                    int z = -((state | 0x37) & ~x);
                    stateB = (((y | z) << 1) - (z ^ y)) % 128;
                    Optional hash = ((Result) ProtectionResult.liftBiFunction(ProtectionConfig::digestFile, IOException.class)
                            .apply(HashAlgorithm.MD5, file)).toMaybe();
                    // stateA becomes stateB + 27 after the hash attempt, whether or not it
                    // produced bytes.
                    stateA = (stateB + 27) % 128;
                    return hash;
                };
                // A null sourceDir gives an empty Optional without touching the file system;
                // File::new and the digest run only for a non-null path.
                Optional sourceHash = Optional.ofNullable(info.sourceDir).map(File::new).flatMap(hashFile);
                // Falls back to the public source directory when the source directory gives no hash.
                Supplier publicSourceHash = () -> {
                    // stateA becomes stateB + 91, the sum of (stateB & 91) and (stateB | 91).
                    int state = stateB;
                    int x = state & 0x5b;
                    stateA = (x + (state ^ 0x5b | x)) % 128;
                    Optional hash = Optional.ofNullable(info.publicSourceDir).map(File::new).flatMap(hashFile);
                    int current = stateB;
                    stateA = ((current ^ 0xd) + ((current & 0xd) << 1)) % 128;
                    return hash;
                };
                // The fallback supplier runs only in the else branch, so publicSourceDir is read
                // only after sourceDir gave no hash.
                if (sourceHash.isPresent()) {
                    // stateB becomes stateA + 107, by the same doubled-OR-minus-XOR sum with 107.
                    int state = stateA;
                    int x = state & 0x6b;
                    int y = (state ^ 0x6b | x) << 1;
                    int z = -((state | 0x6b) & ~x);
                    int next = (y ^ z) + ((z & y) << 1);
                    stateB = next % 128;
                    if (next % 2 != 0) {
                        throw null;
                    }
                } else {
                    // If the public directory also gives no hash, sourceHash stays empty and so
                    // does apkSignature. stateA then becomes stateB + 101.
                    sourceHash = (Optional) publicSourceHash.get();
                    int state = stateB;
                    stateA = ((state ^ 0x65) + ((state & 0x65) << 1)) % 128;
                }
                // Encodes the digest bytes with ByteEncoding; an empty Optional passes through
                // unchanged.
                Optional encoded = sourceHash.map((Function<byte[], String>) ByteEncoding::encode);
                // stateA becomes stateB + 51 just before the encoded hash is returned.
                int state = stateB;
                int x = state & 0x33;
                int y = (state ^ 0x33 | x) << 1;
                int z = -((state | 0x33) & ~x);
                stateA = ((y & z) + (z | y)) % 128;
                return encoded;
            });
        }
        Optional installerHash;
        try (DurationTracker.Span span = protectionHelper.open(Metric.INSTALLER_PACKAGE_NAME)) {
            // A null installer name stays empty and skips hashing. Otherwise the name becomes its
            // bytes, then an MD5 digest through HashAlgorithm.MD5 used as a function, then an
            // encoded string.
            installerHash = Optional.ofNullable(packageManager.getInstallerPackageName(packageName))
                    .map((Function<String, byte[]>) installer -> {
                        // stateA becomes stateB + 41: x is stateB ^ 41, y is twice (stateB & 41),
                        // and ((x | y) << 1) - (y ^ x) adds them.
                        int state = stateB;
                        int x = state & ~0x29 | ~state & 0x29;
                        int y = -(-((state & 0x29) << 1));
                        int next = ((x | y) << 1) - (y ^ x);
                        stateA = next % 128;
                        int parity = next % 2;
                        Charset charset = Charsets.UTF8;
                        if (parity == 0) {
                            installer.getBytes(charset);
                            throw null;
                        }
                        // Encodes with Charsets.UTF8 before MD5, so the hash is tied to that
                        // charset; changing it changes every stored installer hash.
                        byte[] bytes = installer.getBytes(charset);
                        // stateB becomes stateA + 59 once the bytes are encoded.
                        int current = stateA;
                        int low = current & 0x3b;
                        int high = current | 0x3b;
                        int after = (low ^ high) + ((high & low) << 1);
                        stateB = after % 128;
                        if (after % 2 != 0) {
                            int trap = 81 / 0;
                        }
                        return bytes;
                    }).map(HashAlgorithm.MD5)
                    .map((Function<byte[], String>) ByteEncoding::encode);
        }
        // Copies the static map so the per-call SERIAL entry never lands in the buildInfo shared
        // by every call; an empty serial is still stored under its key.
        Map<String, String> buildValues = new HashMap<>(buildInfo);
        buildValues.put("SERIAL", serialView.get());
        // Runs the seven detectors in this fixed order, each timed inside its own supplier; each
        // call runs its detector again, and nothing is cached between collections.
        Result<Boolean, Exception> allFiles = allFilesCheck.get();
        Result<Boolean, Exception> debuggable = debuggableCheck.get();
        Result<Boolean, Exception> debuggerConnected = debuggerConnectedCheck.get();
        Result<Boolean, Exception> debugKey = debugKeyCheck.get();
        Result<Boolean, Exception> certificate = certificateCheck.get();
        Result<Boolean, Exception> apk = apkCheck.get();
        Result<Boolean, Exception> virtualEnvironment = virtualEnvironmentCheck.get();
        // Unboxes the count; -1 marks a RuntimeException from Debug.getLoadedClassCount.
        int loadedClassCount = intView.get().intValue();
        StackTraceElementHolder[] stackTrace = tokensView.get();
        Optional networkFingerprint;
        try (DurationTracker.Span span = protectionHelper.open(Metric.NETWORK_FINGERPRINT)) {
            // A SocketException from NetworkFingerprint.compute is mapped to an empty Optional
            // through toMaybe.
            networkFingerprint = ((Result) ProtectionResult.liftSupplier(NetworkFingerprint::compute,
                    SocketException.class).get()).toMaybe();
        }
        // An absent Android ID arrives as an empty string, not null.
        String androidId = androidIdView.get();
        // The request supplies three checks of its own, run after the loader's sources. first
        // feeds appFlag, second feeds deviceFlag, and third feeds environmentFlag.
        Result<Boolean, Exception> appCheck = request.checks.first.get();
        Result<Boolean, Exception> deviceCheck = request.checks.second.get();
        Result<Boolean, Exception> environmentCheck = request.checks.third.get();
        // True when any of these nine results is a failure; the third request check contributes
        // only its flag. Because each flag below maps a failure to false, this bit is the only
        // record in the output that one of these checks failed.
        boolean anyFailure = deviceCheck.isFailure() || allFiles.isFailure() || appCheck.isFailure()
                || certificate.isFailure() || debuggable.isFailure() || debugKey.isFailure()
                || apk.isFailure() || debuggerConnected.isFailure() || virtualEnvironment.isFailure();
        int widthPixels = displayMetrics.widthPixels;
        int heightPixels = displayMetrics.heightPixels;
        // orElse(FALSE) maps both a failure and a detector that found nothing to false.
        boolean deviceFlag = deviceCheck.orElse(Boolean.FALSE).booleanValue();
        boolean environmentFlag = environmentCheck.orElse(Boolean.FALSE).booleanValue();
        // DeviceData takes its arguments in this positional order. They are screen width and
        // height, the device, environment and virtual-environment flags, the network fingerprint,
        // Android ID, build values, accounts and installed packages.
        DeviceData deviceData = new DeviceData(widthPixels, heightPixels, deviceFlag, environmentFlag,
                virtualEnvironment.orElse(Boolean.FALSE).booleanValue(), networkFingerprint, androidId, buildValues,
                accounts, installedPackages);
        // The remaining flags follow the same failure-to-false rule. The constructor call below
        // depends on their positional order, and as plain booleans a swap would not be caught at
        // compile time.
        boolean allFilesFlag = allFiles.orElse(Boolean.FALSE).booleanValue();
        boolean appFlag = appCheck.orElse(Boolean.FALSE).booleanValue();
        boolean debuggableFlag = debuggable.orElse(Boolean.FALSE).booleanValue();
        boolean debuggerConnectedFlag = debuggerConnected.orElse(Boolean.FALSE).booleanValue();
        boolean debugKeyFlag = debugKey.orElse(Boolean.FALSE).booleanValue();
        boolean certificateFlag = certificate.orElse(Boolean.FALSE).booleanValue();
        boolean apkFlag = apk.orElse(Boolean.FALSE).booleanValue();
        // Falls back to Locale.ROOT should the default locale be null, so ApplicationData never
        // receives a null locale.
        Locale locale = Locale.getDefault();
        Locale rootLocale = Locale.ROOT;
        if (locale == null) {
            locale = rootLocale;
        }
        // request.extras is passed through unchanged as the last ApplicationData argument.
        return new Pair(deviceData,
                new ApplicationData(allFilesFlag, appFlag, debuggableFlag, debuggerConnectedFlag, debugKeyFlag,
                        certificateFlag, apkFlag, anyFailure, signatureHashes, installerHash, loadedClassCount,
                        permissionsHash, stackTrace, versionCode, versionName, firstInstallTime, lastUpdateTime,
                        apkSignature, locale, request.extras));
    }

    /**
     * Builds the suppliers for one loader. Apart from creating a FileCheck and the account,
     * stack-trace and package suppliers, no detector or platform read runs here. Those calls
     * happen each time createInfo invokes the matching supplier.
     */
    static Function<CollectionRequest, Pair> create(Context context, ContentResolver contentResolver,
            Resources resources, PackageManager packageManager, AccountManager accountManager, DurationTracker tracer) {
        // The detectors return 957534961 when nothing was found.
        Supplier certificateCheck = ProtectionResult.liftSupplierUnwrapping(() -> {
            try {
                // stateB becomes stateA + 63, since ~-v equals v - 1 and the rest is twice (stateA
                // | 63) minus (stateA ^ 63). With stateA at 1 that is 64, which is even and runs
                // the signature check below.
                int state = stateA;
                int next = ((state | 0x3f) << 1) - ~-(state ^ 0x3f) - 1;
                stateB = next % 128;
                DurationTracker.Span span;
                Throwable failure;
                failed: {
                    if (next % 2 == 0) {
                        span = tracer.open(Metric.CHECK_CERTIFICATE);
                        boolean detected;
                        int clean;
                        try {
                            // Any result other than the not-found code means the signature check
                            // flagged something.
                            int result = SignatureCheck.verifySignature(context);
                            detected = false;
                            clean = result != 957534961 ? 0 : 1;
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                        if (clean != 0) {
                            int current = stateB;
                            // stateA becomes stateB + 17 when nothing was found, as -2 - ~v equals
                            // v - 1 with v = stateB + 18.
                            stateA = (-2 - ~((current ^ 0x12) + ((current & 0x12) << 1))) % 128;
                        } else {
                            int current = stateB;
                            // stateA becomes stateB + 27 when the check flagged something.
                            int x = current & 0x1b;
                            int y = current ^ 0x1b | x;
                            stateA = ((x & y) + (y | x)) % 128;
                            detected = true;
                        }
                        // The span closes before the verdict is returned, after either branch has
                        // settled detected.
                        span.close();
                        int current = stateB;
                        // stateA becomes stateB + 101: twice (stateB | 102) minus (stateB ^ 102),
                        // less 1.
                        int after = ((current | 0x66) << 1) - (current ^ 0x66) - 1;
                        stateA = after % 128;
                        if (after % 2 == 0) {
                            ((DeviceInfoLoader) null).superHashCode();
                            throw null;
                        }
                        return detected;
                    }
                    span = tracer.open(Metric.CHECK_CERTIFICATE);
                    try {
                        SignatureCheck.verifySignature(context);
                        ((DeviceInfoLoader) null).superHashCode();
                        throw null;
                    } catch (Throwable e) {
                        failure = e;
                    }
                }
                try {
                    // Rethrows the kept throwable after the finally closes the span. If closing
                    // fails too, that error is attached as suppressed, so the original stays the
                    // one thrown.
                    throw failure;
                } finally {
                    closed: {
                        try {
                            span.close();
                        } catch (Throwable closeError) {
                            failure.addSuppressed(closeError);
                            break closed;
                        }
                        // stateB becomes stateA + 1 once the span has closed cleanly; this update
                        // is skipped when close throws.
                        int current = stateA;
                        int x = current ^ 1;
                        int y = (current & 1) << 1;
                        stateB = (((x | y) << 1) - (y ^ x)) % 128;
                    }
                }
            } catch (Throwable thrown) {
                // sneakyThrow rethrows the same object, checked or not, so the caller sees the
                // detector's own exception.
                throw sneakyThrow(thrown);
            }
        }, Exception.class);
        // Same shape as the certificate check but with no parity split: the span opens
        // unconditionally and DebugChecks.debuggable decides.
        Supplier debuggableCheck = ProtectionResult.liftSupplierUnwrapping(() -> {
            try {
                // stateB becomes stateA + 47: x is stateA + 48, and ~x + (x << 1) equals x - 1.
                int state = stateA;
                int x = (state ^ 0x30) + ((state & 0x30) << 1);
                stateB = (~x + (x << 1)) % 128;
                DurationTracker.Span span = tracer.open(Metric.IS_DEBUGGABLE);
                Throwable failure;
                failed: {
                    int result;
                    try {
                        result = DebugChecks.debuggable(context);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    boolean detected;
                    // A value other than the not-found code sets detected to true.
                    if (result != 957534961) {
                        int current = stateA;
                        stateB = ((current & ~0x3b | ~current & 0x3b) - ~((current & 0x3b) << 1) - 1) % 128;
                        // stateB ends as stateA + 105 on this path.
                        stateB = ((current & 0x69) + (current | 0x69)) % 128;
                        detected = true;
                    } else {
                        int current = stateA;
                        // stateB becomes stateA + 91 when the debuggable check finds nothing.
                        stateB = ((current ^ 0x5b) + ((current & 0x5b) << 1)) % 128;
                        detected = false;
                    }
                    // The span is closed on both outcomes before the counter update and the
                    // return.
                    span.close();
                    int current = stateB;
                    // stateA becomes stateB + 9.
                    int next = (current & 9) + (current | 9);
                    stateA = next % 128;
                    if (next % 2 == 0) {
                        int trap = 54 / 0;
                    }
                    return detected;
                }
                // A failure from DebugChecks.debuggable is rethrown after the span is closed; a
                // close error is added to it as suppressed.
                try {
                    throw failure;
                } finally {
                    closed: {
                        try {
                            span.close();
                        } catch (Throwable closeError) {
                            failure.addSuppressed(closeError);
                            break closed;
                        }
                        // stateB becomes stateA + 11: rest is stateA ^ 11, carry is twice (stateA
                        // & 11), and the final expression adds them.
                        int current = stateA;
                        int low = current & 0xb;
                        int rest = (current | 0xb) & ~low;
                        int carry = low << 1;
                        stateB = (((rest | carry) << 1) - (rest ^ carry)) % 128;
                    }
                }
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }, Exception.class);
        // No outer try is needed because the catch below always rethrows, so result is assigned
        // whenever control reaches the verdict.
        Supplier debuggerConnectedCheck = ProtectionResult.liftSupplierUnwrapping(() -> {
            // stateB becomes stateA + 1.
            int state = stateA;
            stateB = ((state ^ 1) + ((state & 1) << 1)) % 128;
            DurationTracker.Span span = tracer.open(Metric.IS_DEBUGGER_CONNECTED);
            int result;
            try {
                // DebugChecks.debuggerConnected takes no context; its int result is compared
                // against the not-found code below.
                result = DebugChecks.debuggerConnected();
            } catch (Throwable e) {
                // Rethrows the detector's throwable, closing the span in finally first; a close
                // failure becomes a suppressed exception on it.
                try {
                    throw e;
                } finally {
                    closed: {
                        try {
                            span.close();
                        } catch (Throwable closeError) {
                            e.addSuppressed(closeError);
                            break closed;
                        }
                        // stateA becomes stateB + 23, as (x & y) + (y | x) adds stateB & 23 and
                        // stateB | 23.
                        int current = stateB;
                        int x = current & 0x17;
                        int y = current | 0x17;
                        stateA = ((x & y) + (y | x)) % 128;
                    }
                }
            }
            boolean detected;
            // A result other than the not-found code reports a debugger.
            if (result != 957534961) {
                int current = stateA;
                int x = (current & 0x78) + (current | 0x78);
                stateB = (~x + (x << 1)) % 128;
                int y = current & 0x31;
                // stateB ends as stateA + 49 on the detected path.
                stateB = (((current ^ 0x31 | y) << 1) - ((current | 0x31) & ~y)) % 128;
                detected = true;
            } else {
                // stateA becomes stateB + 29 when nothing was found.
                stateA = (stateB + 29) % 128;
                detected = false;
            }
            span.close();
            int current = stateA;
            // stateB becomes stateA + 91: twice (stateA | 91) minus (stateA ^ 91).
            int next = ((current | 0x5b) << 1) - (current & ~0x5b | ~current & 0x5b);
            stateB = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return detected;
        }, Exception.class);
        // Runs DebugChecks.signedWithDebugKey with the same span, rethrow and not-found-code
        // pattern as the debugger check.
        Supplier debugKeyCheck = ProtectionResult.liftSupplierUnwrapping(() -> {
            int state = stateA;
            // stateB becomes stateA + 101.
            stateB = ((state ^ 0x65) + ((state & 0x65) << 1)) % 128;
            DurationTracker.Span span = tracer.open(Metric.IS_SIGNED_WITH_DEBUG_KEY);
            int result;
            try {
                result = DebugChecks.signedWithDebugKey(context);
            } catch (Throwable e) {
                // A throwing detector is rethrown after the span closes; if close also fails, that
                // error is added as suppressed.
                try {
                    throw e;
                } finally {
                    closed: {
                        try {
                            span.close();
                        } catch (Throwable closeError) {
                            e.addSuppressed(closeError);
                            break closed;
                        }
                        int current = stateB;
                        // stateA becomes stateB + 27 after a clean close.
                        stateA = (((current | 0x1b) << 1) - (current ^ 0x1b)) % 128;
                    }
                }
            }
            boolean detected;
            if (result != 957534961) {
                int current = stateA;
                int x = current & 0x1d;
                int y = -(-(current ^ 0x1d | x));
                stateB = ((x & y) + (x | y)) % 128;
                // On the detected path stateB ends as stateA + 121: twice (stateA | 122) minus
                // (stateA ^ 122), less 1.
                stateB = (((current | 0x7a) << 1) - (current ^ 0x7a) - 1) % 128;
                detected = true;
            } else {
                int current = stateB;
                // stateA becomes stateB + 17 when nothing was found.
                stateA = ((current & 0x11) + (current | 0x11)) % 128;
                detected = false;
            }
            span.close();
            int current = stateB;
            // stateA becomes stateB + 13 after the span closes. No parity test follows, so the
            // verdict is returned on every path that reaches here.
            int x = current & 0xd;
            int y = (current ^ 0xd | x) << 1;
            int z = -((current | 0xd) & ~x);
            stateA = (((y | z) << 1) - (z ^ y)) % 128;
            return detected;
        }, Exception.class);
        // One FileCheck is built per loader and reused; its check method runs anew on every call
        // of the supplier below.
        FileCheck fileCheck = new FileCheck(context);
        Supplier allFilesCheck = ProtectionResult.liftSupplierUnwrapping(() -> {
            try {
                int state = stateB;
                // detected starts true and is cleared only when the file check returns the
                // not-found code.
                boolean detected = true;
                // stateA becomes stateB + 9, the XOR of stateB and 9 plus twice their AND. An odd
                // sum runs the file check below; with stateB at 66 the sum is 75, which is odd.
                int next = (state & ~9 | ~state & 9) + ((state & 9) << 1);
                stateA = next % 128;
                DurationTracker.Span span;
                Throwable failure;
                failed: {
                    if (next % 2 != 0) {
                        span = tracer.open(Metric.CHECK_ALL_FILES);
                        int result;
                        try {
                            // Only the int result of fileCheck.check is used; any throwable is
                            // kept for the rethrow below.
                            result = fileCheck.check();
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                        if (result != 957534961) {
                            int current = stateB;
                            // On the detected path, stateA becomes stateB + 11, and stateB then
                            // becomes that value + 107.
                            int x = (current & 0xc) + (current | 0xc);
                            int mixed = (~x + (x << 1)) % 128;
                            stateA = mixed;
                            stateB = (((mixed | 0x6c) << 1) - (mixed ^ 0x6c) - 1) % 128;
                        } else {
                            int current = stateB;
                            // stateA becomes stateB + 9 and detected is cleared.
                            stateA = ((current & 0xa) + (current | 0xa) - 1) % 128;
                            detected = false;
                        }
                        span.close();
                        int current = stateA;
                        // stateB becomes stateA + 123, the sum of stateA & 123 and stateA | 123.
                        stateB = ((current & 0x7b) + (current | 0x7b)) % 128;
                        return detected;
                    }
                    span = tracer.open(Metric.CHECK_ALL_FILES);
                    try {
                        fileCheck.check();
                        ((DeviceInfoLoader) null).superHashCode();
                        throw null;
                    } catch (Throwable e) {
                        failure = e;
                    }
                }
                try {
                    // The kept throwable is rethrown after the span closes in finally; a failing
                    // close is recorded as suppressed on it.
                    throw failure;
                } finally {
                    closed: {
                        try {
                            span.close();
                        } catch (Throwable closeError) {
                            failure.addSuppressed(closeError);
                            break closed;
                        }
                        // stateA becomes stateB + 79 after a clean close.
                        stateA = (stateB + 79) % 128;
                    }
                }
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }, Exception.class);
        // Runs FileChecker.check on the context under the CHECK_APK span; detected stays false
        // unless the result differs from the not-found code.
        Supplier apkCheck = ProtectionResult.liftSupplierUnwrapping(() -> {
            // stateA becomes stateB + 71: twice (stateB | 71), minus (mixed - 1), minus 1, where
            // mixed is stateB ^ 71.
            int state = stateB;
            int mixed = state ^ 0x47;
            stateA = (((state & 0x47 | mixed) << 1) - ~-mixed - 1) % 128;
            DurationTracker.Span span = tracer.open(Metric.CHECK_APK);
            int result;
            try {
                result = FileChecker.check(context);
            } catch (Throwable e) {
                // Rethrows the check's throwable once the span is closed; a close failure is added
                // as suppressed.
                try {
                    throw e;
                } finally {
                    closed: {
                        try {
                            span.close();
                        } catch (Throwable closeError) {
                            e.addSuppressed(closeError);
                            break closed;
                        }
                        // stateB becomes stateA + 29 after a clean close, with x twice (stateA |
                        // 29) and y equal to -(stateA ^ 29).
                        int current = stateA;
                        int x = (current | 0x1d) << 1;
                        int y = -(current & ~0x1d | ~current & 0x1d);
                        stateB = ((x & y) + (y | x)) % 128;
                    }
                }
            }
            boolean detected = false;
            // Any other result marks the APK check as detected, and stateB ends as stateA + 11.
            if (result != 957534961) {
                int current = stateA;
                int x = current & ~0x4b | ~current & 0x4b;
                int y = -(-((current & 0x4b) << 1));
                int next = ((x | y) << 1) - (x ^ y);
                stateB = next % 128;
                detected = true;
                int low = current & 0xb;
                stateB = (((current ^ 0xb | low) << 1) - ((current | 0xb) & ~low)) % 128;
            } else {
                // stateB becomes stateA + 5 when nothing was found.
                stateB = (stateA + 5) % 128;
            }
            span.close();
            // stateA becomes stateB + 71: x - ~-(-v) - 1 equals x + v here, with x = stateB & 71
            // and v = stateB | 71.
            int current = stateB;
            int x = current & 0x47;
            int next = x - ~-(-(current ^ 0x47 | x)) - 1;
            stateA = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return detected;
        }, Exception.class);
        // Runs VirtualEnvironmentCheck.check under its own span; detected starts true and is
        // cleared only for the not-found code.
        Supplier virtualEnvironmentCheck = ProtectionResult.liftSupplierUnwrapping(() -> {
            int state = stateB;
            int x = state ^ 7;
            boolean detected = true;
            int y = (state & 7) << 1;
            // stateA becomes stateB + 7, adding stateB ^ 7 and twice (stateB & 7).
            stateA = ((x & y) + (y | x)) % 128;
            DurationTracker.Span span = tracer.open(Metric.IS_RUNNING_IN_VIRTUAL_ENVIRONMENT);
            int result;
            try {
                result = VirtualEnvironmentCheck.check(context);
            } catch (Throwable e) {
                // The detector's throwable is rethrown after the span closes in finally, carrying
                // any close error as suppressed.
                try {
                    throw e;
                } finally {
                    closed: {
                        try {
                            span.close();
                        } catch (Throwable closeError) {
                            e.addSuppressed(closeError);
                            break closed;
                        }
                        // stateB becomes stateA + 31, since ~sum + (sum << 1) is sum - 1.
                        int sum = stateA + 32;
                        stateB = (~sum + (sum << 1)) % 128;
                    }
                }
            }
            if (result != 957534961) {
                // On the detected path, stateA becomes stateB + 55, and stateB then becomes that
                // stateA + 71.
                int current = (stateB + 55) % 128;
                stateA = current;
                int high = (current | 0x47) << 1;
                int negated = -(current ^ 0x47);
                stateB = ((high & negated) + (negated | high)) % 128;
            } else {
                int current = stateA;
                // stateB becomes stateA + 21 when nothing was found.
                stateB = ((current & ~0x15 | ~current & 0x15) + ((current & 0x15) << 1)) % 128;
                detected = false;
            }
            span.close();
            // stateA becomes stateB + 61 once the span is closed.
            stateA = (stateB + 61) % 128;
            return detected;
        }, Exception.class);
        // The account, stack-trace and installed-package sources are created once here and called
        // again each time their wrapping lambda below runs.
        Supplier accounts = AccountTokenSupplier.create(accountManager);
        Supplier stackTraces = StackTraceSnapshot.create();
        Supplier installedPackages = PackageTokenSupplier.create();
        // The six lambdas after the detectors match the constructor by position: Android ID,
        // accounts, installed packages, serial, loaded class count, then stack trace. Four of them
        // yield strings, so swapping two of those would still compile.
        DeviceInfoLoader loader = new DeviceInfoLoader(context, resources, packageManager, certificateCheck,
                debuggableCheck, debuggerConnectedCheck, debugKeyCheck, allFilesCheck, apkCheck,
                virtualEnvironmentCheck, () -> {
            // Reads the android_id secure setting under the ANDROID_ID span and turns a null value
            // into an empty string.
            try {
                // stateB becomes stateA + 63. With stateA at 1 the sum is 64, which is even and
                // takes the else branch that reads the ID.
                int next = stateA + 63;
                stateB = next % 128;
                DurationTracker.Span span;
                Throwable failure;
                failed: {
                    String androidId;
                    resolved: {
                        missing: {
                            if (next % 2 != 0) {
                                span = tracer.open(Metric.ANDROID_ID);
                                try {
                                    androidId = Settings.Secure.getString(contentResolver, "android_id");
                                    int trap = 54 / 0;
                                    if (androidId == null) {
                                        break missing;
                                    }
                                } catch (Throwable e) {
                                    failure = e;
                                    break failed;
                                }
                            } else {
                                // Reads the secure setting by its android_id key; a null value
                                // jumps to the empty-string path below.
                                span = tracer.open(Metric.ANDROID_ID);
                                try {
                                    androidId = Settings.Secure.getString(contentResolver, "android_id");
                                    if (androidId == null) {
                                        break missing;
                                    }
                                } catch (Throwable e) {
                                    failure = e;
                                    break failed;
                                }
                            }
                            // stateA becomes stateB + 1 when the ID was present.
                            int current = stateB;
                            int x = current & 1;
                            int y = -(-(current ^ 1 | x));
                            stateA = ((x & y) + (y | x)) % 128;
                            break resolved;
                        }
                        // stateB becomes stateA + 7, and the ID becomes an empty string so callers
                        // never see null.
                        int current = stateA;
                        stateB = ((current ^ 7) + ((current & 7) << 1)) % 128;
                        androidId = "";
                    }
                    // The span closes on both the found and missing paths. stateB then becomes
                    // stateA + 71, since x is stateA + 72 and ~x + (x << 1) is x - 1.
                    span.close();
                    int current = stateA;
                    int x = ((current | 0x48) << 1) - (current ^ 0x48);
                    stateB = (~x + (x << 1)) % 128;
                    return androidId;
                }
                // A throwing getString is rethrown after the span closes; a close error is added
                // as suppressed.
                try {
                    throw failure;
                } finally {
                    closed: {
                        try {
                            span.close();
                        } catch (Throwable closeError) {
                            failure.addSuppressed(closeError);
                            break closed;
                        }
                        // stateB becomes stateA + 97 after a clean close.
                        int current = stateA;
                        int low = current & 0x61;
                        int rest = (current | 0x61) & ~low;
                        int carry = low << 1;
                        stateB = (((rest | carry) << 1) - (rest ^ carry)) % 128;
                    }
                }
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }, () -> {
            int state = stateB;
            // stateA becomes stateB + 7, from twice (stateB | 7) minus (stateB ^ 7).
            stateA = (((state ^ 7 | state & 7) << 1) - ~-(state & ~7 | ~state & 7) - 1) % 128;
            // Wraps the account supplier in an ACCOUNTS span and casts its value to String.
            DurationTracker.Span span = tracer.open(Metric.ACCOUNTS);
            String names;
            try {
                names = (String) accounts.get();
            } catch (Throwable e) {
                // A throwing account supplier is rethrown after the span closes, with any close
                // error suppressed on it.
                try {
                    throw e;
                } finally {
                    closed: {
                        try {
                            span.close();
                        } catch (Throwable closeError) {
                            e.addSuppressed(closeError);
                            break closed;
                        }
                        // stateB becomes stateA + 93, as -2 - ~v equals v - 1.
                        stateB = (-2 - ~(stateA + 94)) % 128;
                    }
                }
            }
            span.close();
            // stateB becomes stateA + 3, where x is twice (stateA | 3) and y is -(stateA ^ 3).
            int current = stateA;
            int x = (current | 3) << 1;
            int y = -(current & ~3 | ~current & 3);
            int next = ((x | y) << 1) - (y ^ x);
            stateB = next % 128;
            if (next % 2 != 0) {
                ((DeviceInfoLoader) null).superHashCode();
                throw null;
            }
            return names;
        }, () -> {
            // Times the installed-package supplier under INSTALLED_PACKAGES and casts its value to
            // String.
            try {
                // stateB becomes stateA + 93, the sum of twice (stateA | 93) and -(stateA ^ 93).
                // An even sum runs the branch below; with stateA at 5 the sum is 98, which is
                // even.
                int state = stateA;
                int x = state & 0x5d;
                int y = (state ^ 0x5d | x) << 1;
                int z = -((state | 0x5d) & ~x);
                int next = ((y | z) << 1) - (z ^ y);
                stateB = next % 128;
                DurationTracker.Span span;
                Throwable failure;
                failed: {
                    if (next % 2 == 0) {
                        span = tracer.open(Metric.INSTALLED_PACKAGES);
                        String packages;
                        try {
                            // A throwable from the package supplier is kept for the rethrow after
                            // the span closes.
                            packages = (String) installedPackages.get();
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                        span.close();
                        // stateA becomes stateB + 5 after the span closes.
                        int after = stateB + 5;
                        stateA = after % 128;
                        if (after % 2 == 0) {
                            throw null;
                        }
                        return packages;
                    }
                    span = tracer.open(Metric.INSTALLED_PACKAGES);
                    try {
                        installedPackages.get();
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    span.close();
                    throw null;
                }
                try {
                    // Rethrows the kept throwable after closing the span; a close error is added
                    // as suppressed.
                    throw failure;
                } finally {
                    closed: {
                        try {
                            span.close();
                        } catch (Throwable closeError) {
                            failure.addSuppressed(closeError);
                            break closed;
                        }
                        // stateA becomes stateB + 65 after a clean close.
                        int current = stateB;
                        int low = current & 0x41;
                        int high = (current ^ 0x41 | low) << 1;
                        int negated = -((current | 0x41) & ~low);
                        stateA = (((high | negated) << 1) - (negated ^ high)) % 128;
                    }
                }
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }, () -> {
            // Picks the serial source from the permission and the SDK level, all under one SERIAL
            // span.
            try {
                int state = stateA;
                int x = state & 0x49;
                // stateB becomes stateA + 73, the sum of stateA & 73 and stateA | 73.
                stateB = (x + (state ^ 0x49 | x)) % 128;
                DurationTracker.Span span = tracer.open(Metric.SERIAL);
                Throwable failure;
                failed: {
                    String serial;
                    fallback: {
                        try {
                            // access is 7 only when READ_PHONE_STATE is granted; 39 sends control
                            // to the Build.SERIAL fallback.
                            int access = context.checkCallingOrSelfPermission("android.permission.READ_PHONE_STATE")
                                    != -1 ? 7 : 39;
                            // serial starts empty, so a fallback that finds Build.SERIAL null
                            // returns an empty string.
                            serial = "";
                            if (access != 7) {
                                break fallback;
                            }
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                        int current = stateB;
                        int low = current & 0x33;
                        // stateA becomes stateB + 51 once the permission is known to be granted.
                        stateA = (((current ^ 0x33 | low) << 1) - ((current | 0x33) & ~low)) % 128;
                        try {
                            // Build.getSerial exists only from API 26, so older releases take the
                            // Build.SERIAL fallback even with the permission.
                            if (Build.VERSION.SDK_INT < 26) {
                                break fallback;
                            }
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                        int mixed = stateA;
                        // stateB becomes stateA + 21: ~-(-v) is ~v, so the expression adds stateA
                        // & 21 and stateA | 21. An even sum runs the else branch below.
                        int next = (mixed & 0x15) - ~-(-(mixed | 0x15)) - 1;
                        stateB = next % 128;
                        denied: {
                            String deviceSerial;
                            found: {
                                missing: {
                                    if (next % 2 != 0) {
                                        try {
                                            try {
                                                deviceSerial = Build.getSerial();
                                                int trap = 77 / 0;
                                                if (deviceSerial == null) {
                                                    break missing;
                                                }
                                            } catch (SecurityException e) {
                                                break denied;
                                            }
                                        } catch (Throwable e) {
                                            failure = e;
                                            break failed;
                                        }
                                    } else {
                                        // Build.getSerial can still refuse with SecurityException,
                                        // which jumps to the denied block; that block closes the
                                        // span and returns an empty string.
                                        try {
                                            try {
                                                deviceSerial = Build.getSerial();
                                                if (deviceSerial == null) {
                                                    break missing;
                                                }
                                            } catch (SecurityException e) {
                                                break denied;
                                            }
                                        } catch (Throwable e) {
                                            failure = e;
                                            break failed;
                                        }
                                    }
                                    // stateA becomes stateB + 37 when a serial was returned.
                                    int after = stateB;
                                    stateA = (((after | 0x25) << 1) - (after ^ 0x25)) % 128;
                                    break found;
                                }
                                // A null serial becomes an empty string, and stateB becomes stateA
                                // + 95.
                                int after = stateA;
                                int y = after & 0x5f;
                                int z = after ^ 0x5f | y;
                                stateB = ((y & z) + (z | y)) % 128;
                                deviceSerial = "";
                            }
                            // The span closes before the getSerial value or its empty replacement
                            // is returned, and stateA becomes stateB + 95.
                            span.close();
                            int after = stateB;
                            stateA = (((after | 0x5f) << 1) - (after ^ 0x5f)) % 128;
                            return deviceSerial;
                        }
                        // Reached only through SecurityException: the span closes and an empty
                        // string is returned without trying Build.SERIAL.
                        span.close();
                        return "";
                    }
                    assigned: {
                        unset: {
                            String buildSerial;
                            try {
                                // Fallback for a missing permission or an SDK level below 26:
                                // reads the Build.SERIAL field and leaves serial empty when it is
                                // null.
                                buildSerial = Build.SERIAL;
                                if (buildSerial == null) {
                                    break unset;
                                }
                            } catch (Throwable e) {
                                failure = e;
                                break failed;
                            }
                            // stateB becomes stateA + 45, since ~sum + (sum << 1) is sum - 1 with
                            // sum = stateA + 46.
                            int sum = stateA + 46;
                            int next = ~sum + (sum << 1);
                            stateB = next % 128;
                            if (next % 2 != 0) {
                                try {
                                    int trap = 44 / 0;
                                } catch (Throwable e) {
                                    failure = e;
                                    break failed;
                                }
                            }
                            serial = buildSerial;
                            break assigned;
                        }
                        int current = stateB;
                        // stateA becomes stateB + 23 when Build.SERIAL was null.
                        stateA = ((current ^ 0x17) + ((current & 0x17) << 1)) % 128;
                    }
                    span.close();
                    // stateA becomes stateB + 121 after the span closes, as twice (stateB | 121)
                    // plus -(stateB ^ 121).
                    int current = stateB;
                    int high = (current ^ 0x79 | current & 0x79) << 1;
                    int negated = -(current & ~0x79 | ~current & 0x79);
                    int next = ((high | negated) << 1) - (negated ^ high);
                    stateA = next % 128;
                    if (next % 2 == 0) {
                        int trap = 30 / 0;
                    }
                    return serial;
                }
                try {
                    // Rethrows the kept throwable after closing the span; a close error is added
                    // as suppressed.
                    throw failure;
                } finally {
                    closed: {
                        try {
                            span.close();
                        } catch (Throwable closeError) {
                            failure.addSuppressed(closeError);
                            break closed;
                        }
                        int current = stateA;
                        // stateB becomes stateA + 89 after a clean close: the inner sum is stateA
                        // + 90, and -2 - ~v is v - 1.
                        stateB = (-2 - ~((current & 0x5a) + (current | 0x5a))) % 128;
                    }
                }
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }, () -> {
            // Reads the loaded class count under the LOADED_CLASS_COUNT span.
            try {
                // stateA becomes stateB + 69, and an odd sum runs the branch below; with stateB at
                // 66 the sum is 135, which is odd.
                int state = stateB;
                int x = state & 0x45;
                int y = (state ^ 0x45 | x) << 1;
                int z = -((state | 0x45) & ~x);
                int next = (y & z) + (z | y);
                stateA = next % 128;
                DurationTracker.Span span;
                Throwable failure;
                failed: {
                    if (next % 2 != 0) {
                        span = tracer.open(Metric.LOADED_CLASS_COUNT);
                        int loadedClassCount;
                        try {
                            // A RuntimeException from Debug.getLoadedClassCount closes the span
                            // and yields -1; any other throwable is rethrown below.
                            loadedClassCount = Debug.getLoadedClassCount();
                        } catch (RuntimeException e) {
                            span.close();
                            return -1;
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                        span.close();
                        return loadedClassCount;
                    }
                    span = tracer.open(Metric.LOADED_CLASS_COUNT);
                    try {
                        Debug.getLoadedClassCount();
                    } catch (RuntimeException e) {
                        span.close();
                        return -1;
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    span.close();
                    throw null;
                }
                try {
                    // Rethrows a non-runtime throwable after closing the span, with any close
                    // error suppressed on it.
                    throw failure;
                } finally {
                    closed: {
                        try {
                            span.close();
                        } catch (Throwable closeError) {
                            failure.addSuppressed(closeError);
                            break closed;
                        }
                        int current = stateA;
                        // stateB becomes stateA + 107 after a clean close.
                        stateB = (((current | 0x6b) << 1) - (current ^ 0x6b)) % 128;
                    }
                }
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }, () -> {
            // Takes a stack-trace snapshot under the STACK_TRACE span and returns its frames as
            // given.
            try {
                int state = stateA;
                // stateB becomes stateA + 13: since ~v is -v - 1, (stateA ^ 13) - ~v - 1 adds
                // twice (stateA & 13). An even sum runs the second branch below; with stateA at 3
                // the sum is 16.
                int next = (state ^ 0xd) - ~((state & 0xd) << 1) - 1;
                stateB = next % 128;
                DurationTracker.Span span;
                Throwable failure;
                failed: {
                    StackTraceElementHolder[] frames;
                    if (next % 2 != 0) {
                        span = tracer.open(Metric.STACK_TRACE);
                        try {
                            frames = (StackTraceElementHolder[]) stackTraces.get();
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                        span.close();
                        int trap = 40 / 0;
                        return frames;
                    }
                    span = tracer.open(Metric.STACK_TRACE);
                    try {
                        // The snapshot supplier's value is cast to StackTraceElementHolder[]; a
                        // throwable from it is kept for the rethrow.
                        frames = (StackTraceElementHolder[]) stackTraces.get();
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    // The span closes before the frames are returned, so its timing excludes the
                    // caller's use of them.
                    span.close();
                    return frames;
                }
                try {
                    // Rethrows the kept throwable after the span closes; a close error is recorded
                    // as suppressed.
                    throw failure;
                } finally {
                    closed: {
                        try {
                            span.close();
                        } catch (Throwable closeError) {
                            failure.addSuppressed(closeError);
                            break closed;
                        }
                        // stateB becomes stateA + 81 after a clean close.
                        stateB = (stateA + 81) % 128;
                    }
                }
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }, tracer);
        // A last counter update after construction: stateB becomes stateA + 73, adding stateA & 73
        // and stateA | 73.
        int state = stateA;
        int x = state & 0x49;
        int y = -(-(state ^ 0x49 | x));
        int next = (x & y) + (y | x);
        stateB = next % 128;
        if (next % 2 != 0) {
            int trap = 17 / 0;
        }
        // The loader is returned as a Function from CollectionRequest to Pair; its apply does the
        // collection on each call.
        return loader;
    }

    /**
     * Throws the given throwable unchanged. The unchecked cast to T is erased, so the compiler
     * requires no throws declaration for checked types. The RuntimeException return type lets
     * callers write throw sneakyThrow(e) to satisfy flow analysis, though the method never
     * returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Returns the Object implementation of hashCode for this instance.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
