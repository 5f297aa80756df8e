package io.unico.sdk.capture

/** The FaceTec part of a CaptureUiConfig, read from JSON by Gson (`facetecData`). */
class FacetecData
