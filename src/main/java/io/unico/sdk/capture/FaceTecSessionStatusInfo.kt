package io.unico.sdk.capture

import com.facetec.sdk.FaceTecSessionStatus

/** How a FaceTec session ended. */
data class FaceTecSessionStatusInfo(val status: FaceTecSessionStatus)
