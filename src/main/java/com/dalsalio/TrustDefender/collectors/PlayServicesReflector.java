/*
 * Reaches Play services location, SafetyNet attestation and advertising-ID classes only through
 * reflection, so the surrounding code runs whether or not those classes are present. The static
 * initializer resolves the needed classes, fields, methods and priority constants once into a
 * ReflectedApi. If any required piece is missing, INSTANCE stays null, and the methods that depend
 * on it return null or false or return early. createApiClient chains builder calls to build and
 * connect a client, and ConnectionProxyHandler turns its connection callbacks into
 * ConnectionListener calls. createLocationSession pairs that client with an active and a no-power
 * location request inside a LocationUpdater; attestSafetyNet uses its own client and disconnects
 * it once the result callback fires.
 */
package com.dalsalio.TrustDefender.collectors;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.annotation.Nullable;

import annotations.NotNull;

/**
 * wrapper to use google play services location api.
 */
public class PlayServicesReflector {
    /**
     * The method and field names below are passed to reflective lookups or compared against
     * invoked method names, so each must match the member name in the Play services classes
     * exactly.
     */
    public static final String ON_LOCATION_CHANGED_METHOD = "onLocationChanged";
    private static final String PRIORITY_BALANCED_POWER_ACCURACY_FIELD = "PRIORITY_BALANCED_POWER_ACCURACY";
    private static final String TAG = Logger.getTag(PlayServicesReflector.class);
    /**
     * attestSafetyNet compares against this name to spot the result callback and disconnect its
     * client afterwards.
     */
    public static final String ON_RESULT_METHOD = "onResult";
    private static final String ADD_API_METHOD = "addApi";
    private static final String SET_PRIORITY_METHOD = "setPriority";
    private static final String IS_SUCCESS_METHOD = "isSuccess";
    private static final String PRIORITY_NO_POWER_FIELD = "PRIORITY_NO_POWER";
    private static final String ADD_ON_CONNECTION_FAILED_LISTENER_METHOD = "addOnConnectionFailedListener";
    private static final String GET_LAST_LOCATION_METHOD = "getLastLocation";
    private static final String SET_FASTEST_INTERVAL_METHOD = "setFastestInterval";
    private static final String DISCONNECT_METHOD = "disconnect";
    private static final String GET_STATUS_METHOD = "getStatus";
    private static final String GET_ADVERTISING_ID_INFO_METHOD = "getAdvertisingIdInfo";
    private static final String FUSED_LOCATION_API_FIELD = "FusedLocationApi";
    private static final String ON_CONNECTION_SUSPENDED_METHOD = "onConnectionSuspended";
    private static final String ADD_CONNECTION_CALLBACKS_METHOD = "addConnectionCallbacks";
    private static final String SET_RESULT_CALLBACK_METHOD = "setResultCallback";
    private static final String API_FIELD = "API";
    private static final String BUILD_METHOD = "build";
    private static final String REQUEST_LOCATION_UPDATES_METHOD = "requestLocationUpdates";
    private static final String CONNECT_METHOD = "connect";
    private static final String ON_CONNECTED_METHOD = "onConnected";
    private static final String REMOVE_LOCATION_UPDATES_METHOD = "removeLocationUpdates";
    private static final String SET_INTERVAL_METHOD = "setInterval";
    private static final String PRIORITY_HIGH_ACCURACY_FIELD = "PRIORITY_HIGH_ACCURACY";
    private static final String IS_PLAY_SERVICES_AVAILABLE_METHOD = "isGooglePlayServicesAvailable";
    private static final String SET_HANDLER_METHOD = "setHandler";
    private static final String PRIORITY_LOW_POWER_FIELD = "PRIORITY_LOW_POWER";
    private static final String SAFETY_NET_API_FIELD = "SafetyNetApi";
    private static final String ON_CONNECTION_FAILED_METHOD = "onConnectionFailed";
    private static final String ATTEST_METHOD = "attest";
    private static final String GET_JWS_RESULT_METHOD = "getJwsResult";
    private static final String GET_ID_METHOD = "getId";
    private static final String GET_INSTANCE_METHOD = "getInstance";

    /**
     * Written once by the static block. It is null when any required class, field, method or
     * constant could not be resolved, so callers copy it into a local and null-check it before
     * use.
     */
    @Nullable
    public static final ReflectedApi INSTANCE;
    /**
     * Filled by the first lookup that yields an id and returned from then on without reflecting
     * again; while it is null, every getAdvertisingId call retries the lookup.
     */
    @Nullable
    private static String cachedAdvertisingId;

