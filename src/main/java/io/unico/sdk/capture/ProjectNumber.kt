package io.unico.sdk.capture

/** How the capture screen was closed, as [AcessoBio] reports it to the session's listener. */
enum class ProjectNumber { PRIMARY_CLOSE, SECONDARY_CLOSE }
