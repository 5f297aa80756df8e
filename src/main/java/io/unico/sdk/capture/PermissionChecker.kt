package io.unico.sdk.capture

/** The capture core's permission checker, registered once by the loader's first module. */
class PermissionChecker