    static {
        cachedAdvertisingId = null;
        ReflectedApi instance;
        try {
            // The constructor throws at the first missing requirement, so a partially resolved API
            // is never published.
            instance = new ReflectedApi();
        } catch (ReflectedApi.ReflectionException ex) {
            // A failed resolution is logged and leaves INSTANCE null rather than propagating out
            // of class initialization.
            instance = null;
            Logger.Detail.error(TAG, "Can't get all requirements via reflection");
        }
        INSTANCE = instance;
    }

    /**
     * Listener for update callbacks.
     */
    public interface ConnectionListener {
        void onServiceConnected();
        /**
         * ConnectionProxyHandler calls this both for a suspended connection and for a failed one,
         * so implementations cannot tell the two apart.
         */
        void onConnectionFailed();
    }

    /**
     * Wrapper to simplify usage of location providers.
     */
    public static class LocationUpdater {
        /**
         * Holds a built client, an active request, a passive request and the listener proxy for
         * each; the public methods below all use this client.
         */
        public LocationUpdater(@NotNull Object apiClient,
                               @NotNull Object locationRequest,
                               @NotNull Object passiveLocationRequest,
                               @Nullable Object locationListener,
                               @Nullable Object passiveLocationListener)
        {
            this.apiClient = apiClient;
            this.locationRequest = locationRequest;
            this.passiveLocationRequest = passiveLocationRequest;
            this.locationListener = locationListener;
            this.passiveLocationListener = passiveLocationListener;
        }

        @NotNull
        public final Object apiClient;
        @NotNull
        public final Object locationRequest;
        @NotNull
        public final Object passiveLocationRequest;

        /**
         * Passed straight into requestLocationUpdates, so a null here is handed on to Play
         * services as is.
         */
        @Nullable
        public final Object locationListener;
        @Nullable
        public final Object passiveLocationListener;

        /**
         * The FusedLocationApi field is static, so it is read with a null receiver.
         * requestLocationUpdates receives the client, request, listener and looper, in that order,
         * matching the signature resolved in ReflectedApi. Only when the call yields a pending
         * result is resultCallbackHandler wrapped in a proxy of the result-callback interface and
         * registered on it.
         */
        public void requestUpdatesFor(Object locationRequest, Object locationUpdatesListener,
                                       InvocationHandler resultCallbackHandler, Looper handlerLooper) {
            ReflectedApi api = INSTANCE;
            if (api == null)
                return;

            Object fusedLocationApi = InfoCollector.getFieldValue(null, api.fusedLocationApiField);
            Object pendingResult = InfoCollector.invokeMethod(fusedLocationApi, api.requestLocationUpdatesMethod,
                    apiClient, locationRequest, locationUpdatesListener, handlerLooper);

            if (pendingResult != null) {
                Object callback = InfoCollector.newProxyInstance(
                        api.resultCallbackClass.getClassLoader(), new Class[]{api.resultCallbackClass},
                        resultCallbackHandler);
                InfoCollector.invokeMethod(pendingResult, api.setResultCallbackMethod, callback);
            }
        }

        /**
         * Requests the active and the passive updates one after the other with the same handler
         * and looper, so resultCallbackHandler sees one result for each request.
         */
        public void startUpdates(InvocationHandler resultCallbackHandler, Looper handlerLooper) {
            requestUpdatesFor(locationRequest, locationListener, resultCallbackHandler, handlerLooper);
            requestUpdatesFor(passiveLocationRequest, passiveLocationListener, resultCallbackHandler, handlerLooper);
        }

        /**
         * Mirrors requestUpdatesFor: it removes updates for the stored client and active listener,
         * then registers the result proxy when a pending result comes back.
         */
        public void removeUpdates(InvocationHandler resultCallbackHandler) {
            ReflectedApi api = INSTANCE;
            if (api == null)
                return;

            Object fusedLocationApi = InfoCollector.getFieldValue(null, api.fusedLocationApiField);
            Object pendingResult = InfoCollector.invokeMethod(fusedLocationApi, api.removeLocationUpdatesMethod,
                    apiClient, locationListener);
            if (pendingResult != null) {
                Object callback = InfoCollector.newProxyInstance(api.resultCallbackClass.getClassLoader(),
                        new Class[]{api.resultCallbackClass}, resultCallbackHandler);
                InfoCollector.invokeMethod(pendingResult, api.setResultCallbackMethod, callback);
            }
        }

        /**
         * Does nothing when reflection failed; otherwise calls the client's disconnect
         * reflectively.
         */
        public void disconnect() {
            ReflectedApi api = INSTANCE;
            if (api != null) {
                InfoCollector.invokeMethod(apiClient, api.disconnectMethod);
            }
        }
    }

    /**
     * Fields, methods, etc. of required GPlayServices classes.
     */
    public static class ReflectedApi
    {

