/*
 * A stateless Function0 singleton whose invoke builds a new HavenAppOriginMap over an empty
 * LinkedHashMap and returns it as HavenInfo$HavenAppOrigin.
 */
package io.unico.sdk.security;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

import common.KotlinLambda;

final class SecurityResultSupplier extends KotlinLambda implements Function0<Object> {
    public static final SecurityResultSupplier INSTANCE = new SecurityResultSupplier();

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return create();
    }

    private static HavenInfo$HavenAppOrigin create() {
        // A fresh empty map on each call, so no two results share entries.
        return (HavenInfo$HavenAppOrigin) new HavenAppOriginMap((Map) new LinkedHashMap<>());
    }

    SecurityResultSupplier() {
        super(0);
    }
}
