package com.welrorel.protection.android;

import com.welrorel.protection.encoding.ByteEncoding;
import com.welrorel.protection.functional.Supplier;
import com.welrorel.protection.digest.HashAlgorithm;

import java.io.IOException;
import java.io.InputStream;

/**
 * A {@link Supplier} implementation that hashes
 * the output of {@code pm list packages} on the device/emulator.
 */
public final class PackageTokenSupplier implements Supplier {
    // State for the opaque counter arithmetic.
    private static int seed, phase = 1;

    /**
     * Factory method to construct this object.
     *
     * @return A token supplier.
     */
    static PackageTokenSupplier create() {
        PackageTokenSupplier supplier = new PackageTokenSupplier();
        int i = seed;
        int i1 = i & 0x67;
        phase = (((i ^ 0x67 | i1) << 1) - ((i | 0x67) & ~i1)) % 128;
        return supplier;
    }

    private PackageTokenSupplier() {

    }

    @Override
    public final Object get() {
        int i = seed;
        int i1 = i ^ 0x6f;
        int i2 = (i & 0x6f | i1) << 1;
        int i3 = -i1;
        phase = ((i2 ^ i3) + ((i2 & i3) << 1)) % 128;
        String token = hashInstalledPackages();
        phase = (seed + 7) % 128;
        return token;
    }

    /**
     * Runs {@code pm list packages} and returns the encoded MD5 of its output,
     * or an empty string if the command fails or is interrupted.
     */
    private static String hashInstalledPackages() {
        int i = phase;
        // Equals phase + 0x47, so seed stays in 0..127 while phase is non-negative. For example,
        // phase 1 gives 72. None of this counter state affects the hash returned.
        int i1 = (i ^ 0x47) + ((i & 0x47) << 1);
        seed = i1 % 128;
        int i2 = i1 % 2;
        try {
            // Starts the shell command. If it cannot be started, the IOException ends in the
            // empty-string return at the bottom.
            Process exec = Runtime.getRuntime().exec("pm list packages");
            InputStream inputStream = exec.getInputStream();
            String hash;
            try {
                // The output is digested before the process is awaited, so the command never
                // blocks on a full pipe. An interrupt here also yields the empty string.
                hash = ByteEncoding.encode(HashAlgorithm.MD5.digest(inputStream));
                exec.waitFor();
            } catch (Throwable e) {
                if (inputStream != null) {
                    int i3 = phase;
                    seed = ((i3 ^ 1) + ((i3 & 1) << 1)) % 128;
                    try {
                        inputStream.close();
                        int i4 = seed;
                        int i5 = i4 | 0x4d;
                        int i6 = i5 << 1;
                        int i7 = -(~(i4 & 0x4d) & i5);
                        phase = ((i6 ^ i7) + ((i7 & i6) << 1)) % 128;
                    } catch (Throwable closeError) {
                        e.addSuppressed(closeError);
                    }
                }
                throw e;
            }
            if (i2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            if (inputStream != null) {
                inputStream.close();
                int i3 = seed;
                phase = ((i3 & 0x61) + (i3 | 0x61)) % 128;
            }
            int i3 = phase;
            int i4 = (i3 ^ 0x5d) + ((i3 & 0x5d) << 1);
            seed = i4 % 128;
            if (i4 % 2 != 0) {
                int length = 38 / 0;
            }
            return hash;
        } catch (InterruptedException | IOException e) {
            return "";
        }
    }
}