        /**
         * Thrown by the constructor whenever a required class, field, method or constant is
         * missing; the static block catches it.
         */
        public class ReflectionException extends Exception {}

        // Classes
        @Nullable public final Class<?> playServicesUtilsClass;
        /**
         * Availability and utils classes are alternatives; the constructor rejects only the case
         * where both are missing.
         */
        @Nullable public final Class<?> availabilityClass;
        @NotNull  public final Class<?> apiBuilderClass;
        @NotNull  public final Class<?> connectionCallbacksClass;
        @NotNull  public final Class<?> connectionFailedListenerClass;
        @NotNull  public final Class<?> locationServicesClass;
        @NotNull  public final Class<?> apiClass;
        @NotNull  public final Class<?> apiClientClass;
        @NotNull  public final Class<?> locationRequestClass;
        @NotNull  public final Class<?> locationListenerClass;
        @NotNull  public final Class<?> pendingResultClass;
        @NotNull  public final Class<?> statusClass;
        @NotNull  public final Class<?> resultCallbackClass;
        @NotNull  public final Class<?> safetyNetClass;
        @NotNull  public final Class<?> attestResultClass;

        // Fields
        @NotNull  public final Field safetyNetApiField;
        /**
         * safetyNetApiConstantField holds the API token that is passed to addApi, while
         * safetyNetApiField holds the object whose attest method is called.
         */
        @NotNull  public final Field safetyNetApiConstantField;
        @NotNull  public final Field locationApiField;
        @NotNull  public final Field fusedLocationApiField;
        @NotNull  public final Field priorityNoPowerField;
        @NotNull  public final Field priorityLowPowerField;
        @NotNull  public final Field priorityHighAccuracyField;
        @NotNull  public final Field priorityBalancedPowerAccuracyField;

        // Methods
        @NotNull  public final Method buildMethod;
        @NotNull  public final Method connectMethod;
        @NotNull  public final Method isSuccessMethod;
        @NotNull  public final Method disconnectMethod;

        @NotNull  public final Method addApiMethod;
        @NotNull  public final Method setHandlerMethod;
        @NotNull  public final Method setPriorityMethod;
        @NotNull  public final Method setIntervalMethod;
        @NotNull  public final Method setFastestIntervalMethod;
        @NotNull  public final Method addConnectionCallbacksMethod;
        @NotNull  public final Method addOnConnectionFailedListenerMethod;
        @NotNull  public final Method setResultCallbackMethod;
        /**
         * Resolved on the availability class when getInstance exists, otherwise on the utils class
         * as a static method; isPlayServicesAvailable tries both call styles.
         */
        @Nullable public final Method isPlayServicesAvailableMethod;
        /**
         * Null when the availability class offers no getInstance; that steers the constructor to
         * the utils-class fallback.
         */
        @Nullable public final Method getInstanceMethod;

        @NotNull  public final Method requestLocationUpdatesMethod;
        @NotNull  public final Method removeLocationUpdatesMethod;
        @NotNull  public final Method getLastLocationMethod;

        @NotNull  public final Method attestMethod;
        @NotNull  public final Method getStatusMethod;
        @NotNull  public final Method getJwsResultMethod;

        // Constants
        @NotNull  public final Object priorityNoPowerValue;
        /**
         * Boxed values read from static fields of the location request class; getPriorityValue and
         * createLocationSession cast them to Integer.
         */
        @NotNull  public final Object priorityHighAccuracyValue;
        @NotNull  public final Object priorityBalancedPowerAccuracyValue;

