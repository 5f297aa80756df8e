package io.unico.sdk.capture

/** A configuration task with the full project data. */
class FullConfigTask : ConfigTask
