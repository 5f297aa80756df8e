/*
 * Bundles three integrity checks. The constructor wraps an environment check, a signature check
 * and a package check as suppliers of Result<Boolean, Exception>. get() submits one executor task
 * per check, and each task passes its result into its own ValueHolder before all three holders go
 * into a Handlers object. Constructing the factory runs no check, and every get() call schedules
 * all three afresh. Each check lambda returns false when its check method returns 257292287. The
 * static seed and phase counters are shared by the factory, every check lambda and every task,
 * including those running on executor threads.
 */
package com.welrorel.protection.android;

import android.content.Context;

import com.welrorel.protection.android.sync.ValueHolder;
import com.welrorel.protection.data.Handlers;
import com.welrorel.protection.functional.ProtectionResult;
import com.welrorel.protection.functional.Result;
import com.welrorel.protection.functional.Supplier;
import com.tamper.detect.core.checks.PackageCheck;

import java.util.concurrent.Executor;

/**
 * A {@link Supplier} implementation that runs the integrity checks on the executor
 * and bundles their results.
 */

public final class ProtectionConfigFactory implements Supplier {
    // State for the opaque counter arithmetic.
    private static int phase;
    private static int seed = 1;
    /**
     * Each check is held as a lifted supplier; liftSupplier receives Exception.class alongside the
     * lambda and yields the Result-typed supplier stored here.
     */
    private final Supplier<Result<Boolean, Exception>> signatureCheck;
    private final Supplier<Result<Boolean, Exception>> packageCheck;
    private final Supplier<Result<Boolean, Exception>> contextCheck;
    /**
     * Decides where and when the checks run; with an executor that runs each task on the calling
     * thread, all three results are accepted before get() builds Handlers.
     */
    private final Executor executor;

