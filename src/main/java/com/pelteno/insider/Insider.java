package com.pelteno.insider;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The SDK's entry point: the user, the session between start and stop, and what it collected on the way. */
public class Insider {
    public static final Insider Instance = new Insider();

    final List<Exception> exceptions = new ArrayList<>();
    final Map<String, Object> deepLinkingData = new ConcurrentHashMap<>();
    final List<JSONObject> pushInapps = new ArrayList<>();
    final List<InsiderEvent> events = new ArrayList<>();
    final List<JSONObject> pushLogs = new ArrayList<>();
    final Map<Activity, InsiderEvent> shownInapps = new LinkedHashMap<>();
    private final InsiderUser currentUser = new InsiderUser();
    private int startedActivities;

    public void putException(Exception exception) {
        exceptions.add(exception);
        InsiderLogger.log(LogMessages.exception, 6, String.valueOf(exception));
    }

    public InsiderUser getCurrentUser() {
        return currentUser;
    }

    /** The session runs while at least one of the SDK's screens is started. */
    public void start(Activity activity) {
        startedActivities++;
    }

    public void stop(Activity activity) {
        startedActivities = Math.max(0, startedActivities - 1);
    }

    public boolean shouldProceed() {
        return startedActivities > 0;
    }

    public InsiderEvent tagEvent(String name) {
        return new InsiderEvent(name);
    }

    void addEvent(InsiderEvent event) {
        events.add(event);
    }

    public void putDeepLinkingData(String key, Object value) {
        deepLinkingData.put(key, value);
    }

    public void putPushInapp(JSONObject inapp) {
        pushInapps.add(inapp);
    }

    public void putPushLog(Map<String, Integer> campaign) {
        if (campaign != null) {
            pushLogs.add(new JSONObject(campaign));
        }
    }

    /** Logs an interactive push (carousel, slider, discovery) under the campaign values of the given keys. */
    public void putInteractiveLog(Intent intent, String... keys) {
        JSONObject log = new JSONObject();
        try {
            for (String key : keys) {
                log.put(key, intent.getStringExtra(key));
            }
            log.put("interactive", true);
        } catch (JSONException e) {
            putException(e);
        }
        pushLogs.add(log);
    }

    public void pushActivityInapp(Activity activity, InsiderEvent event) {
        shownInapps.put(activity, event);
    }

    public void removeInapp(Activity activity) {
        shownInapps.remove(activity);
    }

    /** What the session collected, to be sent when it stops; empty when nothing happened. */
    public JSONObject getStopPayloadData() {
        JSONObject payload = new JSONObject();
        try {
            if (!events.isEmpty()) {
                JSONArray tagged = new JSONArray();
                for (InsiderEvent event : events) {
                    tagged.put(event.toJson());
                }
                payload.put("events", tagged);
            }
            if (!pushLogs.isEmpty()) {
                payload.put("push_logs", new JSONArray(pushLogs));
            }
        } catch (JSONException e) {
            putException(e);
        }
        return payload;
    }
}
