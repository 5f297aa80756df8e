// Stand-in for the FaceTec SDK, which no registry serves (a face-scan engine): the members the
// capture SDK calls. The processor tells the waiting session to end (cancel) or to go on with the
// server's scan-result blob; the session keeps what it was told.
package com.facetec.sdk;

public class FaceTecFaceScanResultCallback {
    private boolean cancelled;
    private String scanResultBlob;

    public void cancel() {
        cancelled = true;
    }

    public boolean proceedToNextStep(String scanResultBlob) {
        this.scanResultBlob = scanResultBlob;
        return scanResultBlob != null;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public String getScanResultBlob() {
        return scanResultBlob;
    }
}
