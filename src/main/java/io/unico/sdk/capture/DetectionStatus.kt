package io.unico.sdk.capture

enum class DetectionStatus { FOUND, NOT_FOUND }
