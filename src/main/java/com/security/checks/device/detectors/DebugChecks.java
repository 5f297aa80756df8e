package com.security.checks.device.detectors;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Debug;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

/**
 * Debug detectors: 957534961 when nothing was found, 957534960 when it was.
 */
public final class DebugChecks {
    static final int NOTHING_FOUND = 957534961;
    static final int FOUND = 957534960;

    private DebugChecks() {
    }

    /** The application is built debuggable. */
    public static int debuggable(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0 ? FOUND : NOTHING_FOUND;
    }

    /** A debugger is attached or awaited. */
    public static int debuggerConnected() {
        return Debug.isDebuggerConnected() || Debug.waitingForDebugger() ? FOUND : NOTHING_FOUND;
    }

    /** A signing certificate is the SDK's debug certificate. */
    public static int signedWithDebugKey(Context context) throws PackageManager.NameNotFoundException, CertificateException {
        Signature[] signatures = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
        CertificateFactory factory = CertificateFactory.getInstance("X.509");
        for (Signature signature : signatures == null ? new Signature[0] : signatures) {
            X509Certificate certificate = (X509Certificate) factory.generateCertificate(
                    new ByteArrayInputStream(signature.toByteArray()));
            if (certificate.getSubjectX500Principal().getName().contains("CN=Android Debug")) {
                return FOUND;
            }
        }
        return NOTHING_FOUND;
    }
}
