/*
 * Obtains a session token in two HTTP round trips. It requests a challenge from a base URI, hands
 * the parsed challenge and the current handler context to an injected solver and encoder, then
 * posts the resulting payload and parses the token from the reply. The factory method wires the
 * request builders, serializers and parsers into a private instance. apply runs fetchToken and
 * turns either its token or its ProtectionException into an Expiring result. readBody serves both
 * round trips and turns an unsuccessful response into a retryable failure, taking the retry delay
 * from a Cache-Control max-age directive when one is present.
 */
package com.welrorel.protection.client;

import com.welrorel.protection.util.SessionChallenge;
import com.welrorel.protection.data.Handlers;
import com.welrorel.protection.collection.CollectionRequest;
import com.welrorel.protection.data.Registration;
import com.welrorel.protection.data.Pair;
import com.welrorel.protection.util.CertificateResult;
import com.welrorel.protection.functional.BiFunction;
import com.welrorel.protection.functional.Function;
import com.welrorel.protection.functional.FlatteningIterable;
import com.welrorel.protection.functional.Optional;
import com.welrorel.protection.functional.Receiver;
import com.welrorel.protection.functional.ProtectionResult;
import com.welrorel.protection.functional.Result;
import com.welrorel.protection.functional.Supplier;
import com.welrorel.protection.functional.ThrowingFunction;
import com.welrorel.protection.http.ProtectedRequest;
import com.welrorel.protection.metrics.DurationTracker;
import com.welrorel.protection.model.ClientMetadata;
import com.welrorel.protection.model.Encoded;
import com.welrorel.protection.model.Question;
import com.welrorel.protection.model.Expiring;
import com.welrorel.protection.model.Metric;
import com.welrorel.protection.model.NetworkFailureException;
import com.welrorel.protection.model.ProtectionException;
import com.welrorel.protection.model.RetryableFailureException;
import com.welrorel.protection.token.ChallengeParser;
import com.welrorel.protection.token.ChallengeQuery;
import com.welrorel.protection.token.Token;
import com.welrorel.protection.token.TokenEncoding;
import com.welrorel.protection.token.TokenParser;
import com.welrorel.protection.token.TokenRequest;
import com.welrorel.protection.token.TokenRequestSerializer;

import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.util.AbstractMap;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import core.text.data.Document;
import errors.InvalidDataException;

public final class TokenFetcher implements Function {
    /**
     * Turns the challenge key and the solver's output into the bytes that payloadBuilder combines
     * with that output into the token request payload.
     */
    private final BiFunction<Question, Pair, byte[]> solutionEncoder;
    /**
     * Read once per fetch, before any request is sent; the handlers it returns go into the
     * CollectionRequest given to the solver.
     */
    private final Supplier<Handlers> contextSupplier;
    /**
     * Supplied already built by create from TokenRequestSerializer; the value of its output
     * becomes the POST body through tokenRequestBuilder.
     */
    private final Function<TokenRequest, Encoded<TokenRequest>> tokenRequestEncoder;

    /**
     * Challenge endpoint; signedUrl adds the encoded ChallengeQuery as the single parameter "p".
     * It is converted from the URL in create, so a URL with no valid URI form fails there rather
     * than on the first fetch.
     */
    private final URI baseUri;
    /**
     * Copied unchanged into every TokenRequest; it may be empty.
     */
    private final Optional<ClientMetadata> metadata;
    private final Function<CollectionRequest, Pair> challengeSolver;
    private final BiFunction<Pair, byte[], com.welrorel.protection.model.Token> payloadBuilder;

