/*
 * Executes a ProtectedRequest as one HTTP exchange and turns the reply into a ProtectionResult. A
 * single shared instance, reached through getInstance, opens each connection with
 * URL.openConnection. apply hands that connection and the request to execute. execute sets
 * 75-second connect and read timeouts, copies params into request headers and streams an optional
 * UTF-8 body. It then reads the status code, TLS details for HTTPS, the headers and the whole
 * body, and closes the stream it read and disconnects before returning or throwing.
 */
package com.welrorel.protection.http;

import com.welrorel.protection.functional.ProtectionResult;
import com.welrorel.protection.functional.Optional;
import com.welrorel.protection.functional.ThrowingFunction;
import com.welrorel.protection.config.ProtectionConfig;
import com.welrorel.protection.i.Charsets;
import com.welrorel.protection.util.CertificateResult;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

/**
 * Runs an ProtectedRequest over HttpURLConnection and returns status, success flag, headers, TLS
 * details and the whole body.
 */
public final class TokenHttpClient implements ThrowingFunction<ProtectedRequest, ProtectionResult, IOException> {
    // Control-flow state counters feeding the opaque predicates below
    private static int flowState = 0;
    private static int flowSeed = 1;
    private static final ThrowingFunction<ProtectedRequest, ProtectionResult, IOException> INSTANCE;

    private static final int READ_TIMEOUT_MS;
    private static final int CONNECT_TIMEOUT_MS;

    /**
     * Turns the request URL into a connection that is not yet connected, so execute can configure
     * it before any I/O.
     */
    private final ThrowingFunction<URL, HttpURLConnection, IOException> connectionFactory;

    static {
        INSTANCE = new TokenHttpClient(url -> {
            int i = flowSeed;
            int i1 = i ^ 0x77;
            int i2 = (i & 0x77) << 1;
            flowState = ((i1 & i2) + (i2 | i1)) % 128;
            HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
            int i3 = flowSeed;
            int i4 = (i3 ^ 0x43) + ((i3 & 0x43) << 1);
            flowState = i4 % 128;
            if (i4 % 2 != 0) {
                ((TokenHttpClient) null).hashCode();
                throw null;
            }
            return httpURLConnection;
        });
        // 75 seconds is 75000 ms, well within int range, so the cast loses nothing.
        READ_TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(75);
        CONNECT_TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(75);
        int state = flowState;
        flowSeed = ((state & 0x4d) + (state | 0x4d)) % 128;
    }

    @Override
    public final ProtectionResult apply(ProtectedRequest request) throws IOException {
        int i = flowSeed;
        int i2 = (i & 45) + (i | 45);
        flowState = i2 % 128;
        if (i2 % 2 != 0) {
            execute(connectionFactory.apply(request.url), request);
            throw null;
        }
        // A fresh connection is opened for each call, and execute takes it over from here.
        return execute(connectionFactory.apply(request.url), request);
    }

    public static ThrowingFunction<ProtectedRequest, ProtectionResult, IOException> getInstance() {
        int state = flowState;
        int i = (state ^ 0x73 | state & 0x73) << 1;
        int i1 = -(state & ~0x73 | ~state & 0x73);
        int i2 = ((i | i1) << 1) - (i1 ^ i);
        flowSeed = i2 % 128;
        ThrowingFunction<ProtectedRequest, ProtectionResult, IOException> instance = INSTANCE;
        if (i2 % 2 == 0) {
            int trap = 48 / 0;
        }
        return instance;
    }

    private TokenHttpClient(ThrowingFunction<URL, HttpURLConnection, IOException> connectionFactory) {
        this.connectionFactory = connectionFactory;
    }