    /**
     * The context is captured by the signature and package lambdas rather than kept in a field, so
     * it stays reachable as long as this factory is.
     */
    public ProtectionConfigFactory(final Context context, Executor executor) {
        this.contextCheck = ProtectionResult.liftSupplier(() -> {
            int i = seed;
            int i1 = i & 7;
            phase = (i1 - ~-(-(i ^ 7 | i1)) - 1) % 128;
            boolean z;
            // The environment check takes no context; any result other than 257292287 sends this
            // lambda down the branch that sets true.
            if (com.tamper.detect.core.checks.EnvironmentCheck.check() != 257292287) {
                int i2 = phase;
                seed = (i2 + 97) % 128;
                int i3 = i2 & 0x3d;
                int i4 = (i2 | 0x3d) & ~i3;
                int i5 = -(-(i3 << 1));
                seed = ((i4 ^ i5) + ((i4 & i5) << 1)) % 128;
                z = true;
            } else {
                phase = (seed + 107) % 128;
                z = false;
            }
            int i2 = phase;
            int i3 = (i2 ^ 4) + ((i2 & 4) << 1) - 1;
            seed = i3 % 128;
            if (i3 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return z;
        }, Exception.class);

        this.signatureCheck = ProtectionResult.liftSupplier(() -> {
            int i = phase;
            boolean z = true;
            int i1 = (i ^ 0x51 | i & 0x51) << 1;
            int i2 = -(i & ~0x51 | ~i & 0x51);
            int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
            seed = i3 % 128;
            if (i3 % 2 == 0) {
                com.tamper.detect.core.checks.SignatureCheck.check(context);
                ((Object) null).hashCode();
                throw null;
            }
            // A result equal to 257292287 leads to the else branch, which forces false.
            if (com.tamper.detect.core.checks.SignatureCheck.check(context) != 257292287) {
                int i4 = seed;
                int i5 = i4 ^ 0x37;
                int i6 = -(-((i4 & 0x37) << 1));
                int i7 = ((i5 | i6) << 1) - (i6 ^ i5);
                phase = i7 % 128;
                if (i7 % 2 != 0) {
                    z = false;
                }
            } else {
                int i4 = seed;
                phase = ((i4 & ~0xf | ~i4 & 0xf) - ~-(-((i4 & 0xf) << 1)) - 1) % 128;
                z = false;
            }
            int i4 = phase;
            int i5 = i4 & 0x35;
            int i6 = i4 ^ 0x35 | i5;
            int i7 = (i5 & i6) + (i6 | i5);
            seed = i7 % 128;
            if (i7 % 2 == 0) {
                throw null;
            }
            return z;
        }, Exception.class);

        this.packageCheck = ProtectionResult.liftSupplier(() -> {
            int i = phase;
            int i1 = i & 3;
            int i2 = -(-(i ^ 3 | i1));
            seed = ((i1 & i2) + (i2 | i1)) % 128;
            boolean z = false;
            // A package check result other than 257292287 gives true; an equal result leaves z at
            // its initial false.
            if (PackageCheck.check(context) != 257292287) {
                int i4 = phase;
                seed = ((i4 ^ 0xb) + ((i4 & 0xb) << 1)) % 128;
                z = true;
            } else {
                int i3 = seed;
                int i5 = (i3 ^ 0x4f | i3 & 0x4f) << 1;
                int i6 = -(i3 & ~0x4f | ~i3 & 0x4f);
                phase = ((i5 ^ i6) + ((i6 & i5) << 1)) % 128;
            }
            int i5 = phase;
            int i6 = i5 & 7;
            seed = (i6 + (i5 ^ 7 | i6)) % 128;
            return z;
        }, Exception.class);

        this.executor = executor;
    }

    /**
     * Each call creates fresh holders, so results from earlier calls are never mixed into the
     * returned bundle.
     */
    @Override
    public final Object get() {
        // Each check runs as its own executor task and reports into a ValueHolder. get() does
        // not wait for them, so the bundle may hold results still pending.
        final ValueHolder configProtection = new ValueHolder<>();
        // The signature result goes into configProtection, the first holder given to Handlers.
        executor.execute(() -> {
            int i = phase;
            seed = (((i | 0x27) << 1) - ~-(i ^ 0x27) - 1) % 128;
            configProtection.accept(signatureCheck.get());
            int i2 = seed;
            int i3 = ((i2 | 0xe) << 1) - (i2 ^ 0xe) - 1;
            phase = i3 % 128;
            if (i3 % 2 != 0) {
                int length = 42 / 0;
            }
        });
        ValueHolder osInfoProtection = new ValueHolder<>();
        // The package result goes into osInfoProtection.
        executor.execute(() -> {
            int i = phase;
            int i2 = i & 0xb;
            int i3 = i ^ 0xb | i2;
            int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
            seed = i4 % 128;
            int i5 = i4 % 2;
            osInfoProtection.accept(packageCheck.get());
            if (i5 == 0) {
                throw null;
            }
            seed = (phase + 11) % 128;
        });
        ValueHolder appInfoProtection = new ValueHolder<>();
        // The environment result from contextCheck goes into appInfoProtection, the last holder
        // given to Handlers.
        executor.execute(() -> {
            seed = (phase + 119) % 128;
            appInfoProtection.accept(contextCheck.get());
            int i2 = phase;
            int i3 = i2 & 0x2b;
            int i4 = (i2 | 0x2b) & ~i3;
            int i5 = -(-(i3 << 1));
            int i6 = (i4 ^ i5) + ((i4 & i5) << 1);
            seed = i6 % 128;
            if (i6 % 2 == 0) {
                int length = 55 / 0;
            }
        });
        // Order matters to Handlers. The signature result comes first, then the package
        // result, then the environment result, despite the variable names.
        Handlers results = new Handlers(configProtection, osInfoProtection, appInfoProtection);
        int i = seed;
        int i1 = ((i ^ 0x39 | i & 0x39) << 1) - ~-(i & ~0x39 | ~i & 0x39) - 1;
        phase = i1 % 128;
        if (i1 % 2 != 0) {
            int length = 49 / 0;
        }
        return results;
    }
}
