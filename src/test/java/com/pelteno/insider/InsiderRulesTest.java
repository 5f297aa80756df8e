package com.pelteno.insider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The rules that the push, amplification and session jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class InsiderRulesTest {
    @Test
    public void onlyInsiderPushesBecomeNotificationsThatOpenInsiderActivity() {
        Application app = RuntimeEnvironment.getApplication();
        Map<String, String> foreign = new HashMap<>();
        foreign.put("title", "Other");
        assertFalse(JsonUtils.handleMessage(app, new RemoteMessage(foreign), false));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());

        Map<String, String> push = new HashMap<>();
        push.put("camp_id", "7");
        push.put("variant_id", "2");
        push.put("title", "Sale");
        push.put("message", "Today only");
        assertTrue(JsonUtils.handleMessage(app, new RemoteMessage(push), false));
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Sale", shadowOf(shown).getContentTitle().toString());
        Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(InsiderActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("7", opens.getStringExtra("camp_id"));
    }

    @Test
    public void aNewPushTokenIsSentOnceToTheUserEndpoint() throws Exception {
        List<String> received = new ArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/user", exchange -> {
            received.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] answer = "{\"response\":\"ok\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            SharedPrefs.get(app, "Insider").edit().putBoolean("insider_custom_endpoint", true)
                    .putString("insider_custom_user_data", "http://127.0.0.1:" + server.getAddress().getPort() + "/user")
                    .commit();
            InsiderUser user = new InsiderUser();
            JsonUtils.updatePushToken(user, "token-1", PushProvider.GOOGLE);
            UserDataSender sender = new UserDataSender(app);
            sender.send(user);
            sender.send(user);

            assertEquals(1, received.size());
            JSONObject sent = new JSONObject(received.get(0));
            assertEquals("token-1", sent.getString("push_token"));
            assertEquals(JsonUtils.getUdid(app), sent.getString("udid"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void theStopPayloadHoldsTheSessionsEventsAndTheLogIsFlushed() throws Exception {
        Map<String, Integer> campaign = new HashMap<>();
        campaign.put("camp_id", 7);
        Insider.Instance.tagEvent("push_session").addParameters(campaign).build();
        JSONObject payload = Insider.Instance.getStopPayloadData();
        assertTrue(payload.getJSONArray("events").toString().contains("\"event_name\":\"push_session\""));

        Application app = RuntimeEnvironment.getApplication();
        InsiderLogger.log("common", "Test device add request was retried.", "{}", "test");
        InsiderLogger.flush(app);
        assertTrue(SharedPrefs.get(app, "Insider").getString(InsiderLogger.LOGS_KEY, "")
                .contains("Test device add request was retried."));
    }
}
