/*
 * Runs a small state machine over a location session built by PlayServicesReflector. start creates
 * the session with reflective proxy handlers, and the connection callback moves the state from
 * IDLE to CONFIGURED. updateRequest then either requests updates, when highAccuracy is false and a
 * location permission is held, or removes them. Result callbacks reach ResultCallback proxies,
 * which advance the shared atomic state and re-run updateRequest. Location fixes go through
 * LocationListenerHandler to the LocationReceiver. Every transition uses compareAndSet, so a
 * callback that arrives in an unexpected state is ignored.
 */
package com.dalsalio.TrustDefender.collectors;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.HandlerThread;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nullable;

import annotations.NonNullArg;

/**
 * Sets up location updates. This class has protection against executing methods without
 * permission so the call order is not strictly enforced.
 */
public class LocationMonitor implements PlayServicesReflector.ConnectionListener {

    private static final String TAG = Logger.tagFor(LocationMonitor.class);
    /**
     * Set by stop and onConnectionFailed; no compareAndSet here starts from ERROR, so only a new
     * start call leaves it.
     */
    private static final int STATE_ERROR = -1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_CONFIGURED = 1;
    private static final int STATE_REQUESTING = 2;
    private static final int STATE_ACTIVE = 3;
    private static final int STATE_STOPPING = 4;

    private Context context;
    private ClientListener listener;
    private HandlerThread handlerThread = null;
    private volatile boolean highAccuracy = false;
    private LocationReceiver locationListener;
    private volatile PlayServicesReflector.LocationUpdater locationUpdater;
    /**
     * Read and changed both by callers such as setHighAccuracy and by callbacks on the handler
     * thread; normal path is IDLE, CONFIGURED, REQUESTING, ACTIVE, STOPPING, then back to
     * CONFIGURED.
     */
    private final AtomicInteger state = new AtomicInteger(STATE_IDLE);

    /**
     * Starts or connects to the GPS
     */
    public boolean start(Context context,
                         long resolutionMs,
                         long deviation,
                         int priority,
                         final LocationReceiver locationListener,
                         final ClientListener listener,
                         final HandlerThread handlerThread) {
        if (context == null) {
            Logger.logWarning(TAG, "Null context");
            return false;
        }
        this.listener = listener;
        this.locationListener = locationListener;
        this.handlerThread = handlerThread;
        this.context = context;
        // Resetting to IDLE lets the compareAndSet in onServiceConnected succeed for the new
        // session; handlerThread must be non-null since its looper is read here.
        state.set(STATE_IDLE);
        locationUpdater = PlayServicesReflector.createLocationSession(context, resolutionMs, deviation, priority, this,
                new LocationListenerHandler(), new LocationListenerHandler(), new Handler(handlerThread.getLooper()));
        // Returns false when createLocationSession yields no updater, leaving state at IDLE.
        return (locationUpdater != null);
    }

    /**
     * Terminates the GPS session
     */
    public void stop() {
        if (locationUpdater != null) {
            // ERROR is set before disconnect so late result callbacks find no matching state to
            // move from.
            state.set(STATE_ERROR);
            locationUpdater.disconnect();
            locationUpdater = null;
        }
    }

    /**
     * Return true iff this class is setup ready to try to get a GPS location
     */
    public boolean isRunning() {
        // For example CONFIGURED (1) through STOPPING (4) count as running, while IDLE (0) and
        // ERROR (-1) do not.
        return state.get() > STATE_IDLE;
    }

    /**
     * When set, active location updates are removed; when cleared, updates are requested again
     */
    public void setHighAccuracy(boolean highAccuracy) {
        this.highAccuracy = highAccuracy;
        updateRequest();
    }

    @Override
    public void onServiceConnected() {
        // Only the first connection after start moves the state; a repeated callback is ignored.
        if (state.compareAndSet(STATE_IDLE, STATE_CONFIGURED)) {
            updateRequest();
        }
    }

    @Override
    public void onConnectionFailed() {
        state.set(STATE_ERROR);
    }

    private void updateRequest() {
        if (highAccuracy) {
            releaseClient();
        } else {
            checkPermissionsAndStart();
        }
    }