    /**
     * Sends the request over the given connection and reads the response.
     * The connection is disconnected in every case.
     */
    private static ProtectionResult execute(HttpURLConnection connection, ProtectedRequest request) throws IOException {
        int state0 = flowState;
        boolean success = true;
        flowSeed = ((state0 ^ 0x21) + ((state0 & 0x21) << 1)) % 128;
        // Timeouts have to be set before the connection is made, which happens on the first output
        // or response call below.
        connection.setReadTimeout(READ_TIMEOUT_MS);
        connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
        ProtectionResult response;
        try {
            // The enum constant's name is used verbatim as the HTTP verb, so constants must be
            // spelled as valid methods such as GET or POST; an unknown verb raises
            // ProtocolException, which is an IOException.
            connection.setRequestMethod(request.method.name());
            Iterator<Map.Entry<String, String>> iterator = request.params.entrySet().iterator();
            int state1 = flowState;
            int i = state1 & 0x21;
            int i1 = -(-(state1 ^ 0x21 | i));
            flowSeed = ((i ^ i1) + ((i1 & i) << 1)) % 128;
            while (iterator.hasNext()) {
                flowSeed = (flowState + 125) % 128;
                Map.Entry<String, String> entry = iterator.next();
                // setRequestProperty replaces any earlier value for the same name, so each param
                // becomes exactly one header.
                connection.setRequestProperty(entry.getKey(), entry.getValue());
                int seed = flowSeed;
                flowState = (((seed | 0x79) << 1) - (seed ^ 0x79)) % 128;
            }
            Optional<String> body = request.body;
            if (body.isPresent()) {
                int state2 = flowState;
                flowSeed = ((state2 ^ 0x6f) + ((state2 & 0x6f) << 1)) % 128;
                connection.setDoOutput(true);
                // The length is counted in bytes after encoding, not in characters: "héllo" is 5
                // characters but 6 UTF-8 bytes, and fixed-length mode sends exactly that
                // Content-Length without buffering the body.
                byte[] bytes = body.get().getBytes(Charsets.UTF8);
                connection.setFixedLengthStreamingMode(bytes.length);
                try {
                    OutputStream outputStream = connection.getOutputStream();
                    // Close the stream, keeping a failed close as a suppressed exception
                    try {
                        // If the write fails, the stream is closed here and the original error is
                        // rethrown, with any failure from close attached as suppressed so it does
                        // not hide the write error.
                        outputStream.write(bytes);
                    } catch (Throwable writeError) {
                        if (outputStream != null) {
                            flowState = (flowSeed + 79) % 128;
                            try {
                                outputStream.close();
                                int state3 = flowState;
                                int i2 = state3 & 0xb;
                                int i3 = -(-(state3 ^ 0xb | i2));
                                flowSeed = ((i2 ^ i3) + ((i3 & i2) << 1)) % 128;
                            } catch (Throwable closeError) {
                                writeError.addSuppressed(closeError);
                            }
                        }
                        throw writeError;
                    }
                    if (outputStream != null) {
                        int state3 = flowState;
                        flowSeed = ((state3 ^ 0x41) + ((state3 & 0x41) << 1)) % 128;
                        outputStream.close();
                        int i2 = flowSeed + 62;
                        flowState = (~i2 + (i2 << 1)) % 128;
                    } else {
                        int i2 = flowSeed;
                        int i3 = (i2 ^ 0x45 | i2 & 0x45) << 1;
                        int i4 = -(i2 & ~0x45 | ~i2 & 0x45);
                        flowState = ((i3 ^ i4) + ((i4 & i3) << 1)) % 128;
                    }
                } catch (NullPointerException e) {
                    // An NPE from setSoTimeout means no fresh connection could be obtained
                    if (e.toString().contains("setSoTimeout")) {
                        // Only this one NullPointerException shape is turned into an IOException,
                        // so callers can treat it as an I/O failure worth retrying; any other NPE
                        // propagates unchanged.
                        throw new IOException("HttpURLConnection could not get a fresh connection. Please retry!", e);
                    }
                    throw e;
                }
            }
            InputStream inputStream;
            try {
                // getInputStream throws for error statuses such as 404 or 500, so the body of
                // those replies is read from the error stream instead.
                inputStream = connection.getInputStream();
                int state4 = flowState;
                int i2 = state4 & 0x1b;
                flowSeed = (i2 + (state4 ^ 0x1b | i2)) % 128;
            } catch (IOException e) {
                inputStream = connection.getErrorStream();
                if (inputStream == null) {
                    // A null error stream means there is no response body to read, for example
                    // when the connection itself failed.
                    throw new IOException("No connection or server did not give an error response");
                }
                int state4 = flowState;
                int i2 = state4 ^ 0xf;
                int i3 = -(-((state4 & 0xf) << 1));
                flowSeed = ((i2 & i3) + (i3 | i2)) % 128;
            } catch (SecurityException e) {
                throw new IOException("Failed to connect to server due to a security exception", e);
            }
            try {
                int responseCode = connection.getResponseCode();
                Optional<CertificateResult> tlsInfo;
                // Only HTTPS connections carry a cipher suite and a server certificate chain;
                // plain HTTP results get an empty TLS field.
                if (connection instanceof HttpsURLConnection) {
                    HttpsURLConnection httpsConnection = (HttpsURLConnection) connection;
                    tlsInfo = Optional.of(new CertificateResult(Optional.ofNullable(httpsConnection.getCipherSuite()),
                            httpsConnection.getServerCertificates()));
                    int state5 = flowState;
                    int i2 = state5 & 0x49;
                    int i3 = (state5 | 0x49) & ~i2;
                    int i4 = i2 << 1;
                    flowSeed = ((i3 & i4) + (i3 | i4)) % 128;
                } else {
                    tlsInfo = Optional.empty();
                    flowState = (flowSeed + 23) % 128;
                }
                successCheck:
                {
                    // success stays true only for codes 200 to 299: 204 passes, while 199 fails
                    // the first test and 304 fails the second, and both fall through to set it
                    // false.
                    if (responseCode >= 200) {
                        int i2 = (flowSeed + 31) % 128;
                        flowState = i2;
                        if (responseCode < 300) {
                            int i3 = i2 & 0xb;
                            int i4 = i2 ^ 0xb | i3;
                            flowSeed = ((i3 ^ i4) + ((i4 & i3) << 1)) % 128;
                            break successCheck;
                        }
                    }
                    int state6 = flowState;
                    int i2 = state6 & 0x35;
                    int i3 = (state6 ^ 0x35 | i2) << 1;
                    int i4 = -((state6 | 0x35) & ~i2);
                    flowSeed = (((i3 | i4) << 1) - (i4 ^ i3)) % 128;
                    success = false;
                }
                // Header names match in any case, as HTTP has them; the status line keeps its null name.
                Map<String, List<String>> headers = new TreeMap<>(Comparator.nullsFirst(String.CASE_INSENSITIVE_ORDER));
                // In the case-insensitive map, names that differ only in case share one key, and a
                // later list from putAll replaces the earlier one rather than merging with it.
                headers.putAll(connection.getHeaderFields());
                // The whole body is read into a String before the finally blocks close the stream
                // and disconnect.
                response = ProtectionResult.create(responseCode, success, headers, tlsInfo,
                        ProtectionConfig.readString(inputStream));
            } finally {
                // This close covers whichever stream was chosen above, the normal one or the error
                // one.
                inputStream.close();
            }
        } finally {
            connection.disconnect();
        }
        int i2 = flowSeed + 11;
        flowState = i2 % 128;
        if (i2 % 2 != 0) {
            int trap = 87 / 0;
        }
        return response;
    }
}
