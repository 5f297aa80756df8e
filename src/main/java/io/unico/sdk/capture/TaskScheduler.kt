package io.unico.sdk.capture

/** The capture core's task scheduler, registered once by the loader's first module. */
class TaskScheduler