    private final DurationTracker metrics;
    private final ThrowingFunction<Document, Token, ProtectionException> tokenParser;
    private final Function<URL, ProtectedRequest> challengeRequestBuilder;
    private final Function<ChallengeQuery, Encoded<ChallengeQuery>> challengeQueryEncoder;
    /**
     * Millisecond time source, matching the toMillis conversions used with it. It is read at the
     * start of each fetch for the token's start time and read again to check expiry and to stamp
     * every failure.
     */
    private final Supplier<Long> clock;
    private final Function<Encoded<TokenRequest>, ProtectedRequest> tokenRequestBuilder;
    private final ThrowingFunction<Document, SessionChallenge, InvalidDataException> challengeParser;
    /**
     * Receives the identity string only when the parsed token carries one; otherwise it is not
     * called.
     */
    private final Receiver<String> identityReceiver;
    /**
     * Performs both round trips; an IOException it throws becomes a NetworkFailureException with
     * no retry delay.
     */
    private final ThrowingFunction<ProtectedRequest, ProtectionResult, IOException> requestExecutor;

    /**
     * Retry delay attached to failures caused by an unreadable challenge: one second, or 1000 ms.
     */
    private static final long RETRY_AFTER_MILLIS = TimeUnit.SECONDS.toMillis(1L);
    /**
     * One shared exception instance, wrapped each time a token is already invalid when it arrives.
     */
    private static final IOException TOKEN_EXPIRED;
    /**
     * Header set for token POSTs: every GET header plus a text/plain Content-Type.
     */
    private static final Map<String, String> POST_HEADERS;
    /**
     * Header set for challenge GETs; each request also gets an X-D-Domain header added by
     * withDomain.
     */
    private static final Map<String, String> GET_HEADERS;
    // Control-flow obfuscation state, updated throughout this class.
    private static int predicateState;
    private static int predicateCounter;

    @Override
    public final Object apply(Object argument) {
        int counter = TokenFetcher.predicateCounter;
        int shared = counter & 0x1d;
        int doubled = (counter ^ 0x1d | shared) << 1;
        int negated = -((counter | 0x1d) & ~shared);
        predicateState = ((doubled ^ negated) + ((negated & doubled) << 1)) % 128;
        Optional previousToken = (Optional) argument;
        Expiring result = (Expiring) ((Result) ProtectionResult.liftFunction(this::fetchToken, ProtectionException.class).apply(previousToken))
                .map((Function<Expiring, Expiring>) fetched -> {
                    // A success keeps the token's deadline and slack and only swaps the token for
                    // a success Result.
                    Expiring wrapped = new Expiring<>(Result.success(fetched.get()), fetched.deadline, fetched.slack);
                    int successCounter = TokenFetcher.predicateCounter;
                    int successNext = ((successCounter | 0x76) << 1) - (successCounter ^ 0x76) - 1;
                    predicateState = successNext % 128;
                    if (successNext % 2 != 0) {
                        throw null;
                    }
                    return wrapped;
                }).orElseGet((Function<ProtectionException, Expiring>) failure -> {
                    Result failed = Result.failure(failure);
                    long timestamp = failure.timestamp;
                    Optional<Long> retryAfter = failure.retryAfter;
                    // A failure becomes an Expiring keyed on its own timestamp, with the retry
                    // delay as the window, or 0 when none was given. For example, a retryable
                    // failure at time 5000 with retryAfter 1000 yields Expiring(failure, 5000,
                    // 1000), while a network failure yields a window of 0.
                    Expiring wrapped = new Expiring<>(failed, timestamp, retryAfter.orElse(Long.valueOf(0L)).longValue());
                    int failureCounter = TokenFetcher.predicateCounter;
                    int failureShared = failureCounter & 0x19;
                    predicateState = (((failureCounter | 0x19) & ~failureShared) - ~(failureShared << 1) - 1) % 128;
                    return wrapped;
                });
        int finalCounter = TokenFetcher.predicateCounter;
        int finalShared = finalCounter & 0x4f;
        int combined = -(-(finalCounter ^ 0x4f | finalShared));
        predicateState = ((finalShared & combined) + (combined | finalShared)) % 128;
        return result;
    }

