/*
 * Maps each OriginType value to an openFileOutput constant, and Java callers reach it through the
 * DocumentXActivity class.
 */
@file:JvmName("DocumentXActivity")

package io.unico.sdk.capture

import com.privora.acessobio_android.onboarding.types.OriginType

/**
 * The explicitly imported OriginType is used here, not the bitmap-rotating class of the same name
 * in this package.
 */
fun fromOriginType(origin: OriginType) = when(origin) {
    OriginType.ANDROID -> openFileOutput.onErrorAcessoBio
    OriginType.FLUTTER -> openFileOutput.onSystemClosedCameraTimeoutSession
    OriginType.REACT_NATIVE -> openFileOutput.onSystemChangedTypeCameraTimeoutFaceInference
}
