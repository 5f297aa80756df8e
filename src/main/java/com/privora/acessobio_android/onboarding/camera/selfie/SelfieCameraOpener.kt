package com.privora.acessobio_android.onboarding.camera.selfie

/** The selfie camera opens through the same core call as the generic camera. */
typealias SelfieCameraOpener = com.privora.acessobio_android.onboarding.camera.CameraOpener