        /**
         * Resolution runs in three guarded stages: classes, then fields, then methods, each
         * followed by a null check that throws. The order matters because field lookups need the
         * classes and several method lookups use the declared type of an already resolved field.
         */
        public ReflectedApi() throws ReflectionException {

            // Classes
            playServicesUtilsClass = InfoCollector.loadClass(InfoCollector.ApiNames.GOOGLE_PLAY_UTILS);
            availabilityClass = InfoCollector.loadClass(InfoCollector.ApiNames.GOOGLE_AVAILABILITY);
            apiBuilderClass = InfoCollector.loadClass(InfoCollector.ApiNames.GOOGLE_API_BUILDER);
            connectionCallbacksClass = InfoCollector.loadClass(InfoCollector.ApiNames.GOOGLE_CONNECTION_CALL_BACK);
            connectionFailedListenerClass = InfoCollector.loadClass(InfoCollector.ApiNames.GOOGLE_FAILED_CALL_BACK);
            locationServicesClass = InfoCollector.loadClass(InfoCollector.ApiNames.GOOGLE_LOCATION_SERVICES);
            apiClass = InfoCollector.loadClass(InfoCollector.ApiNames.GOOGLE_API);
            apiClientClass = InfoCollector.loadClass(InfoCollector.ApiNames.GOOGLE_API_CLIENT);
            locationRequestClass = InfoCollector.loadClass(InfoCollector.ApiNames.GOOGLE_LOCATION_REQUEST);
            locationListenerClass = InfoCollector.loadClass(InfoCollector.ApiNames.GOOGLE_LOCATION_LISTENER);
            pendingResultClass = InfoCollector.loadClass(InfoCollector.ApiNames.GOOGLE_PENDING_RESULT);
            statusClass = InfoCollector.loadClass(InfoCollector.ApiNames.GOOGLE_STATUS);
            resultCallbackClass = InfoCollector.loadClass(InfoCollector.ApiNames.GOOGLE_RESULT_CALL_BACK);
            safetyNetClass = InfoCollector.loadClass(InfoCollector.ApiNames.GOOGLE_SAFETY_NET);
            // Kept only in a local, since it is needed just for the presence check below.
            Class<?> safetyNetApiClass = InfoCollector.loadClass(InfoCollector.ApiNames.GOOGLE_SAFETY_NET_API);
            attestResultClass = InfoCollector.loadClass(InfoCollector.ApiNames.GOOGLE_SAFETY_NET_ATTEST_RESULT);

            // Playing-services-utils and availability classes are OR-ed, so either one alone is
            // enough; every other class is mandatory.
            if ((playServicesUtilsClass == null && availabilityClass == null) ||  apiBuilderClass == null
                    || connectionCallbacksClass == null || connectionFailedListenerClass == null
                    || locationServicesClass == null || apiClass == null || apiClientClass == null
                    || locationRequestClass == null || locationListenerClass == null
                    || pendingResultClass == null || statusClass == null || resultCallbackClass == null
                    || safetyNetClass == null || safetyNetApiClass == null || attestResultClass == null) {
                throw new ReflectionException();
            }

            // fields from classes
            safetyNetApiConstantField = InfoCollector.getField(safetyNetClass, API_FIELD);
            safetyNetApiField = InfoCollector.getField(safetyNetClass, SAFETY_NET_API_FIELD);
            // The same API field name is looked up on both the SafetyNet and the location services
            // class; each value is later handed to addApi.
            locationApiField = InfoCollector.getField(locationServicesClass, API_FIELD);
            fusedLocationApiField = InfoCollector.getField(locationServicesClass, FUSED_LOCATION_API_FIELD);
            priorityNoPowerField = InfoCollector.getField(locationRequestClass, PRIORITY_NO_POWER_FIELD);
            priorityLowPowerField = InfoCollector.getField(locationRequestClass, PRIORITY_LOW_POWER_FIELD);
            priorityHighAccuracyField = InfoCollector.getField(locationRequestClass, PRIORITY_HIGH_ACCURACY_FIELD);
            priorityBalancedPowerAccuracyField = InfoCollector.getField(locationRequestClass, PRIORITY_BALANCED_POWER_ACCURACY_FIELD);

            if (locationApiField == null
                    || fusedLocationApiField == null
                    || priorityNoPowerField == null
                    || priorityLowPowerField == null
                    || priorityHighAccuracyField == null
                    || priorityBalancedPowerAccuracyField == null
                    || safetyNetApiField == null
                    || safetyNetApiConstantField == null) {
                throw new ReflectionException();
            }

            // methods
            buildMethod = InfoCollector.getMethod(apiBuilderClass, BUILD_METHOD);
            // Parameter types are part of each lookup, so addApi is resolved with the API class
            // and the setters with primitive int and long rather than boxed types.
            addApiMethod = InfoCollector.getMethod(apiBuilderClass, ADD_API_METHOD, apiClass);
            addConnectionCallbacksMethod = InfoCollector.getMethod(
                    apiBuilderClass, ADD_CONNECTION_CALLBACKS_METHOD, connectionCallbacksClass);
            addOnConnectionFailedListenerMethod = InfoCollector.getMethod(
                    apiBuilderClass, ADD_ON_CONNECTION_FAILED_LISTENER_METHOD, connectionFailedListenerClass);
            setHandlerMethod = InfoCollector.getMethod(
                    apiBuilderClass, SET_HANDLER_METHOD, Handler.class);
            connectMethod = InfoCollector.getMethod(apiClientClass, CONNECT_METHOD);
            disconnectMethod = InfoCollector.getMethod(apiClientClass, DISCONNECT_METHOD);
            isSuccessMethod = InfoCollector.getMethod(statusClass, IS_SUCCESS_METHOD);
            setResultCallbackMethod = InfoCollector.getMethod(
                    pendingResultClass, SET_RESULT_CALLBACK_METHOD, resultCallbackClass);
            setPriorityMethod = InfoCollector.getMethod(locationRequestClass, SET_PRIORITY_METHOD, int.class);
            setIntervalMethod = InfoCollector.getMethod(locationRequestClass, SET_INTERVAL_METHOD, long.class);
            setFastestIntervalMethod = InfoCollector.getMethod(
                    locationRequestClass, SET_FASTEST_INTERVAL_METHOD, long.class);
            // Lookups use the declared type of the static FusedLocationApi field, so they find the
            // methods on that declared type and not on whatever object the field holds at run
            // time.
            getLastLocationMethod = InfoCollector.getMethod(
                    fusedLocationApiField.getType(), GET_LAST_LOCATION_METHOD, apiClientClass);
            requestLocationUpdatesMethod = InfoCollector.getMethod(
                    fusedLocationApiField.getType(), REQUEST_LOCATION_UPDATES_METHOD,
                    apiClientClass, locationRequestClass, locationListenerClass, Looper.class);
            removeLocationUpdatesMethod = InfoCollector.getMethod(
                    fusedLocationApiField.getType(),
                    REMOVE_LOCATION_UPDATES_METHOD, apiClientClass, locationListenerClass);
            // attest is resolved on the declared type of the SafetyNetApi field and takes the
            // client plus the nonce bytes.
            attestMethod = InfoCollector.getMethod(
                    safetyNetApiField.getType(), ATTEST_METHOD, apiClientClass, byte[].class);
            getStatusMethod = InfoCollector.getMethod(attestResultClass, GET_STATUS_METHOD);
            getJwsResultMethod = InfoCollector.getMethod(attestResultClass, GET_JWS_RESULT_METHOD);

            if (buildMethod == null
                    || connectMethod == null
                    || isSuccessMethod == null
                    || disconnectMethod == null
                    || addApiMethod == null
                    || setPriorityMethod == null
                    || setIntervalMethod == null
                    || setFastestIntervalMethod == null
                    || addConnectionCallbacksMethod == null
                    || addOnConnectionFailedListenerMethod == null
                    || setResultCallbackMethod == null
                    || getLastLocationMethod == null
                    || requestLocationUpdatesMethod == null
                    || removeLocationUpdatesMethod == null
                    || attestMethod == null
                    || getStatusMethod == null
                    || getJwsResultMethod == null
                    || setHandlerMethod == null) {

                throw new ReflectionException();
            }

            // The availability-class method is tried first; it is meant to be called on the object
            // returned by getInstance.
            Method isPlayServicesAvailable = InfoCollector.getMethod(availabilityClass, IS_PLAY_SERVICES_AVAILABLE_METHOD, Context.class);
            Method getInstance = InfoCollector.getMethod(availabilityClass, GET_INSTANCE_METHOD);

            // Without getInstance, the static method on the utils class replaces the
            // availability-class method, and its absence is fatal.
            if (getInstance == null) {
                isPlayServicesAvailable = InfoCollector.getMethod(
                        playServicesUtilsClass, IS_PLAY_SERVICES_AVAILABLE_METHOD, Context.class);
                if (isPlayServicesAvailable == null)
                    throw new ReflectionException();
            }

            isPlayServicesAvailableMethod = isPlayServicesAvailable;
            getInstanceMethod = getInstance;

            // constants
            Object priorityNoPower = InfoCollector.getFieldValue(null, priorityNoPowerField);
            // The priority fields are static, so their values are read with a null receiver.
            Object priorityLowPower = InfoCollector.getFieldValue(null, priorityLowPowerField);
            Object priorityHighAccuracy = InfoCollector.getFieldValue(null, priorityHighAccuracyField);
            Object priorityBalancedPowerAccuracy = InfoCollector.getFieldValue(null, priorityBalancedPowerAccuracyField);

            if (priorityNoPower == null || priorityHighAccuracy == null
                    || priorityLowPower == null || priorityBalancedPowerAccuracy == null) {
                throw new ReflectionException();
            }

            priorityNoPowerValue = priorityNoPower;
            priorityHighAccuracyValue = priorityHighAccuracy;
            priorityBalancedPowerAccuracyValue = priorityBalancedPowerAccuracy;
        }
    }