    /**
     * Builds a fetcher from its collaborators. Challenge GETs go to a signed URL derived from url,
     * and token POSTs always go to url itself. Both kinds of request carry the host of their
     * target URL in X-D-Domain.
     */
    public static Function<Optional<Token>, Expiring<Result<Token, ProtectionException>>> create(Supplier<Handlers> contextSupplier, ThrowingFunction<ProtectedRequest, ProtectionResult, IOException> requestExecutor, URL url, BiFunction<Question, Pair, byte[]> solutionEncoder, Function<ChallengeQuery, Document> challengeQuerySerializer, Supplier<Long> clock, Receiver<String> identityReceiver, Optional<ClientMetadata> metadata, Function<CollectionRequest, Pair> challengeSolver, BiFunction<Pair, byte[], com.welrorel.protection.model.Token> payloadBuilder, DurationTracker metrics) {
        Function challengeRequestBuilder = (Function<URL, ProtectedRequest>) target -> {
            int state = TokenFetcher.predicateState;
            int next = -2 - ~((state & 0x5c) + (state | 0x5c));
            TokenFetcher.predicateCounter = next % 128;
            ProtectedRequest request;
            if (next % 2 == 0) {
                request = ProtectedRequest.get(target, withDomain(GET_HEADERS, target));
                int trap = 0 / 0;
            } else {
                request = ProtectedRequest.get(target, withDomain(GET_HEADERS, target));
            }
            int laterState = TokenFetcher.predicateState;
            int doubled = (laterState ^ 0x77 | laterState & 0x77) << 1;
            int negated = -(laterState & ~0x77 | ~laterState & 0x77);
            TokenFetcher.predicateCounter = ((doubled ^ negated) + ((negated & doubled) << 1)) % 128;
            return request;
        };
        // Sends POST_HEADERS plus the domain header, and uses the encoded value as the request
        // body.
        BiFunction postRequestBuilder = (BiFunction<URL, Encoded, ProtectedRequest>) (target, encoded) -> {
            int state = TokenFetcher.predicateState;
            int shared = state & 0x4d;
            int combined = -(-(state ^ 0x4d | shared));
            TokenFetcher.predicateCounter = (((shared | combined) << 1) - (combined ^ shared)) % 128;
            ProtectedRequest request = ProtectedRequest.post(target, withDomain(POST_HEADERS, target), encoded.value);
            int counter = TokenFetcher.predicateCounter;
            int laterShared = counter & 0x1b;
            TokenFetcher.predicateState = (laterShared - ~(counter ^ 0x1b | laterShared) - 1) % 128;
            return request;
        };
        // Encodes the output of TokenRequestSerializer.serialize; the challenge query encoder is
        // built the same way in the constructor.
        Function tokenRequestEncoder = TokenEncoding.encoder(TokenRequestSerializer::serialize);
        ThrowingFunction tokenParser = (ThrowingFunction<Document, Token, ?>) TokenParser::parse;
        ThrowingFunction challengeParser = (ThrowingFunction<Document, SessionChallenge, ?>) ChallengeParser::parse;
        // Fixes the POST target to the url passed to create, so every token request goes to that
        // one address.
        Function tokenRequestBuilder = (Function<Encoded, ProtectedRequest>) encoded -> {
            TokenFetcher.predicateState = (-2 - ~(TokenFetcher.predicateCounter + 36)) % 128;
            ProtectedRequest request = (ProtectedRequest) postRequestBuilder.apply(url, encoded);
            int state = TokenFetcher.predicateState;
            TokenFetcher.predicateCounter = (-2 - ~((state & 0x70) + (state | 0x70))) % 128;
            return request;
        };
        // URL.toURI can throw the checked URISyntaxException; wrapping it through applyUnchecked
        // lets create declare no checked exception.
        ThrowingFunction toUri = (ThrowingFunction<URL, URI, ?>) URL::toURI;
        TokenFetcher fetcher = new TokenFetcher(solutionEncoder, contextSupplier, clock, tokenRequestEncoder, requestExecutor, tokenParser, challengeParser, tokenRequestBuilder, identityReceiver, challengeRequestBuilder, challengeQuerySerializer, (URI) ProtectionResult.applyUnchecked(toUri, url), metadata, challengeSolver, payloadBuilder, metrics);
        int counter = predicateCounter;
        int next = (counter ^ 0x2d) + ((counter & 0x2d) << 1);
        predicateState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return fetcher;
    }

