package com.pelteno.insider;

import static org.junit.Assert.assertEquals;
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
import java.util.List;
import java.util.Map;

/** The rules that the components' jobs rest on (they stop earlier, at their blank tables). */
@RunWith(RobolectricTestRunner.class)
public class InsiderRulesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void flushedLogEntriesAreKeptInThePreferences() {
        InsiderLogger.log("common", "Test device add request was retried.", "{}", "test");
        InsiderLogger.flush(app);
        assertTrue(SharedPrefs.get(app, "Insider").getString(InsiderLogger.LOGS_KEY, "")
                .contains("Test device add request was retried."));
    }

    /** What InsiderFirebaseMessagingService.onMessageReceived hands on. */
    @Test
    public void anInsiderPushBecomesANotificationThatOpensInsiderActivityAndAForeignOneDoesNot() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(false, JsonUtils.handleMessage(app, new RemoteMessage(Map.of("title", "Other")), false));
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());

        assertEquals(true, JsonUtils.handleMessage(app, new RemoteMessage(Map.of("camp_id", "7", "variant_id", "2",
                "title", "Sale", "message", "Today only")), false));
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Sale", shadowOf(shown).getContentTitle().toString());
        Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(InsiderActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("7", opens.getStringExtra("camp_id"));
    }

    /** onNewToken's update, then the user data that the amplification and session services send. */
    @Test
    public void aNewPushTokenIsSentUntilTheServerTakesItAndThenNoMore() throws Exception {
        List<String> received = new ArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/user", exchange -> {
            received.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] answer = "{\"response\":\"ok\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(received.size() == 1 ? 503 : 200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        try {
            app.getSharedPreferences("Insider", Context.MODE_PRIVATE).edit()
                    .putBoolean("insider_custom_endpoint", true)
                    .putString("insider_custom_user_data", "http://127.0.0.1:" + server.getAddress().getPort() + "/user")
                    .commit();
            List<Boolean> sent = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                JsonUtils.updatePushToken(Insider.Instance.getCurrentUser(), "token-1", PushProvider.GOOGLE);
                sent.add(new UserDataSender(app).send(Insider.Instance.getCurrentUser()) != null);
            }
            assertEquals(List.of(false, true, false), sent);
            assertEquals(2, received.size());
            assertEquals("token-1", new JSONObject(received.get(1)).getString("push_token"));
        } finally {
            server.stop(0);
        }
    }

    /** What InsiderActivity tags for a push session. */
    @Test
    public void aTaggedEventIsInTheSessionsStopPayload() throws Exception {
        Insider.Instance.tagEvent("push_session").addParameters(Map.of("items", 3)).build();
        String events = Insider.Instance.getStopPayloadData().getJSONArray("events").toString();
        assertTrue(events, events.contains("\"event_name\":\"push_session\"") && events.contains("\"items\":3"));
    }
}
