package com.welrorel.protection.digest;

import com.welrorel.protection.functional.Optional;
import com.welrorel.protection.model.CertificateHash;
import com.welrorel.protection.trace.StackTraceElementHolder;
import com.welrorel.protection.util.CertificateResult;

import java.util.Locale;

/**
 * The application half of the collected data, as RequestPayloadMapper writes it. The eight flags are, by bit:
 * all files (1), app check (2), debuggable (4), debugger connected (8), debug key (16), certificate (32),
 * APK (64) and any check failed (128).
 */
public final class ApplicationData {
    public final boolean flag1;
    public final boolean flag2;
    public final boolean flag4;
    public final boolean flag8;
    public final boolean flag16;
    public final boolean flag32;
    public final boolean flag64;
    public final boolean flag128;
    public final Optional<Iterable<CertificateHash>> labeledValues;
    public final Optional<String> prefix;
    public final int sequence;
    public final Optional<String> origin;
    public final StackTraceElementHolder[] records;
    public final Optional<Integer> measurement;
    public final Optional<String> region;
    public final Optional<Long> context;
    public final Optional<Long> details;
    public final Optional<String> extra;
    public final Locale suffix;
    public final Optional<CertificateResult> transportInfo;

    public ApplicationData(boolean allFiles, boolean app, boolean debuggable, boolean debuggerConnected,
            boolean debugKey, boolean certificate, boolean apk, boolean anyFailure,
            Optional<Iterable<CertificateHash>> signatureHashes, Optional<String> installerHash, int loadedClassCount,
            Optional<String> permissionsHash, StackTraceElementHolder[] stackTrace, Optional<Integer> versionCode,
            Optional<String> versionName, Optional<Long> firstInstallTime, Optional<Long> lastUpdateTime,
            Optional<String> apkSignature, Locale locale, Optional<CertificateResult> transportInfo) {
        this.flag1 = allFiles;
        this.flag2 = app;
        this.flag4 = debuggable;
        this.flag8 = debuggerConnected;
        this.flag16 = debugKey;
        this.flag32 = certificate;
        this.flag64 = apk;
        this.flag128 = anyFailure;
        this.labeledValues = signatureHashes;
        this.prefix = installerHash;
        this.sequence = loadedClassCount;
        this.origin = permissionsHash;
        this.records = stackTrace;
        this.measurement = versionCode;
        this.region = versionName;
        this.context = firstInstallTime;
        this.details = lastUpdateTime;
        this.extra = apkSignature;
        this.suffix = locale;
        this.transportInfo = transportInfo;
    }
}
