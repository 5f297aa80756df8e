package io.unico.sdk.capture

/** What a session host gives back for a processed shortcut ([SessionHost.processShortcut]). */
interface ProcessingResult