    private TokenFetcher(BiFunction<Question, Pair, byte[]> solutionEncoder, Supplier<Handlers> contextSupplier, Supplier<Long> clock, Function<TokenRequest, Encoded<TokenRequest>> tokenRequestEncoder, ThrowingFunction<ProtectedRequest, ProtectionResult, IOException> requestExecutor, ThrowingFunction<Document, Token, ProtectionException> tokenParser, ThrowingFunction<Document, SessionChallenge, InvalidDataException> challengeParser, Function<Encoded<TokenRequest>, ProtectedRequest> tokenRequestBuilder, Receiver<String> identityReceiver, Function<URL, ProtectedRequest> challengeRequestBuilder, Function<ChallengeQuery, Document> challengeQuerySerializer, URI baseUri, Optional<ClientMetadata> metadata, Function<CollectionRequest, Pair> challengeSolver, BiFunction<Pair, byte[], com.welrorel.protection.model.Token> payloadBuilder, DurationTracker metrics) {
        this.solutionEncoder = solutionEncoder;
        this.contextSupplier = contextSupplier;
        this.tokenRequestEncoder = tokenRequestEncoder;
        this.requestExecutor = requestExecutor;
        this.tokenParser = tokenParser;
        this.challengeParser = challengeParser;
        this.clock = clock;
        this.tokenRequestBuilder = tokenRequestBuilder;
        this.identityReceiver = identityReceiver;
        this.challengeRequestBuilder = challengeRequestBuilder;
        // Unlike tokenRequestEncoder, this encoder is built here from the raw serializer passed
        // in.
        this.challengeQueryEncoder = TokenEncoding.encoder(challengeQuerySerializer);
        this.baseUri = baseUri;
        this.metadata = metadata;
        this.challengeSolver = challengeSolver;
        this.payloadBuilder = payloadBuilder;
        this.metrics = metrics;
    }

