package io.unico.sdk.capture

enum class ComponentType { METADATA, ACTIVITY, PROVIDER }