    private void checkPermissionsAndStart() {
        if (!isConfigured()) {
            return;

        }
        AgentConstants.PathChecker permissionCollector = new AgentConstants().new PathChecker(context);
        // Either permission is enough; with neither, nothing is requested and the state stays
        // CONFIGURED, so a later setHighAccuracy(false) retries.
        boolean hasFine = permissionCollector.checkPath("android.permission.ACCESS_FINE_LOCATION",
                context.getPackageName());
        boolean hasCoarse = permissionCollector.checkPath("android.permission.ACCESS_COARSE_LOCATION",
                context.getPackageName());
        if (!hasFine && !hasCoarse) {
            return;
        }
        // Reads the volatile field once so the null check and the call use the same object even if
        // stop clears it meanwhile.
        PlayServicesReflector.LocationUpdater updater = locationUpdater;
        // The compareAndSet keeps at most one start request outstanding.
        if ((updater != null) && state.compareAndSet(STATE_CONFIGURED, STATE_REQUESTING)) {
            updater.startUpdates(new ResultCallback(true), handlerThread.getLooper());
        }
    }

    private void releaseClient() {
        if (!isConfigured()) {
            return;
        }
        PlayServicesReflector.LocationUpdater updater = locationUpdater;
        // If a start request is still pending (REQUESTING), nothing happens here; the removal runs
        // later when onSuccess reaches ACTIVE and calls updateRequest.
        if ((updater != null) && state.compareAndSet(STATE_ACTIVE, STATE_STOPPING)) {
            updater.removeUpdates(new ResultCallback(false));
        }
    }


    private boolean isConfigured() {
        return (locationUpdater != null) && (locationListener != null) && (listener != null);
    }

    class ResultCallback implements InvocationHandler {

        /**
         * True for callbacks of startUpdates, false for those of removeUpdates; decides which
         * transitions onSuccess and onFailure attempt.
         */
        public final boolean success;

        public ResultCallback(boolean success) {
            this.success = success;
        }

        @Nullable
        @Override
        public Object invoke(Object proxy, @NonNullArg Method method, @Nullable Object[] args) throws Throwable {
            // Only onResult is acted on; any other method goes to handleObjectMethod.
            if ("onResult".equals(method.getName())) {
                if ((args != null) && (args.length > 0)) {
                    if (PlayServicesReflector.isResultSuccess(args[0])) {
                        onSuccess(this.success);
                    } else {
                        onFailure(this.success);
                    }
                }
                return null;
            }
            return PlayServicesReflector.handleObjectMethod(this, method, args);
        }

        private void onSuccess(boolean success) {
            if (!isConfigured()) {
                return;
            }
            if (success) {
                if (state.compareAndSet(STATE_REQUESTING, STATE_ACTIVE)) {
                    listener.onLocationReady();
                }
            } else {
                state.compareAndSet(STATE_STOPPING, STATE_CONFIGURED);
            }
            // Must follow the state change: if setHighAccuracy(true) arrived while REQUESTING, the
            // state is now ACTIVE and this call removes the updates.
            updateRequest();   // after changing state
        }

        private void onFailure(boolean success) {
            if (!isConfigured()) {
                return;
            }
            if (success) {
                // A failed request returns to CONFIGURED and a failed removal to ACTIVE; no retry
                // is made here.
                state.compareAndSet(STATE_REQUESTING, STATE_CONFIGURED);
            } else {
                state.compareAndSet(STATE_STOPPING, STATE_ACTIVE);
            }
        }
    }

    class LocationListenerHandler implements InvocationHandler {
        @Nullable
        @Override
        public Object invoke(Object proxy, @NonNullArg Method method, @Nullable Object[] args) throws Throwable {
            if ("onLocationChanged".equals(method.getName())) {
                if (!isConfigured()) {
                    return null;
                }
                if ((args != null) && (args.length > 0)) {
                    // The first argument is cast to Location, so the proxied listener must pass
                    // one.
                    Location location = (Location) args[0];
                    locationListener.onLocationChanged(location);
                }
                return null;
            }
            return PlayServicesReflector.handleObjectMethod(this, method, args);
        }

        private LocationListenerHandler() {}
    }

}