    /**
     * One handler backs both the connection-callbacks proxy and the connection-failed proxy,
     * dispatching on method name. The three callbacks return null because they are void; any other
     * call falls through to handleObjectMethod.
     */
    static class ConnectionProxyHandler implements InvocationHandler {

        public ConnectionProxyHandler(@Nullable ConnectionListener listener)
        {
            this.listener = listener;
        }

        @Nullable
        public final ConnectionListener listener;

        @Override
        public Object invoke(Object o, Method method, Object[] objects) throws Throwable {
            if (ON_CONNECTED_METHOD.equals(method.getName())) {
                if (listener != null) {
                    listener.onServiceConnected();
                }
                return null;

            } else if (ON_CONNECTION_SUSPENDED_METHOD.equals(method.getName())) {
                // When the callback carries an argument, the first one is logged as the error code
                // before the listener is told.
                if(objects != null && objects.length > 0) {
                    Logger.info(getTag(), "Connection to the Google Service is suspended, the error code is " + objects[0]);
                }

                if (listener != null) {
                    listener.onConnectionFailed();
                }

                return null;

            } else if (ON_CONNECTION_FAILED_METHOD.equals(method.getName())) {
                if(objects != null && objects.length > 0) {
                    Logger.info(getTag(), "Connection to the Google Service is failed. The error code is " + objects[0]);
                }

                if (listener != null) {
                    listener.onConnectionFailed();
                }

                return null;

            } else {
                return handleObjectMethod(this, method, objects);
            }
        }
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * True only when the static initializer resolved every requirement.
     */
    public static boolean isLoaded() {
        return INSTANCE != null;
    }