    /**
     * Runs the challenge phase and then the token phase in that fixed order, because the token
     * request needs the challenge id and the encoded solution. The start time is captured before
     * any request, so the token's lifetime is counted from the start of the fetch and slow round
     * trips shorten it.
     */
    private Expiring<Token> fetchToken(Optional<Token> previousToken) throws ProtectionException {
        long startTime = this.clock.get().longValue();
        try {
            // The TOTAL span measures only the challenge phase (fetch, parse, solve, encode) and
            // is closed before the token request is built.
            DurationTracker.Span totalSpan = this.metrics.open(Metric.TOTAL);
            SessionChallenge challenge;
            Pair solution;
            byte[] encodedSolution;
            try {
                Handlers context = this.contextSupplier.get();
                // The previous token, possibly empty, travels to the server inside the encoded
                // query.
                Encoded<ChallengeQuery> query = this.challengeQueryEncoder.apply(new ChallengeQuery(previousToken));
                ProtectedRequest challengeRequest = this.challengeRequestBuilder.apply(ProtectedRequest.signedUrl(this.baseUri, Collections.singletonMap("p", query.value)));
                ProtectionResult challengeResponse = this.requestExecutor.apply(challengeRequest);
                // A non-success response never reaches the parser: readBody throws a
                // RetryableFailureException first.
                challenge = this.challengeParser.apply(new Document(readBody(challengeResponse)));
                // The solver receives the handler context, the exception carried by the challenge
                // response, and the parsed challenge.
                CollectionRequest collectionRequest = new CollectionRequest(context, challengeResponse.exception, challenge);
                solution = this.challengeSolver.apply(collectionRequest);
                encodedSolution = this.solutionEncoder.apply(challenge.key, solution);
            } catch (Throwable failure) {
                try {
                    totalSpan.close();
                    int state = predicateState;
                    int shared = state & 0x65;
                    predicateCounter = (shared - ~-(-(state ^ 0x65 | shared)) - 1) % 128;
                } catch (Throwable closeFailure) {
                    failure.addSuppressed(closeFailure);
                }
                throw failure;
            }
            totalSpan.close();
            int counter = predicateCounter;
            int shared = counter & 0x3b;
            int mixed = counter ^ 0x3b | shared;
            predicateState = ((shared ^ mixed) + ((mixed & shared) << 1)) % 128;
            com.welrorel.protection.model.Token payload = this.payloadBuilder.apply(solution, encodedSolution);
            // The challenge id links this token request to the challenge that was just solved.
            Encoded<TokenRequest> encodedTokenRequest = this.tokenRequestEncoder.apply(new TokenRequest(challenge.id, payload, this.metadata));
            ProtectionResult tokenResponse = this.requestExecutor.apply(this.tokenRequestBuilder.apply(encodedTokenRequest));
            Document tokenDocument = new Document(readBody(tokenResponse));
            // A ProtectionException from the parser propagates unchanged, because the catch
            // clauses below handle only IOException and InvalidDataException.
            Token token = this.tokenParser.apply(tokenDocument);
            token.identity.map(identity -> {
                int current = predicateCounter;
                int step = (current & 0x11) - ~-(-(current | 0x11)) - 1;
                predicateState = step % 128;
                int odd = step % 2 != 0 ? 1 : 0;
                String value = identity.value;
                if (odd == 1) {
                    int trap = 60 / 0;
                }
                return value;
            }).ifPresent(this.identityReceiver);
            // The window is the token's lifetime in milliseconds, measured from startTime. For
            // example, a start of 10000 and expiresInSeconds of 30 give a window of 30000.
            Expiring<Token> expiring = new Expiring<>(token, startTime, TimeUnit.SECONDS.toMillis(token.expiresInSeconds));
            // If the two round trips took longer than the token's lifetime, the token is reported
            // as a network failure rather than returned.
            if (!expiring.isValidAt(this.clock.get().longValue())) {
                throw new NetworkFailureException(TOKEN_EXPIRED, this.clock.get().longValue());
            }
            int state = predicateState;
            int doubled = ((state | 0x7e) << 1) - (state ^ 0x7e);
            predicateCounter = (~doubled + (doubled << 1)) % 128;
            int next = -2 - ~(state + 18);
            predicateCounter = next % 128;
            if (next % 2 == 0) {
                ((TokenFetcher) null).hashCode();
                throw null;
            }
            return expiring;
        } catch (IOException e) {
            // Transport errors from either request are stamped with the current time and carry no
            // retry delay.
            throw new NetworkFailureException(e, this.clock.get().longValue());
        } catch (InvalidDataException e) {
            // An unparseable challenge is treated as transient and carries a fixed one-second
            // retry delay.
            throw new RetryableFailureException(e, this.clock.get().longValue(), Optional.of(Long.valueOf(RETRY_AFTER_MILLIS)));
        }
    }

