package com.dalsalio.TrustDefender.collectors;

import android.location.Location;

import java.util.List;

import javax.annotation.Nullable;

import o.setIsOfferPersonalized;

/**
 * Options for one profiling run. Each setter returns this, so calls can be chained.
 */
public class TMXProfilingOptions {
    private String sessionID;
    private List<String> customAttributes;
    @Nullable private ScreenStateReceiver.GenericLocation location;

    /**
     * Set the session id to use - default is null
     * @param sessionID session ID to use
     * @return this object
     */
    @setIsOfferPersonalized
    public TMXProfilingOptions setSessionID(String sessionID) {
        this.sessionID = sessionID;
        return this;
    }


    /**
     * Set a location
     * @param location location to use
     * @return this object
     */
    @setIsOfferPersonalized
    public TMXProfilingOptions setLocation(Location location) {
        // The location is stored only when settings allow it. Otherwise the call does nothing and
        // any earlier location stays.
        if (AgentConstants.settings.isLocationAllowed()) {
            this.location = DeviceInfoCollector.toGenericLocation(location, true);
        }
        return this;
    }

    /**
     * Set custom attributes to collect. Default is null.
     * @param customAttributes List of attributes to collect and submit
     * @return this object
     */
    @setIsOfferPersonalized
    public TMXProfilingOptions setCustomAttributes(List<String> customAttributes) {
        this.customAttributes = customAttributes;
        return this;
    }

    public String getSessionID() {
        return sessionID;
    }

    public List<String> getCustomAttributes() {
        return customAttributes;
    }

    /**
     * Null when no location was set or location was not allowed.
     */
    public ScreenStateReceiver.GenericLocation getLocation() {
        return location;
    }
}
