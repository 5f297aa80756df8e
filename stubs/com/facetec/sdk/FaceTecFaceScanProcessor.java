// Stand-in for the FaceTec SDK, which no registry serves (a face-scan engine): the members the
// capture SDK calls. The SDK hands each finished session's result to this processor.
package com.facetec.sdk;

public interface FaceTecFaceScanProcessor {
    void processSessionWhileFaceTecSDKWaits(FaceTecSessionResult sessionResult,
            FaceTecFaceScanResultCallback faceScanResultCallback);
}