    /**
     * Returns null when reflection failed, Play services is unavailable, or any builder step
     * yields null. Each builder call returns the builder, so its result replaces
     * locationApiClientBuilder and is null-checked before the next step. Both the location and
     * SafetyNet APIs are always added, the handler is set only when given, and connect is started
     * before the client is returned.
     */
    @Nullable
    private static Object createApiClient(Context context, @Nullable ConnectionListener connectionListener, @Nullable Handler handler) {
        ReflectedApi api = INSTANCE;
        if (api == null || !isPlayServicesAvailable(context)) {
            return null;
        }

        // A single handler instance serves both listener proxies, so one ConnectionListener
        // receives every connection outcome.
        InvocationHandler connectionHandler = new ConnectionProxyHandler(connectionListener);
        Object locationApiClientBuilder = InfoCollector.newInstance(
                api.apiBuilderClass, new Class[]{Context.class}, new Object[]{context});

        if (locationApiClientBuilder == null)
            return null;

        Object connectionCallbacks = InfoCollector.newProxyInstance(api.connectionCallbacksClass.getClassLoader(),
                new Class<?>[] {api.connectionCallbacksClass}, connectionHandler);

        locationApiClientBuilder = InfoCollector.invokeMethod(
                locationApiClientBuilder, api.addConnectionCallbacksMethod, connectionCallbacks);

        if (locationApiClientBuilder == null)
            return null;

        Object connectionFailed = InfoCollector.newProxyInstance(api.connectionFailedListenerClass.getClassLoader(),
                new Class<?>[] {api.connectionFailedListenerClass}, connectionHandler);

        locationApiClientBuilder = InfoCollector.invokeMethod(
                locationApiClientBuilder, api.addOnConnectionFailedListenerMethod, connectionFailed);

        if (locationApiClientBuilder == null)
            return null;

        // Static API token read with a null receiver and passed to addApi.
        Object locationServicesApi = InfoCollector.getFieldValue(null, api.locationApiField);
        locationApiClientBuilder = InfoCollector.invokeMethod(
                locationApiClientBuilder, api.addApiMethod, locationServicesApi);

        if (locationApiClientBuilder == null)
            return null;

        Object safetyNetApi = InfoCollector.getFieldValue(null, api.safetyNetApiConstantField);
        locationApiClientBuilder = InfoCollector.invokeMethod(
                locationApiClientBuilder, api.addApiMethod, safetyNetApi);

        if (locationApiClientBuilder == null)
            return null;

        if (handler != null) {
            locationApiClientBuilder = InfoCollector.invokeMethod(
                    locationApiClientBuilder, api.setHandlerMethod, handler);

            if (locationApiClientBuilder == null) {
                return null;
            }
        }

        Object locationApiClient = InfoCollector.invokeMethod(locationApiClientBuilder, api.buildMethod);

        if (locationApiClient == null) {
            return null;
        }

        // The result of connect is not checked; the outcome reaches the caller through the
        // connection proxies.
        InfoCollector.invokeMethod(locationApiClient, api.connectMethod);

        return locationApiClient;
    }

    /**
     * Calls getStatus, resolved on the attestation result class, and then isSuccess on the status.
     * A missing INSTANCE, a null status, or a non-Boolean answer all give false.
     */
    public static boolean isResultSuccess(Object pendingResult) {
        ReflectedApi api = INSTANCE;
        if (api == null) {
            return false;
        }

        Object status = InfoCollector.invokeMethod(pendingResult, api.getStatusMethod);
        if (status != null) {
            Object success = InfoCollector.invokeMethod(status, api.isSuccessMethod);
            if (success instanceof Boolean) {
                return (Boolean) success;
            }
        }

        return false;
    }

