package com.pelteno.insider;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.View;

import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.zip.GZIPOutputStream;

/** The SDK's helpers for payloads, requests and the device. */
public final class JsonUtils {
    static final String CHANNEL_ID = "insider";

    /** Keeps the push that opened a screen for its session, and the payload's values as deep-link data. */
    static void applyIntentData(Intent intent, JSONObject data) throws Exception {
        PushFlags.pushPayload = new Intent(intent);
        PushFlags.tagSession = intent.hasExtra("camp_id");
        if (data == null) {
            return;
        }
        for (Iterator<String> keys = data.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Insider.Instance.putDeepLinkingData(key, data.get(key));
        }
    }

    static JSONObject mapToJson(Map<?, ?> map) {
        return new JSONObject(map);
    }

    static Typeface loadTypeface(Context context, String name) {
        return Typeface.createFromAsset(context.getAssets(), name);
    }

    static int getStatusBarHeight(View view) {
        int id = view.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : view.getResources().getDimensionPixelSize(id);
    }

    /** The id of this installation, made once and kept. */
    static String getUdid(Context context) {
        SharedPreferences preferences = SharedPrefs.get(context, "Insider");
        String udid = preferences.getString("udid", null);
        if (udid == null) {
            udid = UUID.randomUUID().toString();
            preferences.edit().putString("udid", udid).apply();
        }
        return udid;
    }

    public static void updatePushToken(InsiderUser user, String token, PushProvider provider) {
        user.setPushToken(token, provider);
    }

    /**
     * Shows an Insider push (one with a campaign, or a test push) as a notification that opens InsiderActivity
     * with the payload; other messages are left to the app. Returns whether the message was Insider's.
     */
    public static boolean handleMessage(Context context, RemoteMessage message, boolean fromHuawei) {
        Map<String, String> data = message.getData();
        if (data == null || !(data.containsKey("camp_id") || "insider-test-push".equals(data.get("thread-id")))) {
            return false;
        }
        InsiderLogger.log(LogMessages.pushReceived, 4, data);
        int id = (data.get("camp_id") + data.get("variant_id")).hashCode();
        Intent open = new Intent(context, InsiderActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        for (Map.Entry<String, String> entry : data.entrySet()) {
            open.putExtra(entry.getKey(), entry.getValue());
        }
        open.putExtra("notification_id", id);
        open.putExtra("push_provider", (fromHuawei ? PushProvider.HUAWEI : PushProvider.GOOGLE).name());
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Insider",
                NotificationManager.IMPORTANCE_DEFAULT));
        int icon = context.getApplicationInfo().icon;
        Notification notification = new Notification.Builder(context, CHANNEL_ID)
                .setSmallIcon(icon != 0 ? icon : android.R.drawable.sym_def_app_icon)
                .setContentTitle(data.get("title"))
                .setContentText(data.get("message"))
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, id, open,
                        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT))
                .build();
        manager.notify(id, notification);
        return true;
    }

    /**
     * The URL of a request: the custom one kept in the preferences when the custom flag is set there, else the
     * string resource of the given name; empty when neither is set.
     */
    static String resolveEndpoint(Context context, String customFlagKey, String customUrlKey, String defaultName) {
        SharedPreferences preferences = SharedPrefs.get(context, "Insider");
        if (preferences.getBoolean(customFlagKey, false)) {
            return preferences.getString(customUrlKey, "");
        }
        int id = context.getResources().getIdentifier(defaultName, "string", context.getPackageName());
        return id == 0 ? "" : context.getString(id);
    }

    /** Posts the body as JSON (gzipped when asked) and returns the answer, or null when the request failed. */
    static String sendRequest(String endpoint, JSONObject body, Context context, boolean gzip, RequestType type) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(endpoint).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("X-Request-Type", type.name());
            if (gzip) {
                connection.setRequestProperty("Content-Encoding", "gzip");
            }
            try (OutputStream out = gzip ? new GZIPOutputStream(connection.getOutputStream())
                    : connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            try (InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                byte[] buffer = new byte[4096];
                for (int read; in != null && (read = in.read(buffer)) != -1; ) {
                    answer.write(buffer, 0, read);
                }
            }
            InsiderLogger.log(LogMessages.requestSent, 4, type, endpoint, code);
            return code < 400 ? answer.toString("UTF-8") : null;
        } catch (Exception e) {
            Insider.Instance.putException(e);
            return null;
        }
    }

    private JsonUtils() {}
}
