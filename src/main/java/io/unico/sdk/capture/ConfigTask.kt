package io.unico.sdk.capture

/** A configuration task: by token, full project data or custom values. */
interface ConfigTask