    /**
     * Maps the caller's accuracy level to a Play services priority constant. Levels 1 and 2, and
     * any other value except 3, map to balanced power accuracy; 3 maps to high accuracy. For
     * example, 3 gives priorityHighAccuracyValue and 7 gives priorityBalancedPowerAccuracyValue.
     * Without INSTANCE it returns the fixed fallback 102.
     */
    private static int getPriorityValue(int priority) {
        ReflectedApi api = INSTANCE;
        int priorityResult;
        if (api == null) {
            priorityResult = 102;
        } else {
            switch(priority) {
                case 1:
                case 2:
                    priorityResult = (Integer) api.priorityBalancedPowerAccuracyValue;
                    break;
                case 3:
                    priorityResult = (Integer) api.priorityHighAccuracyValue;
                    break;
                default:
                    priorityResult = (Integer) api.priorityBalancedPowerAccuracyValue;
            }
        }
        return priorityResult;
    }

    /**
     * Builds and starts connecting a client, then creates two requests with the same intervals:
     * one at the priority mapped from accuracy, one at the no-power priority. The caller's
     * InvocationHandlers are wrapped as location-listener proxies. Returns null if reflection
     * failed or the client or either request could not be created; on success the caller then
     * drives the session through the returned LocationUpdater.
     */
    @Nullable
    public static LocationUpdater createLocationSession(Context context,
                                                        long updateRequestInterval,
                                                        long updateRequestFastestInterval,
                                                        int accuracy,
                                                        ConnectionListener connectionListener,
                                                        InvocationHandler locationUpdatesListener,
                                                        InvocationHandler resultCallback,
                                                        Handler handler)
    {
        ReflectedApi api = INSTANCE;
        if (api == null)
            return null;

        Object apiClient = createApiClient(context, connectionListener, handler);

        if (apiClient == null)
            return null;

        Object locationRequest = createLocationRequest(updateRequestInterval, updateRequestFastestInterval, getPriorityValue(accuracy));
        // The passive request always uses the no-power priority, whatever accuracy was asked for.
        Object passiveLocationRequest = createLocationRequest(updateRequestInterval, updateRequestFastestInterval, (Integer) api.priorityNoPowerValue);

        if (locationRequest == null || passiveLocationRequest == null)
            return null;

        Object locationUpdatesListenerProxy = InfoCollector.newProxyInstance(api.locationListenerClass.getClassLoader(),
                new Class<?>[]{api.locationListenerClass}, locationUpdatesListener);

        Object resultCallbackHandler = InfoCollector.newProxyInstance(api.locationListenerClass.getClassLoader(),
                new Class<?>[] {api.locationListenerClass}, resultCallback);

        return new LocationUpdater(apiClient, locationRequest, passiveLocationRequest,
                locationUpdatesListenerProxy, resultCallbackHandler);
    }

    /**
     * Creates the request with its no-argument constructor, since null parameter types and
     * arguments are passed, then applies interval, fastest interval and priority. The setter
     * results are ignored. It returns null only when INSTANCE is null or the instance cannot be
     * created.
     */
    @Nullable
    private static Object createLocationRequest(long interval, long fastestInterval, int priority) {
        ReflectedApi api = INSTANCE;

        Object locationRequest = null;
        if (api != null) {
            locationRequest = InfoCollector.newInstance(api.locationRequestClass, null, null);

            InfoCollector.invokeMethod(locationRequest, api.setIntervalMethod, interval);
            InfoCollector.invokeMethod(locationRequest, api.setFastestIntervalMethod, fastestInterval);
            InfoCollector.invokeMethod(locationRequest, api.setPriorityMethod, priority);
        }
        return locationRequest;
    }

    /**
     * Resolves the advertising classes on each call until an id has been cached, because they are
     * not part of ReflectedApi. Returns the cached value once set; it returns null when Play
     * services is unavailable, a class or method is missing, or no id comes back.
     */
    @Nullable
    public static String getAdvertisingId(Context context) {
        if (cachedAdvertisingId == null && isPlayServicesAvailable(context)) {

            Class<?> advertisingIdExecutor = InfoCollector.loadClass(InfoCollector.ApiNames.GOOGLE_ADVERTISING_ID);
            Class<?> advertisingInfoType = InfoCollector.loadClass(InfoCollector.ApiNames.GOOGLE_ADVERTISING_INFO);
            Method advertisingIdMethod = InfoCollector.getMethod(advertisingInfoType, GET_ID_METHOD);
            Method asyncAdvertisingInfoMethod = InfoCollector.getMethod(advertisingIdExecutor, GET_ADVERTISING_ID_INFO_METHOD, Context.class);

            if (advertisingIdExecutor == null || advertisingInfoType == null || advertisingIdMethod == null || asyncAdvertisingInfoMethod == null ) {
                return null;
           }

            // getAdvertisingIdInfo is called statically, with a null receiver; getId is then
            // called on the info object it returns.
            Object advertisingInfo = InfoCollector.invokeMethod(null, asyncAdvertisingInfoMethod, context);
            if (advertisingInfo != null) {
                Object advertisingId = InfoCollector.invokeMethod(advertisingInfo, advertisingIdMethod);
                if (advertisingId != null)
                    cachedAdvertisingId = String.valueOf(advertisingId);
            }
        }
        return cachedAdvertisingId;
    }

