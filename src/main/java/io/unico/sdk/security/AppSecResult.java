/*
 * A singleton whose register call gives SecurityCallback the class key of
 * HavenInfo$HavenAppOrigin, paired with SecurityResultSupplier as the supplier of that value.
 */
package io.unico.sdk.security;

import kotlin.jvm.functions.Function0;

import common.ClassKeys;

public final class AppSecResult implements DeviceInfoCallback {
    public static final AppSecResult INSTANCE = new AppSecResult();

    private AppSecResult() {
    }

    @Override
    public void register() {
        SecurityCallback.INSTANCE.getSecurityResult(ClassKeys.keyOf(HavenInfo$HavenAppOrigin.class), (Function0) SecurityResultSupplier.INSTANCE);
    }
}
