// Stand-in for the FaceTec SDK, which no registry serves (a face-scan engine): the members the
// capture SDK calls. It keeps what is set on it, so callers and tests can read it back.
// The face-scan engine is not rebuilt: production-mode initialisation is the engine's licence check,
// which no key passes here (it always answers unsuccessful), and no session runs.
package com.facetec.sdk;

import android.content.Context;
import java.util.Map;

public final class FaceTecSDK {
    public interface InitializeCallback {
        void onCompletion(boolean successful);
    }

    static FaceTecCustomization customization;
    static FaceTecCustomization lowLightCustomization;
    static FaceTecCustomization dynamicDimmingCustomization;
    static FaceTecAuditTrailType auditTrailType = FaceTecAuditTrailType.FULL_RESOLUTION;
    static FaceTecAuditTrailImagesToReturn maxAuditTrailImages = FaceTecAuditTrailImagesToReturn.ONE;
    static Map<Integer, String> dynamicStrings;

    private FaceTecSDK() {
    }

    public static String createFaceTecAPIUserAgentString(String sessionId) {
        return "facetec|sdk|android|" + sessionId;
    }

    public static void setCustomization(FaceTecCustomization value) {
        customization = value;
    }

    public static void setLowLightCustomization(FaceTecCustomization value) {
        lowLightCustomization = value;
    }

    public static void setDynamicDimmingCustomization(FaceTecCustomization value) {
        dynamicDimmingCustomization = value;
    }

    public static FaceTecCustomization getCustomization() {
        return customization;
    }

    public static FaceTecCustomization getLowLightCustomization() {
        return lowLightCustomization;
    }

    public static FaceTecCustomization getDynamicDimmingCustomization() {
        return dynamicDimmingCustomization;
    }

    public static void setAuditTrailType(FaceTecAuditTrailType type) {
        auditTrailType = type;
    }

    public static void setMaxAuditTrailImages(FaceTecAuditTrailImagesToReturn images) {
        maxAuditTrailImages = images;
    }

    public static void setDynamicStrings(Map<Integer, String> strings) {
        dynamicStrings = strings;
    }

    public static void initializeInProductionMode(Context context, String productionKey,
            String deviceKeyIdentifier, String publicKey, InitializeCallback callback) {
        callback.onCompletion(false);
    }
}