    /**
     * Checks the instance-style call first: getInstance, then isGooglePlayServicesAvailable on
     * that instance, where a result equal to 0 means available. Any other outcome falls through to
     * a static call on the same method. For example, if the instance call returns 2, the static
     * call runs and its result decides.
     */
    public static boolean isPlayServicesAvailable(Context context) {
        ReflectedApi api = INSTANCE;
        // A null context is refused before any reflection, with a warning.
        if (context == null) {
            Logger.warning(TAG, "Null context");
            return false;
        }

        if (api == null) {
            return false;
        }

        Object googleApiInstance = InfoCollector.invokeMethod(null, api.getInstanceMethod);
        if (googleApiInstance != null) {
            Object playServicesAvailable = InfoCollector.invokeMethod(googleApiInstance,
                    api.isPlayServicesAvailableMethod, context);
            if (playServicesAvailable != null) {
                if (playServicesAvailable.equals(0)) {
                    return true;
                }
            }
        }

        Object playServicesAvailable = InfoCollector.invokeMethod(null,
                api.isPlayServicesAvailableMethod, context);

        if (playServicesAvailable != null) {
            // Only an answer equal to 0 counts as available; a null answer falls through to false.
            return playServicesAvailable.equals(0);
        }

        return false;
    }

    // Answers the Object methods invoked on a proxy
    @Nullable
    public static Object handleObjectMethod(@NotNull Object proxy, @NotNull Method method, @Nullable Object[] args) {
        if ("toString".equals(method.getName())) {
            return method.getName();
        } else if("hashCode".equals(method.getName())) {
            return proxy.hashCode();
        } else if("equals".equals(method.getName())) {
            // With one argument, equal means the same object, or a proxy whose invocation handler
            // is this object, so a proxy built on a ConnectionProxyHandler compares equal to that
            // handler.
            if(args != null && args.length == 1) {
                return proxy == args[0] || (args[0] != null && Proxy.isProxyClass(args[0].getClass())
                        && Proxy.getInvocationHandler(args[0]) == proxy);
            } else if(args != null && args.length == 2) {
                return args[0].equals(args[1]);
            } else {
                return true;
            }
        }

        // Any method not named here yields null.
        return null;
    }

    /**
     * Builds a dedicated client with no connection listener or handler and calls attest with the
     * nonce. If no pending result comes back, the client is disconnected at once. Otherwise the
     * caller's handler is wrapped so the client is disconnected after onResult is delivered.
     * Returns quietly when reflection failed or no client could be built.
     */
    public static void attestSafetyNet(Context context, byte[] nonce, InvocationHandler resultCallback) {
        final ReflectedApi api = INSTANCE;
        // The client is created before INSTANCE is checked, and createApiClient itself returns
        // null when INSTANCE is null, so the guard below covers both.
        final Object apiClient = createApiClient(context, null, null);
        final InvocationHandler delegate = resultCallback;

        if (api == null || apiClient == null) {
            return;
        }

        Object safetyNetApi = InfoCollector.getFieldValue(null, api.safetyNetApiField);
        Object resultObject = InfoCollector.invokeMethod(safetyNetApi, api.attestMethod, apiClient, nonce);
        if (resultObject == null) {
            InfoCollector.invokeMethod(apiClient, api.disconnectMethod);
            return;
        }

        Object callback = InfoCollector.newProxyInstance(api.resultCallbackClass.getClassLoader(),
                new Class<?>[] {api.resultCallbackClass}, new InvocationHandler() {
                    @Override
                    public Object invoke(Object o, Method method, Object[] objects) throws Throwable {
                        try {
                            // Every callback, including Object methods, is forwarded unchanged to
                            // the caller's handler.
                            return delegate.invoke(o, method, objects);
                        } finally {
                            // The disconnect sits in finally so it still runs when the caller's
                            // handler throws, and only for onResult, so other proxy calls leave
                            // the connection open.
                            if (ON_RESULT_METHOD.equals(method.getName())) {
                                InfoCollector.invokeMethod(apiClient, api.disconnectMethod);
                            }
                        }
                    }
                });

        InfoCollector.invokeMethod(resultObject, api.setResultCallbackMethod, callback);
    }
}
