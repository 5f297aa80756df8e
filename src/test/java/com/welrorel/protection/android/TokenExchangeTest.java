package com.welrorel.protection.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.accounts.AccountManager;
import android.content.Context;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import com.welrorel.protection.client.TokenFetcher;
import com.welrorel.protection.data.Handlers;
import com.welrorel.protection.functional.Function;
import com.welrorel.protection.functional.Optional;
import com.welrorel.protection.functional.ProtectionResult;
import com.welrorel.protection.functional.Result;
import com.welrorel.protection.functional.Supplier;
import com.welrorel.protection.http.TokenHttpClient;
import com.welrorel.protection.mapper.ManifestMapper;
import com.welrorel.protection.mapper.RequestPayloadMapper;
import com.welrorel.protection.metrics.DurationTracker;
import com.welrorel.protection.model.Expiring;
import com.welrorel.protection.model.ManifestInfo;
import com.welrorel.protection.model.NetworkFailureException;
import com.welrorel.protection.model.ProtectionException;
import com.welrorel.protection.source.TokenSource;
import com.welrorel.protection.time.Clock;
import com.welrorel.protection.token.Token;
import com.welrorel.protection.token.TokenFunction;
import com.welrorel.protection.util.CertificateResult;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import core.text.data.Document;

/**
 * The token exchange past the sealing step, over HTTPS to a local token server: Protection's own wiring, with
 * the test's answer in place of the sealed one (the first commit left the sealing key blank).
 */
@RunWith(RobolectricTestRunner.class)
public class TokenExchangeTest {
    private HttpsServer server;
    private SSLSocketFactory previousFactory;
    private final List<String> identities = new ArrayList<>();
    private JSONArray answer;
    private long expiresIn = 300;
    private String query;

    @Before
    public void startServer() throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = getClass().getResourceAsStream("server.p12")) {
            keys.load(in, "testpass".toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, "testpass".toCharArray());
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(keys);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), trust.getTrustManagers(), null);
        previousFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        // A challenge for a GET; for a POST that answers it, a token.
        server.createContext("/", exchange -> {
            String reply = "{\"session\":\"challenge-7\",\"question\":\"q-7\"}";
            if (exchange.getRequestMethod().equals("GET")) {
                query = exchange.getRequestURI().getQuery();
            }
            int status = 200;
            if (exchange.getRequestMethod().equals("POST")) {
                try {
                    JSONObject request = new JSONObject(new String(Base64.getUrlDecoder()
                            .decode(exchange.getRequestBody().readAllBytes()), StandardCharsets.UTF_8));
                    answer = new JSONArray(request.getString("payload"));
                    boolean answered = request.getString("session").equals("challenge-7")
                            && answer.getString(0).equals("answer to q-7");
                    status = answered ? 200 : 403;
                    reply = "{\"token\":\"token-1\",\"expires_in\":" + expiresIn + ",\"identity\":\"device-1\"}";
                } catch (Exception e) {
                    status = 400;
                }
            }
            byte[] out = reply.getBytes(StandardCharsets.UTF_8);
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
        HttpsURLConnection.setDefaultSSLSocketFactory(previousFactory);
    }

    private Expiring<Result<Token, ProtectionException>> fetch(Optional<Token> previous) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        DurationTracker metrics = DurationTracker.create();
        Function<Optional<Token>, Expiring<Result<Token, ProtectionException>>> fetcher = TokenFetcher.create(
                (Supplier<Handlers>) (Supplier) new ProtectionConfigFactory(app, Executors.newCachedThreadPool()),
                TokenHttpClient.getInstance(), new URL("https://127.0.0.1:" + server.getAddress().getPort() + "/token"),
                (key, collected) -> ProtectionResult.applyUnchecked(CertificateResult::encode, "answer to " + key.value),
                query -> new Document(ManifestMapper.toJson(new ManifestInfo(app.getPackageName()),
                        new RequestPayloadMapper(query.previous)).toString()),
                Clock::now, identities::add, Optional.empty(),
                DeviceInfoLoader.create(app, app.getContentResolver(), app.getResources(), app.getPackageManager(),
                        AccountManager.get(app), metrics),
                new TokenFunction(new TokenSource(app.getPackageName(), "1.0", 35)), metrics);
        return fetcher.apply(previous);
    }

    @Test
    public void answeredChallengeWithTheCollectedChecksIsTradedForAToken() throws Exception {
        Expiring<Result<Token, ProtectionException>> fetched = fetch(Optional.<Token>empty());

        assertEquals("token-1", fetched.get().getOrThrow().value);
        assertTrue(fetched.isValidAt(Clock.now() + 299_000));
        assertEquals(List.of("device-1"), identities);
        // The collected data with the detectors' results on this machine: bits 2 (signature tamper check), 32
        // (SignatureCheck finds no expected certificate: the app is not release-signed here) and 64 (FileChecker's
        // APK check) are set; no su file, no debug flag or debugger, no debug key, no failed check.
        JSONArray application = answer.getJSONArray(1).getJSONArray(1);
        assertEquals(2 | 32 | 64, application.getInt(0));
        JSONObject device = answer.getJSONArray(1).getJSONObject(0);
        assertEquals("false false false", device.getBoolean("device_check") + " "
                + device.getBoolean("environment_check") + " " + device.getBoolean("virtual_environment"));
        assertTrue(application.getJSONObject(12).getString("cipher_suite").startsWith("TLS_"));
        assertEquals("br.com.renrevio", answer.getJSONObject(2).getString("package"));
    }

    @Test
    public void tokenExpiredOnArrivalIsANetworkFailure() throws Exception {
        expiresIn = 0;
        ProtectionException[] failure = new ProtectionException[1];
        // The previous token goes into the challenge query.
        fetch(Optional.of(new Token("token-0", 300, Optional.<Token.Identity>empty()))).get().orElseGet(error -> {
            failure[0] = error;
            return null;
        });

        assertTrue(failure[0] instanceof NetworkFailureException);
        assertEquals("Returned token already expired", failure[0].getCause().getMessage());
        assertEquals("p=" + Base64.getUrlEncoder().withoutPadding().encodeToString(
                "{\"application_manifest\":\"br.com.renrevio\",\"old_token\":\"token-0\"}".getBytes(StandardCharsets.UTF_8)), query);
    }
}
