package com.pelteno.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactContext;
import com.pelteno.insider.Insider;
import com.pelteno.insider.InsiderActivity;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import protection.HostApplication;

/** The Insider module as the host registers it, called as the JS side calls it. */
@RunWith(RobolectricTestRunner.class)
public class RNInsiderModuleTest {
    private HostApplication app;
    private RNInsiderModule module;
    private final List<Object> settled = new ArrayList<>();
    private final PromiseImpl promise = new PromiseImpl(args -> settled.add(args[0]), args -> settled.add(args[0]));

    @Before
    public void startHost() {
        app = (HostApplication) RuntimeEnvironment.getApplication();
        ReactInstanceManager manager = app.getReactNativeHost().getReactInstanceManager();
        manager.createReactContextInBackground();
        ReactContext context = manager.getCurrentReactContext();
        module = (RNInsiderModule) context.getNativeModule("RNInsider");
    }

    @Test
    public void anInsiderPushBecomesANotificationThatOpensInsiderActivityAndAForeignOneDoesNot() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        module.handleNotification(JavaOnlyMap.from(Map.of("title", "Other")), promise);
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());

        module.handleNotification(JavaOnlyMap.from(Map.of("camp_id", "7", "variant_id", "2", "title", "Sale",
                "message", "Today only")), promise);
        assertEquals(List.of(false, true), settled);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Sale", shadowOf(shown).getContentTitle().toString());
        Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(InsiderActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("7", opens.getStringExtra("camp_id"));
    }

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
            module.setPushToken("token-1", promise);
            module.setPushToken("token-1", promise);
            module.setPushToken("token-1", promise);

            assertEquals(List.of(false, true, false), settled);
            assertEquals(2, received.size());
            assertEquals("token-1", new JSONObject(received.get(1)).getString("push_token"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void aTaggedEventIsInTheSessionsStopPayload() throws Exception {
        module.tagEvent("cart_viewed", JavaOnlyMap.from(Map.of("items", 3)));
        String events = Insider.Instance.getStopPayloadData().getJSONArray("events").toString();
        assertTrue(events, events.contains("\"event_name\":\"cart_viewed\"") && events.contains("\"items\":3"));
    }
}