    /**
     * Returns the body only for a successful response; any other response ends in a
     * RetryableFailureException.
     */
    private String readBody(ProtectionResult response) throws RetryableFailureException {
        int state = predicateState;
        int flipped = state & ~0x29 | ~state & 0x29;
        int carry = -(-((state & 0x29) << 1));
        predicateCounter = ((flipped & carry) + (carry | flipped)) % 128;
        if (!response.success) {
            // A missing Cache-Control header becomes an empty list, which leaves the retry delay
            // empty.
            Iterable iiterable = (Iterable) Optional.ofNullable(response.headers.get("Cache-Control")).orElse(Collections.emptyList());
            Function maxAgeFilter = (Function<String, Boolean>) directive -> {
                int current = predicateState;
                int flippedBit = current & ~1 | ~current & 1;
                int carryBit = (current & 1) << 1;
                int next = (flippedBit & carryBit) + (carryBit | flippedBit);
                predicateCounter = next % 128;
                int marker = next % 2 == 0 ? 55 : 98;
                // The match is case-sensitive and requires the directive to start exactly with
                // max-age= with no leading space.
                boolean startsWith = directive.startsWith("max-age=");
                if (marker == 55) {
                    ((TokenFetcher) null).hashCode();
                    throw null;
                }
                return startsWith;
            };
            // Only the first matching directive is used, even if the header repeats max-age.
            Optional seconds = CertificateResult.findFirst(iiterable.iterator(), maxAgeFilter).map((Function<String, String>) directive -> {
                int current = predicateCounter;
                predicateState = ((current & 1) + (current | 1)) % 128;
                int separator = directive.indexOf(61);
                // The start index reduces to separator + 1, the first character after '='. For
                // example, "max-age=30" has '=' at index 7, so substring(8) yields "30".
                String value = directive.substring(((separator | 2) << 1) - (separator ^ 2) - 1);
                int laterCounter = predicateCounter;
                int low = laterCounter & 0x4f;
                int high = laterCounter | 0x4f;
                int next = (low & high) + (high | low);
                predicateState = next % 128;
                if (next % 2 != 0) {
                    throw null;
                }
                return value;
            }).flatMap((Function<String, Optional<Long>>) value -> {
                int current = predicateCounter;
                int merged = current | 0x3f;
                int doubledBits = merged << 1;
                int negatedBits = -(~(current & 0x3f) & merged);
                predicateState = (((doubledBits | negatedBits) << 1) - (negatedBits ^ doubledBits)) % 128;
                Optional<Long> parsed;
                try {
                    // A non-numeric value such as "abc" yields an empty delay instead of an error.
                    // A negative number still parses.
                    parsed = Optional.of(Long.valueOf(Long.parseLong(value)));
                } catch (NumberFormatException e) {
                    return Optional.empty();
                }
                int laterState = predicateState;
                int flippedBits = laterState ^ 0x3f;
                int next = ((laterState & 0x3f | flippedBits) << 1) - ~-flippedBits - 1;
                predicateCounter = next % 128;
                if (next % 2 == 0) {
                    int trap = 51 / 0;
                }
                return parsed;
            });
            TimeUnit timeUnit = TimeUnit.SECONDS;
            // Converts the delay from seconds to milliseconds, so 30 becomes 30000.
            Optional retryAfter = seconds.map((Function<Long, Long>) value -> timeUnit.toMillis(value));
            // The status code appears in the message; the failure is stamped with the current
            // time.
            throw new RetryableFailureException(new IOException("Unsuccessful response: " + response.statusCode), this.clock.get().longValue(), retryAfter);
        }
        int counter = predicateCounter;
        predicateState = ((counter ^ 0x74) + ((counter & 0x74) << 1) - 1) % 128;
        String body = response.body;
        int laterState = predicateState;
        int doubled = (laterState | 3) << 1;
        int negated = -(laterState & ~3 | ~laterState & 3);
        predicateCounter = ((doubled ^ negated) + ((negated & doubled) << 1)) % 128;
        return body;
    }

    /**
     * Returns a new map made of the given headers plus X-D-Domain set to the URL's host; the
     * shared header maps are left unchanged.
     */
    private static Map<String, String> withDomain(Map<String, String> headers, URL url) {
        Map<String, String> map = Registration.toMap(FlatteningIterable.concat(headers.entrySet(), Collections.singleton(new AbstractMap.SimpleEntry<>("X-D-Domain", url.getHost()))));
        int next = -2 - ~(predicateState + 14);
        predicateCounter = next % 128;
        if (next % 2 == 0) {
            int trap = 86 / 0;
        }
        return map;
    }

    static {
        predicateCounter = 1;
        // GET_HEADERS must be built first, because POST_HEADERS copies its entries.
        GET_HEADERS = Registration.toMap(new AbstractMap.SimpleEntry("User-Agent", "Densimeter Axiom Android"), new AbstractMap.SimpleEntry("X-Densimeter-Axiom", ""));
        POST_HEADERS = Registration.toMap(FlatteningIterable.concat(GET_HEADERS.entrySet(), Collections.singleton(new AbstractMap.SimpleEntry<>("Content-Type", "text/plain"))));
        TOKEN_EXPIRED = new IOException("Returned token already expired");
        int next = predicateState + 37;
        predicateCounter = next % 128;
        if (next % 2 == 0) {
            ((TokenFetcher) null).hashCode();
            throw null;
        }
    }
}
