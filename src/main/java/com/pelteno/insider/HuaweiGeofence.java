/*
 * Turns a list of Location objects into Huawei Mobile Services geofences and registers them so
 * their events are broadcast to InsiderGeofenceReceiver. buildGeofences stores the context and
 * activity in static fields, reads each location's "identifier" and "radius" extras into a
 * Geofence, and saves the IDs through InsiderGeofence. It then deletes the stored IDs and, only
 * after that deletion reports completion, adds the new request. The add finishes asynchronously
 * and sets a static flag, so buildGeofences returns the flag as it stood before this call's add.
 * removeGeofences clears the flag and deletes the stored IDs, using the context that
 * buildGeofences saved.
 */
package com.pelteno.insider;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.location.Geofence;
import com.huawei.hms.location.GeofenceRequest;
import com.huawei.hms.location.GeofenceService;
import com.huawei.hms.location.LocationServices;

import java.util.ArrayList;
import java.util.List;

class HuaweiGeofence {

    /**
     * Scopes every HMS success and failure listener in this class; set only by buildGeofences.
     */
    private static Activity activity;
    private static Context context;
    /**
     * Set true only by the add success listener and false by removeGeofences; buildGeofences
     * returns it.
     */
    private static boolean isGeofenceInitialized = false;

    /**
     * Removes the geofences whose IDs were stored by this class from Huawei location services.
     * This also happens in {@link #buildGeofences(Context, Activity, ArrayList)} before new
     * geofences are added.
     */
    static void removeOldGeofences(GeofenceService geofenceService, final InsiderGeofence.GeofenceCallback callback) {
        try {
           // Runs on the static context, so buildGeofences must have stored a context first. With
           // no stored IDs there is nothing to remove, so the callback is called at once.
           List<String> geofenceIds = InsiderGeofence.retrieveGeofencesToBeRemoved(context);
            if (geofenceIds.isEmpty()) {
                callback.onComplete();
                return;
            }
            // Removes geofences by the IDs stored when they were built; an empty-arguments failure counts as done.
            geofenceService
                    .deleteGeofenceList(geofenceIds)
                    .addOnSuccessListener(activity, new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void ignored) {
                            callback.onComplete();
                        }
                    })
                    .addOnFailureListener(activity, new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            if(e.getMessage().contains("ARGUMENTS_EMPTY")){
                                callback.onComplete();
                            } else {
                                // Other failures are reported without calling the callback, so a
                                // pending add from prepareGeofenceReceiver never runs.
                                Insider.Instance.putException(e);
                            }
                        }
                    });
        } catch (Exception exception) {
            Insider.Instance.putException(exception);
        }
    }
    static void removeGeofences()
    {
        try {
         GeofenceService   geofenceService = LocationServices.getGeofenceService(context);
            // Cleared before the deletion is even sent, so it reads false even if the delete later
            // fails.
            isGeofenceInitialized =false;
            removeOldGeofences(geofenceService, new InsiderGeofence.GeofenceCallback() {
                @Override
                public void onComplete() {
                    InsiderLogger.log(LogMessages.geofencesRemoved, 4, "Huawei");
                }
            });
        } catch (Exception exception) {
            Insider.Instance.putException(exception);
        }
    }

    /**
     * Chains delete-then-add: the add happens inside the completion callback so old IDs are gone
     * before the new list is registered.
     */
    private static void prepareGeofenceReceiver(final GeofenceRequest geofenceRequest) {
        try {
            final GeofenceService geofenceService = LocationServices.getGeofenceService(context);
            removeOldGeofences(geofenceService, new InsiderGeofence.GeofenceCallback() {
                @Override
                public void onComplete() {
                    addGeofencesToClient(geofenceService, geofenceRequest);
                }
            });
        } catch (Exception exception) {
            Insider.Instance.putException(exception);
        }
    }

    private static ArrayList<com.huawei.hms.location.Geofence> getGeofenceArrayList(Context context, ArrayList<Location> locations) {
        final ArrayList<com.huawei.hms.location.Geofence> geofenceList = new ArrayList<>();
        final ArrayList<String> geofenceIds = new ArrayList<>();
        try {
            for (Location location : locations) {

                // Extras must be present; a null bundle throws, which the outer catch turns into a
                // reported exception, ending the loop early.
                Bundle bundle = location.getExtras();

                // String.valueOf turns a missing identifier into the text "null", and getInt gives
                // a radius of 0 when "radius" is absent.
                String identifier = String.valueOf(bundle.getString("identifier"));
                double lat = location.getLatitude();
                double lng = location.getLongitude();
                int radius = bundle.getInt("radius");

                InsiderLogger.log(LogMessages.buildGeofences, 4, lat, lng, identifier);
                geofenceList.add(new Geofence.Builder()
                        .setUniqueId(identifier)
                        .setRoundArea(lat, lng, radius)
                        .setValidContinueTime(-1L)
                        .setConversions(3)
                        .build());
                geofenceIds.add(identifier);
            }
            // Skipped when the loop throws, so the IDs are then not saved even though geofences
            // built before the failure are still returned. The new IDs are saved here, before
            // removeOldGeofences reads the stored list.
            InsiderGeofence.storeGeofencesToBeRemoved(context, geofenceIds);
        } catch (Exception exception) {
            Insider.Instance.putException(exception);
        }
            return geofenceList;
        }

    static boolean buildGeofences(Context context, Activity activity, ArrayList<Location> locations)
    {
        try {
            HuaweiGeofence.context = context;
            HuaweiGeofence.activity = activity;

            final ArrayList<com.huawei.hms.location.Geofence> geofenceList = getGeofenceArrayList(context, locations);

            // No usable locations means no HMS call at all: existing geofences stay registered and
            // the current flag is returned.
            if (geofenceList.isEmpty()) {
                return isGeofenceInitialized;
            }

            prepareGeofenceReceiver(buildGeofenceRequest(geofenceList));
        } catch (Exception exception) {
            Insider.Instance.putException(exception);
        }
        // The add listener runs later, so a first successful call still returns false here;
        // callers see true only on a later call.
        return isGeofenceInitialized;
    }

    /**
     * Builds {@link GeofenceRequest} using the specified list of {@link Geofence}s.
     */
    private static GeofenceRequest buildGeofenceRequest(ArrayList<com.huawei.hms.location.Geofence> geofenceList) {
        GeofenceRequest geofenceRequest = new GeofenceRequest();
        try {
            // Initial conversion type 1 (entry).
            GeofenceRequest.Builder builder = new GeofenceRequest.Builder();
            builder.setInitConversions(1);

            // If building throws, the empty default request created above is returned and passed
            // on to the add.
            geofenceRequest = builder.createGeofenceList(geofenceList).build();
        } catch (Exception exception) {
            Insider.Instance.putException(exception);
        }
        return geofenceRequest;
    }

    /**
     * Adds the geofences of the request, delivering their events to {@link InsiderGeofenceReceiver}.
     */
    private static void addGeofencesToClient(GeofenceService geofenceService, GeofenceRequest geofenceRequest) {
        try {

            Intent intent = new Intent(context, InsiderGeofenceReceiver.class);
            PendingIntent pendingIntent = null;
            // From API level 31 a PendingIntent must declare mutability; FLAG_MUTABLE lets the
            // location service add event data to the intent it fires.
            if (Build.VERSION.SDK_INT >= 31) {
                // A fixed request code 0 with the same receiver intent means each call updates the
                // one PendingIntent rather than creating another.
                pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            geofenceService
                    .createGeofenceList(geofenceRequest, pendingIntent)
                    .addOnSuccessListener(activity, new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void ignored) {
                            InsiderLogger.log(LogMessages.addGeofencesToClient, 4);
                            // Only place the flag becomes true, after HMS accepts the whole list.
                            isGeofenceInitialized = true;
                        }
                    })
                    .addOnFailureListener(activity, new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            Insider.Instance.putException(e);
                        }
                    });
        } catch (Exception exception) {
            Insider.Instance.putException(exception);
        }
        }

    /**
     * Blocks instances; all state and behaviour are static and shared across callers.
     */
    private HuaweiGeofence() {}
}
