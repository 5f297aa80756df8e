package com.caldabex.modules.impervarequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReadableMap;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import protection.HostApplication;

/** ImpervaRequestManager as JS calls it, from the application's React host, against a local token server. */
@RunWith(RobolectricTestRunner.class)
public class ImpervaRequestManagerTest {
    private ImpervaRequestManager module;
    private HttpServer server;
    private int status = 200;
    private String challenge = "{\"session\":\"challenge-1\",\"question\":\"q-1\"}";
    private final BlockingQueue<String> requests = new LinkedBlockingQueue<>();
    private final BlockingQueue<Object> settled = new LinkedBlockingQueue<>();
    private final PromiseImpl promise = new PromiseImpl(args -> settled.add(args[0]), args -> settled.add(args[0]));

    @Before
    public void startHostAndServer() throws Exception {
        ReactInstanceManager manager = ((HostApplication) RuntimeEnvironment.getApplication())
                .getReactNativeHost().getReactInstanceManager();
        manager.createReactContextInBackground();
        module = (ImpervaRequestManager) manager.getCurrentReactContext().getNativeModule("ImpervaRequestManager");
        // Issues a challenge for every query, or refuses with the status set by the test.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            List<String> domain = exchange.getRequestHeaders().get("X-D-Domain");
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + domain);
            byte[] out = challenge.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Cache-Control", "max-age=30");
            exchange.sendResponseHeaders(status, out.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(out);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    private String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/token";
    }

    @Test
    public void tokenFetchAsksForAChallengeAndStopsAtTheBlankSealingKey() throws Exception {
        BlockingQueue<Throwable> stopped = new LinkedBlockingQueue<>();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> stopped.add(error));
        module.initialization(url());
        module.getToken(promise);

        String query = Base64.getUrlEncoder().withoutPadding()
                .encodeToString("{\"application_manifest\":\"br.com.renrevio\"}".getBytes(StandardCharsets.UTF_8));
        assertEquals("GET /token?p=" + query + " [127.0.0.1]", requests.poll(20, TimeUnit.SECONDS));
        // The device data is collected, then the answer is sealed with the key the first commit left as a
        // placeholder: the fetch ends there, before the token request.
        Throwable error = stopped.poll(20, TimeUnit.SECONDS);
        assertEquals("XSalsa20 requires a 256 bit key", error.getMessage());
        boolean inSeal = false;
        for (StackTraceElement frame : error.getStackTrace()) {
            inSeal |= frame.getClassName().endsWith("EncryptingMapper") && frame.getMethodName().equals("seal");
        }
        assertTrue(inSeal);
        assertTrue(requests.isEmpty());
        assertNull(settled.poll(1, TimeUnit.SECONDS));
    }

    @Test
    public void refusedUnreadableOrUnreachableServerRejectsThePromise() throws Exception {
        status = 503;
        module.initialization(url());
        module.getToken(promise);
        ReadableMap refused = (ReadableMap) settled.poll(20, TimeUnit.SECONDS);
        assertEquals("Imperva error: java.io.IOException: Unsuccessful response: 503", refused.getString("message"));

        // The refusal is kept for the max-age of its Cache-Control header (the JDK server sends "Cache-control"):
        // the next call gets it without asking the server again.
        status = 200;
        challenge = "no challenge";
        module.getToken(promise);
        assertEquals(refused.getString("message"), ((ReadableMap) settled.poll(20, TimeUnit.SECONDS)).getString("message"));
        assertEquals(1, requests.size());

        module.initialization(url());
        module.getToken(promise);
        ReadableMap unreadable = (ReadableMap) settled.poll(20, TimeUnit.SECONDS);
        assertTrue(unreadable.getString("message"),
                unreadable.getString("message").startsWith("Imperva error: errors.InvalidDataException: "));

        String unreachable = url();
        server.stop(0);
        module.initialization(unreachable);
        module.getToken(promise);
        ReadableMap failed = (ReadableMap) settled.poll(20, TimeUnit.SECONDS);
        assertEquals("Imperva error: java.io.IOException: No connection or server did not give an error response",
                failed.getString("message"));
    }

    @Test(expected = NullPointerException.class)
    public void getTokenBeforeInitializationThrows() {
        module.getToken(promise);
    }
}
